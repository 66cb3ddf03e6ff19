/*
 * Handles the reply to the membership query. On success it stores the bean and member flag in
 * MemberManager, saves the flag to prefs, reports it through onMemberStatus, then posts a
 * membership event and a purchase event. setMember runs before the isMember() reads, so they see
 * the new value.
 */
package unnamed

import com.member.bean.MemberBean
import com.obraren.tool.core.bus.EventBus2
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.ListUtils
import com.obraren.tool.utils.PrefsWriter
import com.quavafen.scan.StringDecryptor

class MemberCallback(private val onMemberStatus: (Boolean) -> Unit,
                     private val onBuyStatus: (Boolean) -> Unit) : IResponse<MemberBean> {
    /**
     * A null bean is stored as it is and counts as not a member through the ?: false fallbacks.
     */
    override fun onSuccess(memberBean: MemberBean?) {
        MemberManager.setMemberBean(memberBean)
        MemberManager.setMember(memberBean?.isMember ?: false)
        PrefsWriter.putBoolean(StringDecryptor.decryptPrimary(""),
            memberBean?.isMember ?: false)

        onMemberStatus.invoke(MemberManager.isMember())

        // Posts FLAG_ON (1) for members and FLAG_OFF (0) otherwise, matching the value just
        // reported to onMemberStatus.
        EventBus2.post(StringDecryptor.decryptPrimary(""),
            if (MemberManager.isMember()) MemberManager.FLAG_ON
            else MemberManager.FLAG_OFF)

        // An empty purchase list posts 1, otherwise 0
        if (ListUtils.isEmpty(memberBean?.buyCountList)) {
            onBuyStatus.invoke(false)
            EventBus2.post(StringDecryptor.decryptPrimary(""),
                1)
        } else {
            onBuyStatus.invoke(true)
            EventBus2.post(StringDecryptor.decryptPrimary(""), 0)
        }
    }

    /**
     * Failure leaves the stored bean, the member flag and the saved pref unchanged, never calls
     * onBuyStatus and posts no events.
     */
    override fun onFailure(code: String?, message: String?) {
        onMemberStatus.invoke(false)
    }
}
