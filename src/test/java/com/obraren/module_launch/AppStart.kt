package com.obraren.module_launch

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.member.server.MemberServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment

/**
 * The README's start: the member stand-in server runs, the host starts the launcher activity as a tap on
 * the app icon would, and every screen that opens is printed with what it shows.
 * Run: mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val server = MemberServer(0).apply { start() }
        System.setProperty("member.server", "http://127.0.0.1:${server.port}")
        try {
            var activity: Activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
            print(activity)
            while (true) {
                val next = nextStartedActivity(activity) ?: break
                activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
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

    companion object {
        /** Lets the launch tasks and the main looper run until the screen starts another, for at most 10 s. */
        fun nextStartedActivity(from: Activity): Intent? {
            val app = shadowOf(RuntimeEnvironment.getApplication())
            val end = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                (shadowOf(from).nextStartedActivity ?: app.nextStartedActivity)?.let { return it }
                Thread.sleep(20)
            }
            return null
        }
    }
}
