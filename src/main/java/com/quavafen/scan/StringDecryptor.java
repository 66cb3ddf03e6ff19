package com.quavafen.scan;

import unnamed.StringCodec;

/**
 * 字符串解密处理器
 */
public final class StringDecryptor {

    private static final StringCodec decryptor = new StringCodec();

    public static String decryptPrimary(String encrypted) {
        String result = decryptor.decode(encrypted, "");
        return result;
    }

    public static String decrypt(String encrypted) {
        return decryptPrimary(encrypted);
    }

    public static String decryptSecondary(String encrypted) {
        String result = decryptor.decodeAlternate(encrypted, "");
        return result;
    }

    public static boolean decryptFlagged(String encrypted) {
        boolean result = decryptor.decodeFlag(encrypted, "");
        return result;
    }
}
