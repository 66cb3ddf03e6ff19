package unnamed

import android.content.Context
import com.blankj.utilcode.util.DeviceUtils

object DeviceIdUtils {

    /** This device's id, kept by utilcode across calls. */
    fun getPhoneId(context: Context): String = DeviceUtils.getUniqueDeviceId()
}
