/*
 * Robolectric tests that put ScanFileListAdapter in a plain RecyclerView on a host activity and
 * check rows in both modes. In date mode they cover the header texts, a nested item that opens the
 * detail page or deletes after a confirm dialog, and a fold row that toggles its list. In type
 * mode each type header shows its count.
 */
package com.obraren.adapter

import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obraren.activity.ScanFileListDetailActivity
import com.obraren.bean.ScanFileListBean
import com.obraren.module_launch.R
import com.obraren.module_launch.TestSupport
import com.obraren.tool.core.bus.EventBus2
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
class ScanFileListAdapterTest {
    /**
     * Each test gets its own host activity, because JUnit creates a new test instance for every
     * test.
     */
    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val list = RecyclerView(host)

    @Before
    fun setUp() = TestSupport.resetRouter()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Rows must already be laid out; the !! fails if nothing is bound at position i.
     */
    private fun row(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView

    /**
     * Setting the list as content and idling lays out the rows so they can be fetched.
     */
    private fun show(mode: String, vararg rows: ScanFileListBean) {
        list.layoutManager = LinearLayoutManager(host)
        list.adapter = ScanFileListAdapter(mode, rows.toMutableList())
        host.setContentView(list)
        idle()
    }

    /**
     * Each file bean gets a real file on disk, so opening and deleting act on it.
     */
    private fun file(name: String, type: String) = ScanFileListBean(3).apply {
        file = File(host.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name).apply { writeText("x") }
        scanType = type
    }

    @Test
    fun dateModeGroupsOpenDeleteAndFold() {
        // GregorianCalendar months are zero-based, so 2 here is March: 5 March 2024.
        val march = GregorianCalendar(2024, 2, 5).timeInMillis
        val a = file("SAVED_a.png", "image")
        show("date", ScanFileListBean(1).apply { time = march }, ScanFileListBean(2).apply { time = march },
            ScanFileListBean(3).apply { perList = mutableListOf(a) },
            ScanFileListBean(4).apply { moreList = mutableListOf(file("content_b.xls", "excel")) })
        // The first two rows show 2024年 (year) and 3月 (March), taken from the beans' time.
        assertEquals(listOf("2024年", "3月"), (0..1).map { (row(it) as TextView).text.toString() })
        // The perList bean's row is a nested list whose first child stands for file a.
        val item = (row(2) as RecyclerView).getChildAt(0)
        item.performClick()
        val next = TestSupport.nextStarted()!!
        // A click routes to the detail page with the file's path and type.
        assertEquals(listOf(a.file.path, "image"), listOf("filePath", "fileType").map(next::getStringExtra))
        assertEquals("a", TestSupport.open<ScanFileListDetailActivity>(next).binding.titleBar.tvTitle.text.toString())

        val events = ArrayList<Any?>()
        // The observer is registered before the long press so that the delete's post is recorded.
        EventBus2.observe("key_refresh_file_modify_list", host, Observer<Any?> { events.add(it) })
        item.performLongClick()
        idle()
        val dialog = host.supportFragmentManager.findFragmentByTag("DeleteConfirmDialog") as DialogFragment
        (dialog.requireView() as ViewGroup).getChildAt(1).performClick()
        idle()
        assertFalse(a.file.exists())
        assertEquals(a.file.path, events.last())
        // 删除成功 means the delete succeeded.
        assertEquals("删除成功", ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text)

        val title = row(3).findViewById<TextView>(R.id.tv_more_title)
        val more = row(3).findViewById<View>(R.id.rv_more)
        title.performClick()
        // Each click on the fold title toggles it: 收起 (collapse) with the list shown, then 展开
        // (expand) with the list gone.
        assertEquals("收起" to View.VISIBLE, title.text.toString() to more.visibility)
        title.performClick()
        assertEquals("展开" to View.GONE, title.text.toString() to more.visibility)
    }

    @Test
    fun typeModeTitlesCountTheFiles() {
        // Each header bean carries a type and a file count.
        show("type", *listOf("excel" to 2, "certificate" to 1, "pdf" to 3)
            .map { (t, n) -> ScanFileListBean(5).apply { scanType = t; count = n } }.toTypedArray())
        // Headers show the type's label followed by the count in full-width brackets, and "pdf" is
        // shown as 文档 (documents).
        assertEquals(listOf("Excel表格（2）", "证件（1）", "文档（3）"), (0..2).map { (row(it) as TextView).text.toString() })
    }
}
