package com.obraren.module_launch

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.web.NormalWebViewActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The README's start: the member stand-in server runs, the host starts the launcher activity as a tap on
 * the app icon would, and every screen that opens is printed with what it shows once it has settled. When
 * nothing else opens, the member page is closed as the back key would, to go on to the main page.
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val server = TestSupport.startServer()
        try {
            var page: ActivityController<out Activity> = Robolectric.buildActivity(LaunchActivity::class.java).setup()
            while (true) {
                var next = TestSupport.nextStarted()
                print(page.get())
                if (next == null && page.get() is NormalWebViewActivity) {
                    println("(the member page is closed, as the back key does)")
                    page.get().finish()
                    page.destroy()
                    next = TestSupport.nextStarted()
                }
                page = Robolectric.buildActivity(Class.forName((next ?: break).component!!.className) as Class<Activity>, next).setup()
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
            is ImageView -> if (view.drawable != null) println("$indent[image]")
            is WebView -> println("${indent}web page: ${shadowOf(view).lastLoadedUrl}")
            is TextView -> if (view.text.isNotEmpty()) println("$indent${view.text}")
            is ViewGroup -> for (i in 0 until view.childCount) show(view.getChildAt(i), indent)
        }
    }
}
