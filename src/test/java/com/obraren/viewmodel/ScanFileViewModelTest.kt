/*
 * Robolectric tests of ScanFileViewModel's lists of saved scans, built from files written to the
 * app's pictures and documents folders with set modification times. Names and times decide which
 * files appear, their order, type, icon and shown title. A trailing "more" item closes each list.
 * Adapter rows are bound into one recycled holder to read the titles.
 */
package com.obraren.viewmodel

import android.os.Environment
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.PathUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obraren.adapter.CertificateFileAdapter
import com.obraren.adapter.ScanFileAdapter
import com.obraren.bean.ScanFileItemBean
import com.obraren.module_launch.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ScanFileViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Getters, so the folders are looked up on the test's own Application each time.
     */
    private val pics get() = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
    private val docs get() = File(PathUtils.getExternalDocumentsPath())

    /**
     * Creates the folder if needed, writes one character and sets the modification time in
     * milliseconds.
     */
    private fun make(dir: File, name: String, time: Long) =
        File(dir.apply { mkdirs() }, name).apply { writeText("x"); setLastModified(time) }

    // Binds every row into one recycled holder, as a scrolling list does.
    private fun titles(a: BaseQuickAdapter<ScanFileItemBean, BaseViewHolder>): List<String> {
        // View type 0 and a bare FrameLayout parent; the same holder is rebound for every row.
        val h = a.onCreateViewHolder(FrameLayout(app), 0)
        // Reusing one holder means a row whose bind left the title unset would show the previous
        // row's text.
        return (0 until a.itemCount).map { a.onBindViewHolder(h, it); h.getView<TextView>(R.id.tv_title).text.toString() }
    }

    @Test
    fun fileItemsAreTheSixNewestImagesAndExcelFilesPlusMore() {
        // External storage is marked mounted for this listing.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val names = listOf("SAVED_p1.png", "content_x1.xls", "SAVED_p2.jpg", "content_x2.xlsx", "SAVED_p3.png", "SAVED_p4.png", "SAVED_p5.jpg")
        // Times are 100,000,000 ms times position plus one, so SAVED_p5.jpg at 700,000,000 is
        // newest. SAVED files go to pictures and the rest to documents.
        names.forEachIndexed { i, n -> make(if (n.startsWith("SAVED")) pics else docs, n, 100_000_000L * (i + 1)) }
        // Newer than all valid files, so they would lead the list if kept: prefix not at the
        // start, a .jpeg suffix, a certificate name.
        listOf("a_SAVED.png", "SAVED_q.jpeg", "CERTI_1004_c.jpg").forEach { make(pics, it, 900_000_000) }
        // A pdf and an .xls without the content_ prefix are expected to be left out too.
        listOf("content_y.pdf", "sheet.xls").forEach { make(docs, it, 900_000_000) }
        val items = ScanFileViewModel().getFileItems()
        // Seven files qualify, so only the six newest are kept, newest first, before the closing
        // item.
        assertEquals(names.reversed().take(6), items.dropLast(1).map { it.file!!.name })
        assertEquals(listOf("file", "file", "file", "excel", "file", "excel", "more"), items.map { it.fileType })
        // Titles drop prefix and extension, e.g. content_x2.xlsx gives x2; the more row shows an
        // empty title.
        assertEquals(listOf("p5", "p4", "p3", "x2", "p2", "x1", ""), titles(ScanFileAdapter(items.toMutableList())))
    }

    @Test
    fun certificatesTakeTheIconOfTheirCode() {
        // Names read CERTI_, a code, _ and a title; the test expects code 1004 to give the
        // passport icon, 9999 the bank icon and an empty code the png icon.
        make(pics, "CERTI_1004_abc.jpg", 300_000_000)
        make(pics, "CERTI_9999_b.png", 200_000_000)
        make(pics, "CERTI__c.png", 100_000_000)
        // No title part, an extra underscore part, or a pdf: all newer, all expected to be left
        // out.
        listOf("CERTI_1004.jpg", "CERTI_1_a_b.jpg", "CERTI_1_d.pdf").forEach { make(pics, it, 900_000_000) }
        val vm = ScanFileViewModel()
        // Certificate images are kept out of the file list.
        assertTrue(vm.getFileItems().isEmpty())
        val items = vm.getCertificateItems()
        assertEquals(listOf(R.mipmap.icon_file_passport, R.mipmap.icon_file_bank, R.mipmap.icon_png, R.mipmap.icon_more), items.map { it.icon })
        // Titles are the part after the code.
        assertEquals(listOf("abc", "b", "c", ""), titles(CertificateFileAdapter(items.toMutableList())))
    }
}
