/*
 * Hides a view but keeps its layout space, because it uses INVISIBLE rather than GONE.
 */
package com.quavafen.stepaward.base.utils.ext

import android.view.View

fun View.hide() {
    visibility = View.INVISIBLE
}
