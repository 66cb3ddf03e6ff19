/*
 * Reads a boolean from PrefsWriter.prefs(), with false as the default.
 */
package com.image.scanner.util

import com.obraren.tool.utils.PrefsWriter

object PrefsReader {

    fun getBoolean(key: String): Boolean = PrefsWriter.prefs().getBoolean(key, false)
}
