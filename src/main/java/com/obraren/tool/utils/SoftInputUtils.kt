/*
 * Closes the on-screen keyboard for an activity's window.
 */
package com.obraren.tool.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object SoftInputUtils {

    fun hide(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With nothing focused, the decor view still supplies the window token that the call
        // needs.
        val view = activity.currentFocus ?: activity.window.decorView
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
