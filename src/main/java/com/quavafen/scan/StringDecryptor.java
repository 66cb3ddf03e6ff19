package com.quavafen.scan;

import android.os.Build;

import unnamed.StringCodec;

/**
 * 字符串解密处理器
 */
public final class StringDecryptor {

    private static final StringCodec decryptor = new StringCodec();

    public static String decryptPrimary(String encrypted) {
        String result = decryptor.decode(encrypted, "");
        // Never true at runtime.
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    public static String decrypt(String encrypted) {
        return decryptPrimary(encrypted);
    }

    public static String decryptSecondary(String encrypted) {
        String result = decryptor.decodeAlternate(encrypted, "");
        // Never true at runtime.
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    public static boolean decryptFlagged(String encrypted) {
        boolean result = decryptor.decodeFlag(encrypted, "");
        for (int i = 0; i < 10; i++) {
        }
        return result;
    }
}
