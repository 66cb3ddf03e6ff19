package com.obraren.module_launch

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The README's start: the member stand-in server runs, the host starts the launcher activity as a tap on
 * the app icon would, and every screen that opens is printed with what it shows.
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val server = TestSupport.startServer()
        try {
            var activity: Activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
            print(activity)
            while (true) {
                val next = TestSupport.nextStarted() ?: break
                activity = TestSupport.open(next)
                print(activity)
            }
        } finally {
            server.stop()
        }
    }

    private fun print(activity: Activity) {
        println("screen: ${activity.javaClass.name}${if (activity.isFinishing) " (closed)" else ""}")
        show(activity.window.decorView, "  ")
    }

    private fun show(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        when (view) {
            is WebView -> println("${indent}web page: ${shadowOf(view).lastLoadedUrl}")
            is TextView -> if (view.text.isNotEmpty()) println("$indent${view.text}")
            is ViewGroup -> for (i in 0 until view.childCount) show(view.getChildAt(i), indent)
        }
    }
}
