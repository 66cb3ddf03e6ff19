/*
 * Robolectric tests of ScanFormatViewModel. One checks that its two fragments, paged by
 * FragmentAdapter in a ViewPager2, match their titles. The other checks that scrollToText moves a
 * NestedScrollView to a label only when the labels sit in a LinearLayout, and only once posted
 * work has run.
 */
package com.obraren.viewmodel

import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.viewpager2.widget.ViewPager2
import com.obraren.adapter.FragmentAdapter
import com.obraren.fragment.ImageFormatFragment
import com.obraren.fragment.PDFFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScanFormatViewModelTest {
    private val vm = ScanFormatViewModel()
    /**
     * Built per test instance, which JUnit makes fresh for each test.
     */
    private val a = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Measures and lays out at the exact size given, then runs posted work.
     */
    private fun lay(v: View, w: Int, h: Int) {
        v.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY))
        v.layout(0, 0, w, h)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun formatFragmentsArePagedWithTheirTitles() {
        val pager = ViewPager2(a)
        pager.adapter = FragmentAdapter(a, vm.getFormatFragments())
        a.setContentView(pager)
        val pages = listOf(PDFFragment::class.java to "PDF工具", ImageFormatFragment::class.java to "图片转文档")
        pages.forEachIndexed { i, (cls, title) ->
            pager.setCurrentItem(i, false)
            // Layout and idling are what attach and resume the current page's fragment.
            lay(a.window.decorView, 1080, 1920)
            // Only the current page's fragment is resumed, so single picks it.
            assertEquals(cls, a.supportFragmentManager.fragments.single { it.isResumed }.javaClass)
            assertEquals(title, vm.getFormatTitle(i))
        }
        assertEquals(2, pager.adapter!!.itemCount)
        // Only indexes 0 and 1 have titles.
        assertThrows(IndexOutOfBoundsException::class.java) { vm.getFormatTitle(2) }
    }

    /**
     * Adds labels A to E, each 100 by 100. In a FrameLayout the top margins of i times 100 stack
     * them as a vertical LinearLayout does, so C's top is at 200 in both.
     */
    private fun scroller(content: ViewGroup): NestedScrollView {
        "ABCDE".forEachIndexed { i, c ->
            content.addView(TextView(a).apply { text = "$c" }, FrameLayout.LayoutParams(100, 100).apply { topMargin = if (content is FrameLayout) i * 100 else 0 })
        }
        return NestedScrollView(a).apply { addView(content) }
    }

    @Test
    fun scrollToTextScrollsToTheLabelOnlyInALinearLayout() {
        val list = scroller(LinearLayout(a).apply { orientation = LinearLayout.VERTICAL })
        val frame = scroller(FrameLayout(a))
        for (s in listOf(list, frame)) {
            // A 300-high view over 500 of content allows scrolling up to 200.
            lay(s, 100, 300)
            vm.scrollToText(s, "C")
            // Nothing has moved yet; the scroll is posted rather than done at once.
            assertEquals(0, s.scrollY)
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Scrolled to C's top at 200, the most this layout allows.
        assertEquals(200, list.scrollY)
        // The frame holding the same labels stays at the top.
        assertEquals(0, frame.scrollY)
    }
}
