package com.member

import android.app.Activity
import com.web.NormalWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference
import unnamed.MemberManager

@RunWith(RobolectricTestRunner::class)
class UnlockMemberProcessTest {
    @Test
    fun membersRunTheBlockOthersGetTheMemberPage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var ran = false
        MemberManager.setMember(true)
        UnlockMemberProcess.runWithMember(WeakReference(activity)) { ran = true }
        assertTrue(ran)
        assertNull(shadowOf(activity).nextStartedActivity)

        ran = false
        MemberManager.setMember(false)
        UnlockMemberProcess.runWithMember(WeakReference(activity)) { ran = true }
        assertFalse(ran)
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(NormalWebViewActivity::class.java.name, page.component!!.className)
        assertEquals("?entrance=我的页-会员入口", page.getStringExtra("htmlUrl"))
        assertFalse(page.getBooleanExtra("showTitle", true))
        assertTrue(page.getBooleanExtra("isFullScreen", false))
    }
}
