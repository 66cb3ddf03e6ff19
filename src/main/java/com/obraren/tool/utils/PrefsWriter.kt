package com.obraren.tool.utils

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils

/** Writes the app's one preferences file; PrefsReader reads the same file. */
object PrefsWriter {

    internal fun prefs(): SharedPreferences =
        Utils.getApp().getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

    fun putBoolean(key: String, value: Boolean) {
        prefs().edit().putBoolean(key, value).commit()
    }
}
