/*
 * Robolectric tests of NormalWebViewActivity. With a non-member server, LaunchActivity opens it
 * with the member URL, in full screen and with the title bar gone, and closing it starts
 * MainActivity. With showTitle true and no full-screen extra, the title bar shows and the
 * full-screen flag is off.
 */
package com.web

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN
import android.webkit.WebView
import com.obraren.module_launch.LaunchActivity
import com.obraren.module_launch.TestSupport
import com.quavafen.scan.module.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NormalWebViewActivityTest {
    @Before
    fun setUp() = TestSupport.resetRouter()

    /**
     * The layout's root; child 0 is the title bar and child 1 the WebView.
     */
    private fun root(a: NormalWebViewActivity) = a.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup

    @Test
    fun gatePageShowsUrlFullScreenWithoutTitleAndGoesOnToMainPageWhenClosed() {
        // Default server answers as a non-member, so the launcher opens this page.
        val server = TestSupport.startServer()
        try {
            Robolectric.buildActivity(LaunchActivity::class.java).setup()
            // Built from the intent the launcher started, with its extras.
            val page = Robolectric.buildActivity(NormalWebViewActivity::class.java, TestSupport.nextStarted()).setup()
            val root = root(page.get())
            assertEquals("?entrance=我的页-会员入口", shadowOf(root.getChildAt(1) as WebView).lastLoadedUrl)
            assertEquals(View.GONE, root.getChildAt(0).visibility)
            // Only the full-screen bit of the window flags is compared.
            assertEquals(FLAG_FULLSCREEN, page.get().window.attributes.flags and FLAG_FULLSCREEN)
            // Closing the page is what sends the app on to the main page.
            page.get().finish()
            page.destroy()
            assertEquals(MainActivity::class.java.name, TestSupport.nextStarted()!!.component!!.className)
        } finally {
            server.stop()
        }
    }

    @Test
    fun titleShownAndNotFullScreenWhenAsked() {
        // No isFullScreen extra is passed, so the window must stay out of full screen.
        val intent = Intent(RuntimeEnvironment.getApplication(), NormalWebViewActivity::class.java)
            .putExtra("htmlUrl", "http://x/").putExtra("showTitle", true)
        val page = Robolectric.buildActivity(NormalWebViewActivity::class.java, intent).setup().get()
        assertEquals(View.VISIBLE, root(page).getChildAt(0).visibility)
        assertEquals(0, page.window.attributes.flags and FLAG_FULLSCREEN)
    }
}
