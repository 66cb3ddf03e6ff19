/*
 * show makes a view VISIBLE; remove makes it GONE, so it takes no space.
 */
package com.obraren.tool.base.ext

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.remove() {
    visibility = View.GONE
}
