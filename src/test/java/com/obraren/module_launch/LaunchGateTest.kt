/*
 * Robolectric tests of the launch gate, with LaunchActivity asking a local MemberServer whether
 * the user is a member. A non-member is sent to the full-screen member web page and a member to
 * MainActivity. Either way the launcher finishes and the answer is saved under key_is_member. When
 * no server answers, the saved flag is kept and decides the route.
 */
package com.obraren.module_launch

import com.image.scanner.util.PrefsReader
import com.member.server.MemberServer
import com.obraren.tool.utils.PrefsWriter
import com.quavafen.scan.module.main.MainActivity
import com.web.NormalWebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchGateTest {
    /**
     * Null in the test with no server; tearDown skips it then.
     */
    private var server: MemberServer? = null

    @Before
    fun setUp() = TestSupport.resetRouter()

    @After
    fun tearDown() {
        server?.stop()
    }

    @Test
    fun nonMemberGetsTheFullScreenMemberPageAndTheLauncherCloses() {
        // Default MemberServer(0) answers as a non-member.
        server = TestSupport.startServer()
        val launcher = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val next = TestSupport.nextStarted()!!
        assertEquals(NormalWebViewActivity::class.java.name, next.component!!.className)
        assertEquals("?entrance=我的页-会员入口", next.getStringExtra("htmlUrl"))
        assertFalse(next.getBooleanExtra("showTitle", true))
        assertTrue(next.getBooleanExtra("isFullScreen", false))
        // The launcher finishes after the start, so the looper is run until it does, for up to 10
        // s.
        assertTrue(TestSupport.idleUntil { launcher.isFinishing })
        // The non-member answer is written to preferences as false.
        assertFalse(PrefsReader.getBoolean("key_is_member"))
    }

    @Test
    fun memberGetsTheMainPageAndTheLauncherCloses() {
        server = TestSupport.startServer(TestSupport.paidServer())
        val launcher = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        val next = TestSupport.nextStarted()!!
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(TestSupport.idleUntil { launcher.isFinishing })
        // The paid answer is saved as true.
        assertTrue(PrefsReader.getBoolean("key_is_member"))
    }

    @Test
    fun unreachableServerKeepsTheSavedFlag() {
        // Points the setting at a port just freed, where nothing listens, so the request fails.
        TestSupport.noServer()
        // Set before launch, so only a kept flag can send the launcher to the main page.
        PrefsWriter.putBoolean("key_is_member", true)
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        // The request fails, the saved flag stays, and the launch goes on with it (member: main page).
        assertEquals(MainActivity::class.java.name, TestSupport.nextStarted()!!.component!!.className)
        assertTrue(PrefsReader.getBoolean("key_is_member"))
    }
}
