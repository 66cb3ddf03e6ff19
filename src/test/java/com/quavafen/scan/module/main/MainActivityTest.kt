/*
 * Robolectric tests of MainActivity's bottom tabs and ViewPager, against a local MemberServer
 * started for each test. Tab 0 shows the scan main page and tab 2 the tools page, each setting the
 * title and the highlight colour of its tab. Clicking the centre tab opens the camera and records
 * a recent scan instead of switching pages. A "tabName" extra chooses the starting page.
 */
package com.quavafen.scan.module.main

import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.image.scanner.ScanCameraActivity
import com.member.server.MemberServer
import com.obraren.fragment.ScanFormatFragment
import com.obraren.fragment.ScanMainFragment
import com.obraren.module_launch.TestSupport
import com.quavafen.scan.R
import com.quavafen.scan.module.main.view.MainTabView
import com.quavafen.scan.module.main.view.NoSlideViewPager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.RecentScanStore

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Started in setUp after the router is reset, and stopped after each test.
     */
    private lateinit var server: MemberServer

    @Before
    fun setUp() {
        TestSupport.resetRouter()
        server = TestSupport.startServer()
    }

    @After
    fun tearDown() = server.stop()

    private fun pager(a: MainActivity) = a.findViewById<NoSlideViewPager>(R.id.view_pager)
    /**
     * Only the fragment on the current page is resumed.
     */
    private fun page(a: MainActivity) = a.supportFragmentManager.fragments.single { it.isResumed }
    private fun icon(tabs: MainTabView, i: Int) = tabs.getTabAt(i)!!.customView!!.findViewById<ImageView>(R.id.tab_icon)
    /**
     * The tab name's current colour shows whether the tab is selected.
     */
    private fun color(tabs: MainTabView, i: Int) = tabs.getTabAt(i)!!.customView!!.findViewById<TextView>(R.id.tab_name).currentTextColor

    @Test
    fun routedMainPageSwitchesTabsAndCentreTabOpensCamera() {
        // The route queues a start intent; nextStarted takes it and TestSupport.open builds it.
        ARouter.getInstance().build("/main/MainPage").navigation()
        val main = TestSupport.open<MainActivity>(TestSupport.nextStarted()!!)
        val pager = pager(main)
        val tabs = main.findViewById<MainTabView>(R.id.tab_view)
        assertEquals(0, pager.currentItem)
        assertTrue(page(main) is ScanMainFragment)
        assertEquals("首页", main.title)
        // The selected tab's name is drawn in #4B74FF.
        assertEquals(Color.parseColor("#4B74FF"), color(tabs, 0))
        // Tab icons load after the page is up, so the looper runs until all three have drawables.
        assertTrue(TestSupport.idleUntil { (0..2).all { icon(tabs, it).drawable != null } })

        tabs.getTabAt(2)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, pager.currentItem)
        assertTrue(page(main) is ScanFormatFragment)
        assertEquals("工具", main.title)
        assertEquals(Color.parseColor("#4B74FF"), color(tabs, 2))
        // The previous tab goes back to the normal colour.
        assertEquals(main.getColor(R.color.main_tab_color_normal), color(tabs, 0))

        // Clicks the custom view instead of selecting the tab, the way a user tap reaches it.
        tabs.getTabAt(1)!!.customView!!.performClick()
        assertEquals(ScanCameraActivity::class.java.name, TestSupport.nextStarted()!!.component!!.className)
        // Opening the camera from the tab adds one recent entry.
        assertEquals(1, RecentScanStore.recent().size)
    }

    @Test
    fun tabNameExtraOpensToolsPage() {
        // "工具" as tabName starts on page 2.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("tabName", "工具")
        val main = TestSupport.open<MainActivity>(intent)
        assertEquals(2, pager(main).currentItem)
        assertTrue(page(main) is ScanFormatFragment)
    }
}
