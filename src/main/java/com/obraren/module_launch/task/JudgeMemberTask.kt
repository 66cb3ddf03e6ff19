/*
 * Fetches the user's membership status at startup and blocks until the request answers, so tasks
 * that depend on it can read the result. doCreate starts MemberInfoRequester with a success
 * callback and a failure callback, and a CountDownLatch of one holds the thread until either
 * callback counts it down. Only the success path stores the flag under "key_is_member"; on failure
 * the stored value is left as it was.
 */
package com.obraren.module_launch.task

import android.content.Context
import com.rousetime.android_startup.AndroidStartup
import com.obraren.tool.utils.PrefsWriter
import java.util.concurrent.CountDownLatch
import unnamed.MemberInfoRequester

class JudgeMemberTask : AndroidStartup<Boolean>() {

    fun doCreate(context: Context): Boolean {
        // A new latch is made on each call, before the request starts. If a callback fires before
        // await is reached, the count is already zero and await returns at once.
        mLaunchCountDown = CountDownLatch(1)
        var isMember = false

        //判断是否是会员
        MemberInfoRequester.requestMemberInfo(
            {
                // Both writes happen before countDown, so the value read after await is already
                // set and saved.
                isMember = it.isMember
                PrefsWriter.putBoolean("key_is_member", it.isMember)
                mLaunchCountDown?.countDown()
            },
            { code, msg ->
                mLaunchCountDown?.countDown()
            }
        )
        // There is no timeout: create stays blocked until one of the two callbacks runs.
        mLaunchCountDown?.await()
        return isMember
    }

    private var mLaunchCountDown: CountDownLatch? = null

    /**
     * Returning false lets the startup framework run create off the main thread, which matters
     * because doCreate blocks on the latch.
     */
    override fun callCreateOnMainThread(): Boolean {
        return false
    }

    override fun create(context: Context): Boolean? {
        return doCreate(context)
    }

    override fun dependenciesByName(): List<String>? {
        return null
    }

    override fun waitOnMainThread(): Boolean {
        return false
    }
}
