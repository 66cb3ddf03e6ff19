/*
 * Runs after the membership check and, for members only, sends the user to the main page and
 * closes the launch activity. doCreate reads the flag saved under "key_is_member" and hands it to
 * memberTask, which does nothing for non-members. The activity is held through a WeakReference, so
 * the finish call is skipped if the activity has already been collected.
 */
package com.obraren.module_launch.task

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.image.scanner.util.PrefsReader
import com.rousetime.android_startup.AndroidStartup
import java.lang.ref.WeakReference

class MemberLaunchTask(private val mWeakActivity: WeakReference<AppCompatActivity>) : AndroidStartup<Void>() {

    fun doCreate(context: Context): Void? {
        /**
         * 程序运行到这里，会员信息已经获取结束（或者失败了，具体要看接口是否成功回写结果。
         */

        //执行会员逻辑
        memberTask(PrefsReader.getBoolean("key_is_member"))
        return null
    }

    /**
     * 会员逻辑
     */
    private fun memberTask(isMember: Boolean) {
        // Non-members are handled by NonmemberLaunchTask, which reads the same flag with the
        // opposite test.
        if (!isMember) {
            return
        }

        val mainPagePath = "/main/MainPage"
        ARouter.getInstance().build(mainPagePath).navigation()
        //结束当前activity
        mWeakActivity.get()?.finish()
    }

    override fun dependenciesByName(): List<String> {
        // Naming JudgeMemberTask as a dependency makes the framework run this task only after that
        // one ends. By then the flag has been written, or the request has failed and the old value
        // remains.
        return listOf("com.obraren.module_launch.task.JudgeMemberTask")
    }

    override fun waitOnMainThread(): Boolean {
        return false
    }

    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    override fun create(context: Context): Void? {
        return doCreate(context)
    }
}
