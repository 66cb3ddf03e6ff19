package com.obraren.module_launch

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.member.server.MemberServer
import com.quavafen.scan.ScanApplication
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Shared by the tests: ARouter bound to this test's application, the member stand-in server, started screens. */
object TestSupport {

    /** ARouter's state is static and outlives each test's Application: bind it to the current one again. */
    fun resetRouter() {
        ARouter.openDebug()
        ARouter.getInstance().destroy()
        ScanApplication.initRouter(RuntimeEnvironment.getApplication())
    }

    /** Starts a member server on a free port and points the app's member.server setting at it. */
    fun startServer(server: MemberServer = MemberServer(0)): MemberServer {
        server.start()
        System.setProperty("member.server", "http://127.0.0.1:${server.port}")
        return server
    }

    /** Points the member.server setting at a port where nothing answers. */
    fun noServer() {
        val free = java.net.ServerSocket(0).use { it.localPort }
        System.setProperty("member.server", "http://127.0.0.1:$free")
    }

    /** A member server set paid: only the tests make one. */
    fun paidServer() = object : MemberServer(0) {
        override fun answer(requestBody: String?) = """{"isMember":true,"buyCountList":[1]}"""
    }

    /** Runs the main looper (and background work) until the app starts another activity, for at most 10 s. */
    fun nextStarted(): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            app.nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    fun idleUntil(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Builds and shows the activity an intent names, as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
}
