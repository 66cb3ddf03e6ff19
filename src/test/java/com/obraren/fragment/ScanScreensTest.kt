/*
 * Robolectric tests that drive the scan main page and the tools page inside a real MainActivity
 * while a local MemberServer answers the member request. open starts the server, builds
 * MainActivity with an optional tab extra, lays out the window and returns the one attached
 * fragment of the asked type. Clicks are followed by idling the main looper. Each launched screen
 * is then taken, in order, from the application's queue of started intents by camera or
 * memberPage. Once a page is up, posting 1 on the member bus key hides the member tip and posting
 * 0 shows it.
 */
package com.obraren.fragment

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.animation.Animation
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.image.scanner.ScanCameraActivity
import com.member.server.MemberServer
import com.obraren.adapter.ScanMainBannerAdapter
import com.obraren.bean.BannerBean
import com.obraren.module_launch.R
import com.obraren.module_launch.TestSupport
import com.obraren.tool.core.bus.EventBus2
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.RecentScanStore

@RunWith(RobolectricTestRunner::class)
class ScanScreensTest {
    /**
     * Its shadow keeps the intents of every activity the app starts; started reads them from
     * there.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Bus key for member state: once a page is shown, 1 hides the tip and 0 shows it floating.
     */
    private val bus = "event_refresh_is_member"
    /**
     * Set only by open, so tearDown has a server to stop.
     */
    private var server: MemberServer? = null
    /**
     * Set by open; lay and the recent-list test work on it.
     */
    private lateinit var main: ActivityController<MainActivity>

    /**
     * ARouter is bound to this test's Application before any screen navigates.
     */
    @Before
    fun setUp() = TestSupport.resetRouter()

    @After
    fun tearDown() {
        server?.stop()
    }

    /**
     * Measures and lays out the whole window at 1080 by 4000 exactly, tall enough for the grid
     * taps up to index 8 to find laid-out holders, then runs posted work.
     */
    private fun lay() {
        val d = main.get().window.decorView
        d.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY))
        d.layout(0, 0, 1080, 4000)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reified F lets filterIsInstance keep the fragment type; single fails if no fragment of type
     * F is attached, or more than one.
     */
    private inline fun <reified F> open(s: MemberServer = MemberServer(0), tab: String? = null): F {
        // Started before the activity, so the member request made while the page starts reaches
        // it.
        server = TestSupport.startServer(s)
        // A null tab still goes in as an extra; tools tests pass "工具" to open the tools page.
        main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("tabName", tab)).setup()
        lay()
        return main.get().supportFragmentManager.fragments.filterIsInstance<F>().single()
    }

    private fun tap(rv: RecyclerView, i: Int) {
        // The !! fails when position i has no laid-out holder.
        rv.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
        // Idling lets the click's posted work and any activity start finish before the intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Takes the oldest queued started intent, so each check uses up one start; with none queued,
     * the caller's component access fails.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity

    private fun camera(type: String) {
        val i = started()
        assertEquals(ScanCameraActivity::class.java.name, i.component!!.className)
        assertEquals(type, i.getStringExtra("type"))
    }

    private fun memberPage() {
        val i = started()
        assertEquals(NormalWebViewActivity::class.java.name, i.component!!.className)
        assertEquals("?entrance=我的页-会员入口", i.getStringExtra("htmlUrl"))
        assertFalse(i.getBooleanExtra("showTitle", true))
        assertTrue(i.getBooleanExtra("isFullScreen", false))
    }

    private fun tip(v: TextView, shown: Boolean) {
        assertEquals(if (shown) View.VISIBLE else View.INVISIBLE, v.visibility)
        // A shown tip must carry an endlessly repeating animation; a hidden tip is INVISIBLE, not
        // GONE.
        if (shown) assertEquals(Animation.INFINITE, v.animation!!.repeatCount)
    }

    @Test
    fun gridTapOpensCameraAndAddsRecentEntryWithRecentIcon() {
        val rv = open<ScanMainFragment>().viewBinding.rvScanItems
        // In grid order: index i is the type the i-th cell should open.
        val types = listOf("file", "text", "excel", "certificate", "translate", "count", "common", "fix_image", "distance")
        types.forEachIndexed { i, t ->
            tap(rv, i)
            // The camera type drops underscores, so "fix_image" is expected as "fiximage".
            camera(t.replace("_", ""))
            // The icon id is read by reflection from the static R.mipmap field named with the
            // underscored type, e.g. icon_recent_fix_image, and must match the newest recent
            // entry.
            assertEquals(R.mipmap::class.java.getField("icon_recent_$t").getInt(null), RecentScanStore.recent()[0].icon)
        }
    }

    @Test
    fun headerButtonsBannerAndRecentList() {
        val b = open<ScanMainFragment>().viewBinding
        assertEquals(View.GONE, b.llRecent.visibility)
        b.llMember.performClick()
        memberPage()
        // file is clicked first and last, so the list must move it to the front rather than hold
        // it twice.
        for ((v, t) in listOf(b.llFileScan to "file", b.llTextScan to "text", b.llExcelScan to "excel", b.llTranslate to "translate", b.llFileScan to "file")) {
            v.performClick()
            camera(t)
        }
        // newest first, one per type, read afresh from the store
        assertEquals(listOf("file", "translate", "excel", "text"), RecentScanStore.recent().map { it.type })
        // The recent row was GONE when the page opened; pausing and resuming is what shows it.
        main.pause().resume()
        lay()
        assertEquals(View.VISIBLE, b.llRecent.visibility)
        // Position 2 of file, translate, excel, text is excel, which then moves to the front.
        tap(b.rvRecentItems, 2)
        camera("excel")
        assertEquals("excel", RecentScanStore.recent()[0].type)
        val pager = b.banner.viewPager2
        for (t in listOf("file", "excel")) {
            // ViewPager2's first child is its inner RecyclerView; clicking the holder at
            // currentItem clicks the page on screen.
            tap(pager.getChildAt(0) as RecyclerView, pager.currentItem)
            camera(t)
            // Jumps to the next page without animation and lays out again, so the next tap finds
            // its holder.
            b.banner.setCurrentItem(b.banner.currentItem + 1, false)
            lay()
        }
        // the main page's own banner adapter makes pages that fill the banner
        b.banner.setAdapter(ScanMainBannerAdapter(mutableListOf(BannerBean("file", R.mipmap.banner_file))))
        lay()
        // A page built by that adapter must be exactly as wide as the banner.
        assertEquals(b.banner.width, (pager.getChildAt(0) as RecyclerView).getChildAt(0).width)
    }

    @Test
    fun memberTipFloatsForNonMemberAndFollowsTheBus() {
        // Posted before the page exists; the non-member server answer still shows the tip.
        EventBus2.post(bus, 1)
        val v = open<ScanMainFragment>().viewBinding.tvMemberTip
        // The member answer arrives from a request off the main thread, so the looper is idled for
        // up to 10 s.
        assertTrue(TestSupport.idleUntil { v.visibility == View.VISIBLE })
        tip(v, true)
        EventBus2.post(bus, 1)
        tip(v, false)
        EventBus2.post(bus, 0)
        tip(v, true)
    }

    @Test
    fun memberTipHiddenForMember() {
        EventBus2.post(bus, 0)
        // paidServer answers isMember true, so the tip must end hidden.
        val v = open<ScanMainFragment>(TestSupport.paidServer()).viewBinding.tvMemberTip
        assertTrue(TestSupport.idleUntil { v.visibility == View.INVISIBLE })
    }

    @Test
    fun toolsTabsSectionsMemberEntranceAndTip() {
        val b = open<ScanFormatFragment>(tab = "工具").viewBinding
        assertEquals(listOf("拍照扫描", "万物识别"), (0..1).map { b.tabLayout.getTabAt(it)!!.text.toString() })
        assertEquals(2, b.tabLayout.tabCount)
        // Row 1 of the tools list is a whole section with its own title and inner rv_list.
        val section = b.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("万物识别", section.findViewById<TextView>(R.id.tv_title).text.toString())
        // Item 2 of that section opens the camera with type "animal"; item 1 of section 0 opens
        // "certificate".
        tap(section.findViewById(R.id.rv_list), 2)
        camera("animal")
        tap(b.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.rv_list), 1)
        camera("certificate")
        b.memberEntrance.performClick()
        memberPage()
        EventBus2.post(bus, 0)
        tip(b.tvMemberTip, true)
        EventBus2.post(bus, 1)
        tip(b.tvMemberTip, false)
    }
}
