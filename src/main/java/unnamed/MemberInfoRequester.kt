/*
 * Posts the token from MemberManager.getToken() to the member server and turns the IResponse
 * callbacks into two lambdas, both of which run on the main thread.
 */
package unnamed

import com.member.bean.MemberBean
import com.obraren.tool.network.ApiUrls
import com.obraren.tool.network.NetworkClient
import com.obraren.tool.network.response.IResponse

object MemberInfoRequester {

    /** Asks the member server like MemberManager.queryMemberStatus; path and param name are hidden there too. */
    fun requestMemberInfo(success: (MemberBean) -> Unit, failure: (String?, String?) -> Unit) {
        NetworkClient.post(ApiUrls.build(""))
            .addParam("", MemberManager.getToken())
            .enqueue(object : IResponse<MemberBean> {
                override fun onSuccess(t: MemberBean?) {
                    // A null parsed body is reported as a failure with no code.
                    if (t != null) success(t) else failure(null, "empty answer")
                }

                override fun onFailure(code: String?, message: String?) {
                    failure(code, message)
                }
            })
    }
}
