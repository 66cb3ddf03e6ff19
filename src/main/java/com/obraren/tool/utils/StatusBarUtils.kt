/*
 * Sizes a placeholder view to the system status bar height.
 */
package com.obraren.tool.utils

import android.content.Context
import android.view.View

object StatusBarUtils {

    /** Sets the view's height to the status bar's height. */
    fun fitStatusBar(context: Context, view: View) {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // A missing system dimension gives a height of 0.
        val height = if (id > 0) context.resources.getDimensionPixelSize(id) else 0
        // A view without layout params is left unchanged.
        val lp = view.layoutParams ?: return
        lp.height = height
        view.layoutParams = lp
    }
}
