/*
 * Builds the short lists of recent scan results shown on a screen: saved images and Excel
 * documents for the file list, certificate images for the certificate list. Each public getter
 * calls a fill method, which clears the shared scratch list and runs the matching loaders. The
 * loaders scan app or device directories and keep files whose names match a prefix and extension.
 * The fill method then sorts the matches newest first and copies at most six into the caller's
 * list. A trailing "more" entry is added only when something was found.
 */
package com.obraren.viewmodel

import android.os.Environment
import android.text.TextUtils
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.Utils
import com.obraren.bean.ScanFileItemBean
import java.io.File

class ScanFileViewModel : ViewModel() {
    /**
     * Upper limit on real items copied per list. The "more" entry is extra, so a full list has
     * seven entries.
     */
    private val maxItems = 6
    /**
     * Scratch list shared by all loaders. Each fill method empties it before loading, so results
     * from an earlier call never leak into the next list.
     */
    private val items = ArrayList<ScanFileItemBean>()
    private var count: Int = 0

    companion object {
        const val TYPE_FILE: String = "file"

        const val TYPE_CERTIFICATE: String = "certificate"

        const val TYPE_EXCEL: String = "excel"

        const val TYPE_MORE: String = "more"
    }

    private fun loadSavedFiles() {
        // getExternalFilesDir can return null when external storage is unavailable, and listFiles
        // returns null for a missing directory or an I/O error; the checks below turn both cases
        // into an empty result.
        val outputDirectory = Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val files = outputDirectory?.listFiles()
        if ((files != null) && files.isNotEmpty()) {
            for (i in files.indices) {

                val file = files[i]

                if (file.isFile) {

                    val fileName = file.name

                    // For example, "SAVED_a.png" is kept, while "a_SAVED.png" and "SAVED_a.jpeg"
                    // are skipped.
                    if ((fileName.endsWith(".jpg") || fileName.endsWith(".png")) && fileName.startsWith("SAVED_")) {
                        val item = ScanFileItemBean(
                            file, TYPE_FILE, icon = com.obraren.module_launch.R.mipmap.icon_png
                        )
                        items.add(item)
                    }
                }
            }
        }
    }

    private fun loadExcelFiles() {
        // Reads the shared documents directory rather than the app's own pictures directory. Only
        // .xls or .xlsx names starting with "content_" are kept.
        val outputDirectory = File(PathUtils.getExternalDocumentsPath())
        val files = outputDirectory.listFiles()
        if ((files != null) && files.isNotEmpty()) {
            for (i in files.indices) {

                val file = files[i]

                if (file.isFile) {

                    val fileName = file.name

                    if ((fileName.endsWith(".xls") || fileName.endsWith(".xlsx")) && fileName.startsWith("content_")) {
                        val item = ScanFileItemBean(
                            file, TYPE_EXCEL, icon = com.obraren.module_launch.R.mipmap.icon_excel
                        )
                        items.add(item)
                    }
                }
            }
        }
    }

    private fun loadCertificates() {
        val outputDirectory = Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val files = outputDirectory?.listFiles()
        if ((files != null) && files.isNotEmpty()) {
            for (i in files.indices) {

                val file = files[i]

                if (file.isFile) {

                    val fileName = file.name

                    // Requires exactly two underscores. "CERTI_1004_a.jpg" passes, but
                    // "CERTI_1004.jpg" and "CERTI_1004_a_b.jpg" do not. Every file accepted here
                    // therefore has both separators that iconFromFileName looks for.
                    if ((fileName.endsWith(".jpg") || fileName.endsWith(".png")) && (countOccurrences(
                            fileName, "_"
                        ) == 2) && fileName.startsWith("CERTI_")
                    ) {
                        val item = ScanFileItemBean(
                            file, TYPE_CERTIFICATE, icon = iconFromFileName(fileName)
                        )
                        items.add(item)
                    }
                }
            }
        }
    }

    // The number between the first two underscores selects the certificate icon.
    private fun iconFromFileName(fileName: String): Int {
        // Trace: "CERTI_1004_a.jpg" gives first = 5 and second = 10. The substring is "1004",
        // which maps to icon_file_passport.
        val first = fileName.indexOf("_")
        val second = fileName.indexOf("_", first + 1)
        if ((first == -1) || (second == -1)) {
            return com.obraren.module_launch.R.mipmap.icon_file_bank
        }
        val substring = fileName.substring(first + 1, second)
        // An empty segment, as in "CERTI__a.png", falls back to icon_png instead of being parsed.
        if (TextUtils.isEmpty(substring)) {
            return com.obraren.module_launch.R.mipmap.icon_png
        }
        return when (substring.toInt()) {
            1001 -> com.obraren.module_launch.R.mipmap.icon_file_id_double
            1002 -> com.obraren.module_launch.R.mipmap.icon_file_id_single
            1003 -> com.obraren.module_launch.R.mipmap.icon_file_bank
            1004 -> com.obraren.module_launch.R.mipmap.icon_file_passport
            1005 -> com.obraren.module_launch.R.mipmap.icon_file_drive
            1006 -> com.obraren.module_launch.R.mipmap.icon_file_drive_more
            1007 -> com.obraren.module_launch.R.mipmap.icon_file_account
            1008 -> com.obraren.module_launch.R.mipmap.icon_file_business
            else -> {
                com.obraren.module_launch.R.mipmap.icon_file_bank
            }
        }
    }

    private fun fillFiles(fileItems: MutableList<ScanFileItemBean>) {
        // count is a field shared by both fill methods, so it is reset before each copy loop.
        count = 0
        items.removeAll(items)
        loadSavedFiles()
        loadExcelFiles()
        // The merged saved-image and Excel matches are sorted together, so the six kept are the
        // newest across both kinds.
        val foundItems = items.sortedWith(RecentDocumentComparator())
        for (item in foundItems) {
            if (count < maxItems) {
                count += 1
                fileItems.add(item)
            } else {
                break
            }
        }
    }

    private fun fillCertificates(fileItems: MutableList<ScanFileItemBean>) {
        count = 0
        items.removeAll(items)
        loadCertificates()
        // Only certificate images are loaded here, so the list never mixes in saved images or
        // spreadsheets.
        val foundItems = items.sortedWith(RecentFileComparator())
        for (item in foundItems) {
            if (count < maxItems) {
                count += 1
                fileItems.add(item)
            } else {
                break
            }
        }
    }


    /**
     * Counts overlapping matches by restarting the search one position past each hit. "a__b" with
     * "_" gives 2, and "aaa" with "aa" also gives 2. An empty mainString returns 0.
     */
    fun countOccurrences(mainString: String, subString: String): Int {
        var count = 0
        var index = 0
        while (index < mainString.length) {
            index = mainString.indexOf(subString, index)
            if (index != -1) {
                count++
                index++
            } else {
                break
            }
        }
        return count
    }

    fun getCertificateItems(): List<ScanFileItemBean> {
        val result = ArrayList<ScanFileItemBean>()

        fillCertificates(result)

        // The "more" entry carries no file. Leaving it out when nothing was found lets callers
        // treat an empty list as having no results.
        if (result.size > 0) {
            result.add(ScanFileItemBean(null, TYPE_MORE, icon = com.obraren.module_launch.R.mipmap.icon_more))
        }
        return result
    }

    fun getFileItems(): List<ScanFileItemBean> {
        val result = ArrayList<ScanFileItemBean>()

        fillFiles(result)

        if (result.size > 0) {
            result.add(ScanFileItemBean(null, TYPE_MORE, icon = com.obraren.module_launch.R.mipmap.icon_more))
        }
        return result
    }

    // Newest file first.
    class RecentFileComparator : Comparator<ScanFileItemBean> {
        /**
         * Comparing b before a puts larger lastModified values first. An item with no file counts
         * as smaller than any real time, so it sorts last.
         */
        override fun compare(a: ScanFileItemBean, b: ScanFileItemBean): Int = compareValues(b.file?.lastModified(), a.file?.lastModified())
    }

    // Newest file first.
    class RecentDocumentComparator : Comparator<ScanFileItemBean> {
        /**
         * Same ordering as RecentFileComparator, applied to the merged file list.
         */
        override fun compare(a: ScanFileItemBean, b: ScanFileItemBean): Int = compareValues(b.file?.lastModified(), a.file?.lastModified())
    }

}
