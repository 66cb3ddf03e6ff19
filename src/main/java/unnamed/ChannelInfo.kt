/*
 * Channel and install-state queries answered by AdCoreSdk. The channel falls back to the manifest
 * value when the SDK returns null.
 */
package unnamed

import com.blankj.utilcode.util.Utils
import com.xm.ark.adcore.core.AdCoreSdk

object ChannelInfo {

    fun getActivityChannel(): String =
        AdCoreSdk.getInstance().getActivityChannel() ?: ApkChannelUtils.getChannel(Utils.getApp())

    fun isNatural(): Boolean = AdCoreSdk.getInstance().isNatural()

    fun isReviewState(): Boolean = AdCoreSdk.getInstance().isReviewState()
}
