/*
 * Singleton that AES-decrypts Base64 text in ECB mode with PKCS5 padding, using the key string's
 * own bytes as the AES key.
 */
package com.obraren.tool.utils

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class CryptoUtils private constructor() {

    /** AES-decrypts Base64 text; any failure (e.g. an empty key) gives "". */
    fun decrypt(text: String?, key: String?): String = try {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        // A null key throws here, and so does a key that is not 16, 24 or 32 bytes long.
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key!!.toByteArray(), "AES"))
        String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)))
    } catch (e: Exception) {
        ""
    }

    companion object {
        private val instance = CryptoUtils()

        @JvmStatic
        fun getInstance(): CryptoUtils = instance
    }
}
