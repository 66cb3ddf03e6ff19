/*
 * Hands launch work to a StartupManager in onCreate: JudgeMemberTask plus two launch tasks, which
 * then start. The launch tasks see this activity only through a WeakReference, which holds no
 * strong reference to it, and the activity does nothing else.
 */
package com.obraren.module_launch

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.obraren.module_launch.task.JudgeMemberTask
import com.obraren.module_launch.task.MemberLaunchTask
import com.obraren.module_launch.task.NonmemberLaunchTask
import com.rousetime.android_startup.StartupManager
import java.lang.ref.WeakReference

/**
 * 启动页：查询会员后进入会员页或首页
 */
class LaunchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val weakActivity = WeakReference<AppCompatActivity>(this)
        StartupManager.Builder()
            .addStartup(JudgeMemberTask())
            .addStartup(MemberLaunchTask(weakActivity))
            .addStartup(NonmemberLaunchTask(weakActivity))
            .build(this)
            .start()
    }
}
