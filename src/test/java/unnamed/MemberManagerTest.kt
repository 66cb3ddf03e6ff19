/*
 * Robolectric tests for MemberManager's member-status query, the saved flag it writes, what it
 * posts on EventBus2, and its user, web-page and order helpers. Every query goes through query().
 * It hands a MemberServer to TestSupport.startServer, or calls TestSupport.noServer. It then
 * records EventBus2 posts through an observer tied to the activity, and waits for the member
 * callback. The first test runs two queries in a row against the same MemberManager, so its second
 * half checks the change from non-member to member.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.image.scanner.util.PrefsReader
import com.member.server.MemberServer
import com.obraren.module_launch.TestSupport
import com.obraren.tool.core.bus.EventBus2
import com.obraren.tool.utils.PrefsWriter
import com.xm.ark.adcore.web.CommonWebViewActivity
import com.xm.ark.base.services.function.FunctionInnerBuy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MemberManagerTest {
    /**
     * setup() drives the activity through create, start and resume, so the observer registered in
     * query() is tied to a started lifecycle.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** Queries through [server] (none: nothing answers); gives member, bought and the bus posts. */
    private fun query(server: MemberServer?): Triple<Boolean?, Boolean?, List<Any?>> {
        server?.let { TestSupport.startServer(it) } ?: TestSupport.noServer()
        val posts = ArrayList<Any?>()
        EventBus2.observe("", activity, Observer<Any?> { posts.add(it) })
        // Clearing after observe drops anything handed over during registration itself, so only
        // posts caused by the query below are counted.
        posts.clear()
        var member: Boolean? = null
        var bought: Boolean? = null
        try {
            MemberManager.queryMemberStatus({ member = it }, { bought = it })
            // Fails the test if the member callback never runs; bought can still be null here, as
            // the no-server case expects.
            assertTrue(TestSupport.idleUntil { member != null })
        } finally {
            // Stopping in finally frees the server even when the wait fails, so the next query can
            // start its own.
            server?.stop()
        }
        return Triple(member, bought, posts)
    }

    @Test
    fun queryMemberStatusReportsSavesAndPostsBothWays() {
        // MemberServer(0) binds a free port and answers "not a member, nothing bought", which
        // should leave both the member check and the saved flag false.
        assertEquals(Triple(false, false, listOf(0, 1)), query(MemberServer(0)))
        assertFalse(MemberManager.isMember() || PrefsReader.getBoolean(""))
        assertEquals(Triple(true, true, listOf(1, 0)), query(TestSupport.paidServer()))
        assertTrue(MemberManager.isMember() && PrefsReader.getBoolean(""))
        assertTrue(MemberManager.getMemberBean()!!.isMember)
    }

    @Test
    fun unreachableServerFailsWithoutTouchingTheSavedFlag() {
        PrefsWriter.putBoolean("", true)
        // With no server, the member callback still gets false, but the bought callback never runs
        // and nothing is posted.
        assertEquals(Triple(false, null, emptyList<Any?>()), query(null))
        assertTrue(PrefsReader.getBoolean(""))
    }

    @Test
    fun userTokenDevicePagesAndOrders() {
        assertEquals(MemberManager.getUserId(), MemberManager.getUserId())
        assertEquals("", MemberManager.getToken())
        assertFalse(MemberManager.isWeixinInstalled(activity))
        assertFalse(MemberManager.canResolveUri(activity))
        MemberManager.openWebPage(activity)
        assertEquals(CommonWebViewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        var error: String? = null
        // The AdCoreSdk stub reports the error code "unpaid", so this expects the failure
        // callback; a call to the success lambda would set "paid" and fail the check.
        MemberManager.placeOrder(activity, FunctionInnerBuy.OrderConfig(), 1, { error = "paid" }, { code, _ -> error = code })
        assertEquals("unpaid", error)
    }
}
