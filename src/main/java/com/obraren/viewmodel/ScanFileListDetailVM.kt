/*
 * Backs a scan-file detail screen: it holds one file, derives the editable display name from its
 * file name, renames the file while keeping part of the name, and opens it in another app. File
 * names follow type_fixed-part_editable-part.ext, and the methods split the name at the first and
 * second underscores and at a dot. parseScanName or setFile must run first, because getFile reads
 * a lateinit field that throws before it is set. After a successful rename the held File is
 * replaced, so later calls work on the new name.
 */
package com.obraren.viewmodel

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import java.io.File

class ScanFileListDetailVM : ViewModel() {

    // 文件名：[证件类型_可修改的不可删除区域_编号]
    private lateinit var mFile: File

    /**
     * 解析扫描文件选名
     */
    fun parseScanName(mPath: String, mScanType: String): String {
        //文件修改名：1_证件号码_1652952941.jpg
        setFile(File(mPath))
        // Certificate scans strip both prefix parts, so "1_ID_123.jpg" gives "123". With fewer
        // than two underscores it falls back to the text between the first underscore and the
        // first dot: "1_123.jpg" gives "123", and with no underscore at all the text starts at
        // index 0, so "123.jpg" also gives "123".
        return if (mScanType == "certificate") { //是证件类型
            val name = getFile().name
            val position = name.indexOf("_", 0)
            val positionEnd = name.indexOf("_", position + 1)
            if (position == -1 || positionEnd == -1) {
                val scanName = name.substring(
                    getFile().name.indexOf("_", 0) + 1,
                    getFile().name.indexOf(".", 0)
                )
                return scanName
            }
            //有规则去除前缀规则
            val scanName = name.substring(positionEnd + 1, name.lastIndexOf("."))
            return scanName
        } else {
            // Other scan types drop only the first part and cut at the first dot, so
            // "2_report.xls" gives "report". The name needs a dot after the first underscore, or
            // substring throws.
            val scanName = getFile().name.substring(
                getFile().name.indexOf("_", 0) + 1,
                getFile().name.indexOf(".", 0)
            )
            return scanName
        }
    }

    /**
     * 外部软件打开文件
     */
    fun openFileExternally(filePath: String, context: Context) {
        try {
            // 根据文件路径获取文件
            val file = File(filePath)

            // 创建 Intent
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            // NEW_TASK lets the activity start even when context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Lets the receiving app read the content address.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            // The authority is the package name plus ".provider" and must match a FileProvider the
            // app declares. A file outside that provider's configured paths makes getUriForFile
            // throw, which ends in the catch block and its toast.
            val uri: Uri = FileProvider.getUriForFile(context, "${AppUtils.getAppPackageName()}.provider", file)

            // The MIME type is fixed to Excel, so only apps that accept that type are offered.
            intent.setDataAndType(uri, "application/vnd.ms-excel")
            context.startActivity(intent)

        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showShort("文件打开失败，请检查是否安装了相关软件")
        }
    }

    /**
     * 设置重命名，保留前缀
     */
    fun renameKeepPrefix(newName: String): Boolean {
        //初始化前缀、后缀
        val position = getFile().name.indexOf("_", 0)
        val positionEnd = getFile().name.indexOf("_", position + 1)

        // With fewer than two underscores there is no fixed prefix to keep, so nothing is renamed
        // and false is returned.
        return if (position == -1 || positionEnd == -1) {
            false
        } else {
            // Keeps everything through the second underscore and everything after the first dot:
            // "1_ID_123.jpg" with newName "abc" becomes "1_ID_abc.jpg".
            val mPrefix = getFile().name.substring(0, positionEnd + 1)
            val mSuffix = getFile().name.substring(getFile().name.indexOf(".", 0) + 1)

            val changeName = mPrefix + newName + "." + mSuffix
            val isSuccess = FileUtils.rename(getFile(), changeName)

            if (isSuccess) {
                // The held File is pointed at the new name and its modified time is set to now, so
                // the next rename splits the new name.
                setFile(File(getFile().parent, changeName))
                getFile().setLastModified(System.currentTimeMillis())
            }
            return isSuccess
        }
    }

    /**
     * 设置重命名，不保留前缀
     */
    fun renameWithinName(newName: String): Boolean {
        // Keeps only the part before the first underscore: "1_ID_123.jpg" with newName "abc"
        // becomes "1_abc.jpg". The name must contain an underscore, or substring gets an end index
        // of -1 and throws.
        val mPrefix = getFile().name
            .substring(
                0,
                getFile().name.indexOf("_", 0)
            )
        val mSuffix = getFile().name.substring(getFile().name.indexOf(".", 0) + 1)

        // apply returns the rename result unchanged, and on success it also updates the held File
        // and its modified time.
        return FileUtils.rename(getFile(), mPrefix + "_" + newName + "." + mSuffix).apply {
            if (this) {
                setFile(File(getFile().parent, mPrefix + "_" + newName + "." + mSuffix))
                getFile().setLastModified(System.currentTimeMillis())
            }
        }
    }

    fun getFile(): File {
        return mFile
    }

    fun setFile(file: File) {
        this.mFile = file
    }
}
