/*
 * Adjusts status-bar flags on an activity's decor view. Each call reads the current flags and
 * changes only the bits it concerns, so other flags set elsewhere survive.
 */
package com.obraren.tool.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

@Suppress("DEPRECATION")
object WindowUtils {

    /** dark = true gives dark status-bar icons (for light backgrounds). */
    fun setStatusBarMode(activity: Activity?, dark: Boolean) {
        val decor = activity?.window?.decorView ?: return
        val flags = decor.systemUiVisibility
        // OR sets the light-status-bar bit; AND with its inverse clears only that bit.
        decor.systemUiVisibility = if (dark) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    /** Lets the content draw behind a transparent status bar. */
    fun setImmersive(activity: Activity, on: Boolean) {
        val window = activity.window
        val layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        val decor = window.decorView
        if (on) {
            // The window must draw bar backgrounds for the transparent statusBarColor to take
            // effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            decor.systemUiVisibility = decor.systemUiVisibility or layoutFlags
        } else {
            // Turning the mode off clears only the two layout flags. The transparent colour and
            // the window flag stay as they are.
            decor.systemUiVisibility = decor.systemUiVisibility and layoutFlags.inv()
        }
    }
}
