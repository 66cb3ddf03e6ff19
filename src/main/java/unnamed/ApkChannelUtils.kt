/*
 * Reads the distribution channel from the app's manifest meta-data.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager

object ApkChannelUtils {

    /** The manifest's application meta-data "CHANNEL", or "" when missing. */
    @Suppress("DEPRECATION")
    fun getChannel(context: Context): String = try {
        // toString also covers meta-data stored as a number, and lookup failures fall through to
        // the catch.
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get("CHANNEL")?.toString() ?: ""
    } catch (e: Exception) {
        ""
    }
}
