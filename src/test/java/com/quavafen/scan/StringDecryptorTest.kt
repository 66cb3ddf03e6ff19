/*
 * Robolectric test that each StringDecryptor entry gives back an empty string for empty input, and
 * that decryptFlagged gives false for it.
 */
package com.quavafen.scan

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StringDecryptorTest {
    @Test
    fun hiddenStringsStayEmpty() {
        assertEquals("", StringDecryptor.decryptPrimary(""))
        assertEquals("", StringDecryptor.decrypt(""))
        assertEquals("", StringDecryptor.decryptSecondary(""))
        assertFalse(StringDecryptor.decryptFlagged(""))
    }
}
