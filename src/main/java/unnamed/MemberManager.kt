/*
 * Holds the process-wide membership state: a flag and the latest MemberBean, which MemberCallback
 * fills in after queryMemberStatus sends its request. isMember and getMemberBean return whatever
 * was last set, so they give false and null before any successful query. The object also builds a
 * request token from the user id and picks a server host at first use, based on the debug setting.
 * It wraps the SDK calls for ordering, the web page and app checks. queryMemberStatus and
 * placeOrder both pass the current user id to AdCoreSdk before making their call.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.Utils
import com.member.bean.MemberBean
import com.quavafen.scan.StringDecryptor
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.xm.ark.adcore.core.AdCoreSdk
import com.xm.ark.adcore.web.CommonWebViewActivity
import com.xm.ark.base.services.function.FunctionInnerBuy
import com.xm.ark.base.services.function.common.CallBackErrorListener
import com.xm.ark.base.services.function.common.CallBackListener
import com.obraren.tool.network.ApiUrls
import com.obraren.tool.network.NetworkClient
import com.obraren.tool.utils.CryptoUtils
import com.obraren.tool.utils.EnvUtils

object MemberManager {

    /**
     * Starts as false and changes only through setMember.
     */
    private var member = false
    private var memberBean: MemberBean? = null

    private val orderPath =
        StringDecryptor.decryptPrimary("")
    private val webUrl =
        StringDecryptor.decryptPrimary("")
    private val productId =
        StringDecryptor.decryptPrimary("")
    @JvmField
    val memberTag =
        StringDecryptor.decryptPrimary("")
    @JvmField
    val memberPrefix =
        StringDecryptor.decryptPrimary("")
    /**
     * Chosen once, when the object is first initialized, so a later change in EnvUtils.isDebug has
     * no effect here.
     */
    private val serverHost = if (EnvUtils.isDebug()) {
        StringDecryptor.decryptPrimary("")
    } else {
        StringDecryptor.decryptPrimary("")
    }

    const val STATE_NOT_MEMBER = 0
    const val STATE_MEMBER = 1

    const val REQUEST_CODE_LOGIN = 10086

    fun setMemberBean(bean: MemberBean?) {
        memberBean = bean
    }

    fun setMember(value: Boolean) {
        member = value
    }

    fun getUserId(): String {
        return UserIdProvider.getUserId(Utils.getApp())
    }

    /**
     * Rebuilt on every call: the user id is decrypted by CryptoUtils with a fixed key, and the
     * result is appended to a fixed prefix.
     */
    fun getToken(): String {
        val userId = getUserId()
        val decrypt =
            CryptoUtils.getInstance().decrypt(userId, StringDecryptor.decryptPrimary(""))
        return StringDecryptor.decryptPrimary("") + decrypt
    }

    fun getMemberBean(): MemberBean? {
        return memberBean
    }

    /**
     * The reply goes to MemberCallback, which updates this object's state. memberCallback receives
     * the membership result. flagCallback receives true only when buyCountList is not empty. On
     * failure only memberCallback is called, with false.
     */
    fun queryMemberStatus(
        memberCallback: (Boolean) -> Unit,
        flagCallback: (Boolean) -> Unit
    ) {
        AdCoreSdk.getInstance().setUserId(getUserId())
        NetworkClient.post(ApiUrls.build(productId))
            .addParam(StringDecryptor.decryptPrimary(""), getToken())
            .enqueue(MemberCallback(memberCallback, flagCallback))
    }

    fun getServerHost(): String {
        return serverHost
    }

    /**
     * Returns true only if an installed activity can handle the intent built from the decoded
     * action and URI. Any exception during parsing or resolving returns false.
     */
    fun canResolveUri(activity: Activity): Boolean {
        return try {
            val ub = StringDecryptor.decryptPrimary(
                "")
            val intent =
                Intent(StringDecryptor.decryptPrimary(""), Uri.parse(ub))
            intent.resolveActivity(activity.packageManager) != null
        } catch (e: Exception) {
            false
        }
    }

    fun isWeixinInstalled(activity: Activity): Boolean {
        return UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)
    }

    fun isMember(): Boolean {
        return member
    }

    /**
     * Opens CommonWebViewActivity on webUrl with two boolean extras, false and then true, under
     * decoded keys.
     */
    fun openWebPage(context: Context) {
        val intent = Intent(context, CommonWebViewActivity::class.java)
        intent.putExtra(StringDecryptor.decryptPrimary(""), webUrl)
        intent.putExtra(StringDecryptor.decryptPrimary(""), false)
        intent.putExtra(StringDecryptor.decryptPrimary(""), true)

        context.startActivity(intent)
    }

    /**
     * This method returns nothing. The order's outcome reaches the caller only through
     * successListener or errorListener.
     */
    fun placeOrder(
        activity: Activity,
        config: FunctionInnerBuy.OrderConfig,
        commodityId: Int,
        successListener: CallBackListener<FunctionInnerBuy.OrderResult>,
        errorListener: CallBackErrorListener
    ) {
        AdCoreSdk.getInstance().setUserId(getUserId())
        AdCoreSdk.getInstance().orderWithCommodity(
            activity, commodityId, config, successListener, errorListener
        )
    }

    /**
     * These are the values MemberCallback posts on the bus for member (1) and non-member (0).
     */
    const val FLAG_ON = 1
    const val FLAG_OFF = 0
}
