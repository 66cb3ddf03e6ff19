/*
 * Gates a block on membership. Members run it at once; others get NormalWebViewActivity opened at
 * the server host with an entrance query, full screen and without a title, and the block is not
 * run.
 */
package com.member

import android.app.Activity
import android.content.Intent
import com.web.NormalWebViewActivity
import java.lang.ref.WeakReference
import unnamed.MemberManager

object UnlockMemberProcess {

    /** Runs the block for members; others get the member page. */
    fun runWithMember(activity: WeakReference<Activity>, block: () -> Unit) {
        if (MemberManager.isMember()) {
            block()
            return
        }
        // If the activity is already collected, nothing opens.
        val context = activity.get() ?: return
        val intent = Intent(context, NormalWebViewActivity::class.java)
        intent.putExtra("htmlUrl", MemberManager.getServerHost() + "?entrance=我的页-会员入口")
        intent.putExtra("showTitle", false)
        intent.putExtra("isFullScreen", true)
        context.startActivity(intent)
    }
}
