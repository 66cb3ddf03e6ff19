package com.quavafen.scan;

import unnamed.StringCodec;

/**
 * 字符串解密处理器
 */
public final class StringDecryptor {

    private static final StringCodec decryptor = new StringCodec();

    public static String decryptPrimary(String encrypted) {
        return decryptor.decode(encrypted, "");
    }

    public static String decrypt(String encrypted) {
        return decryptPrimary(encrypted);
    }

    public static String decryptSecondary(String encrypted) {
        return decryptor.decodeAlternate(encrypted, "");
    }

    public static boolean decryptFlagged(String encrypted) {
        return decryptor.decodeFlag(encrypted, "");
    }
}
