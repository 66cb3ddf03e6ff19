/*
 * Counterpart of the member task: when the saved flag says the user is not a member, it forces a
 * full-screen web page and closes the launch activity. Because it depends on JudgeMemberTask, the
 * flag is read only after the membership request has answered. nonMemberTask registers a
 * NonmemberLaunchCallback on NormalWebViewActivity before starting that activity, so the callback
 * is in place when it opens.
 */
package com.obraren.module_launch.task

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.image.scanner.util.PrefsReader
import com.rousetime.android_startup.AndroidStartup
import com.web.NormalWebViewActivity
import java.lang.ref.WeakReference
import unnamed.MemberManager

class NonmemberLaunchTask(private val mWeakActivity: WeakReference<AppCompatActivity>) :
    AndroidStartup<Void>() {

    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    override fun create(context: Context): Void? {
        return doCreate(context)
    }

    override fun dependenciesByName(): List<String> {
        return listOf("com.obraren.module_launch.task.JudgeMemberTask")
    }

    fun doCreate(context: Context): Void? {
        /**
         * 程序运行到这里，会员信息已经获取结束（或者失败了，具体要看接口是否成功回写结果。
         */

        //执行非会员逻辑
        nonMemberTask(PrefsReader.getBoolean("key_is_member"))
        return null
    }

    override fun waitOnMainThread(): Boolean {
        return false
    }

    /**
     * 非会员逻辑
     */
    private fun nonMemberTask(isMember: Boolean) {
        // Members return here; MemberLaunchTask handles them instead.
        if (isMember) {
            return
        }

        //强制进入webview
        NormalWebViewActivity.setCallback(NonmemberLaunchCallback())
        val intent = Intent(mWeakActivity.get(), NormalWebViewActivity::class.java)
        // The page address is the server host from MemberManager plus an entrance query naming the
        // member entry on the My page. The extras ask the web activity for no title bar and a
        // full-screen layout.
        intent.putExtra("htmlUrl", MemberManager.getServerHost() + "?entrance=我的页-会员入口")
        intent.putExtra("showTitle", false)
        intent.putExtra("isFullScreen", true)
        // The weak reference is read again for each use, so start and finish act on the activity
        // only while it is still reachable.
        mWeakActivity.get()?.startActivity(intent)
        //结束当前activity
        mWeakActivity.get()?.finish()
    }
}
