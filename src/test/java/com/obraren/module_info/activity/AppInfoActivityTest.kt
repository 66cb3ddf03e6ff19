/*
 * Robolectric test of the password-gated info screen reached through ARouter. Wrong or blank input
 * raises a toast and keeps the info hidden. The right input swaps the password form for the
 * channel and state lines.
 */
package com.obraren.module_info.activity

import android.view.View.GONE
import android.view.View.VISIBLE
import com.alibaba.android.arouter.launcher.ARouter
import com.obraren.module_launch.TestSupport
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppInfoActivityTest {
    @Before
    fun setUp() = TestSupport.resetRouter()

    @Test
    fun onlyTheRightPasswordShowsTheAppInfo() {
        // The route only queues a start intent; TestSupport.open then builds that activity.
        ARouter.getInstance().build("/info/AppInfoActivity").navigation()
        val b = TestSupport.open<AppInfoActivity>(TestSupport.nextStarted()!!).viewBinding
        // A near-miss and blank spaces: each attempt adds exactly one toast and leaves the form
        // showing.
        for ((i, p) in listOf("a1b2c3d4e6", "   ").withIndex()) {
            b.etPassword.setText(p)
            b.btnConfirm.performClick()
            assertEquals(i + 1, ShadowToast.shownToastCount())
            assertEquals("Please enter the correct password", ShadowToast.getTextOfLatestToast())
            assertEquals(listOf(VISIBLE, GONE), listOf(b.layoutPassword, b.layoutInfo).map { it.visibility })
        }
        // Accepted even with spaces around it.
        b.etPassword.setText("  a1b2c3d4e5 ")
        b.btnConfirm.performClick()
        assertEquals(listOf(GONE, VISIBLE), listOf(b.layoutPassword, b.layoutInfo).map { it.visibility })
        for (s in listOf("apkChannel:official", "activityChannel:official", "isNatural:true", "是否审核状态:false")) {
            assertTrue(s, b.tvInfo.text.contains(s))
        }
        // phoneId must carry at least one character after the label.
        assertTrue(b.tvPhoneId.text.matches(Regex("phoneId:.+")))
    }
}
