/*
 * Both public methods take one path: a missing file shows the caller's toast text; otherwise a
 * send intent carrying a content URI is offered through a chooser.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.ToastUtils
import java.io.File

/** Shares a saved file with other apps through the app's FileProvider. */
object FileShareHelper {

    fun shareFile(activity: Activity, path: String, missingText: String) = share(activity, path, missingText, "image/*")

    fun shareExcelFile(activity: Activity, path: String, missingText: String) =
        share(activity, path, missingText, "application/vnd.ms-excel")

    private fun share(activity: Activity, path: String, missingText: String, mime: String) {
        val file = File(path)
        if (!file.exists()) {
            ToastUtils.showShort(missingText)
            return
        }
        val intent = Intent(Intent.ACTION_SEND)
        // The authority is the package name plus ".provider"; getUriForFile throws if no matching
        // provider covers the file.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, "${activity.packageName}.provider", file))
        intent.type = mime
        // Receiving apps can read the content URI only with this grant.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
