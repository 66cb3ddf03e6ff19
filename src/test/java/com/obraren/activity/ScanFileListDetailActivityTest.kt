/*
 * Robolectric tests for the file detail page, opened through its ARouter route with filePath and
 * fileType extras. Each test writes a small file and opens the page through TestSupport. It then
 * drives rename, share, delete and the scan buttons, and checks started intents, files on disk,
 * toasts and bus events. For each file type, the title is the file name with its prefix and
 * extension removed, and a different set of buttons is shown. The last test calls the view model
 * directly.
 */
package com.obraren.activity

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.PathUtils
import com.image.scanner.bean.TranslateItemBean
import com.obraren.module_launch.TestSupport
import com.obraren.tool.core.bus.EventBus2
import com.obraren.viewmodel.ScanFileListDetailVM
import com.web.NormalWebViewActivity
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import unnamed.MemberManager
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ScanFileListDetailActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val pics get() = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!

    @Before
    fun setUp() {
        // Routing is reset before each test, so navigation state from one test does not carry into
        // the next.
        TestSupport.resetRouter()
        // FileProvider keeps the first test's storage roots in a static cache.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    /**
     * Membership is switched off after every test, so a test that turns it on cannot affect the
     * others.
     */
    @After
    fun tearDown() = MemberManager.setMember(false)

    /**
     * Runs queued main-looper work, such as dialog commits, posted bus values and toasts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Takes the next intent the app started; the !! fails the test if none was started.
     */
    private fun started() = TestSupport.nextStarted()!!
    /**
     * Builds the URI the page is expected to hand out, using the same provider authority.
     */
    private fun uri(f: File) = FileProvider.getUriForFile(app, "com.dwind.defecti.provider", f)
    /**
     * Share intents are choosers, so the stream URI sits inside the wrapped EXTRA_INTENT.
     */
    private fun Intent.stream() = getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
    private fun ScanFileListDetailActivity.title() = binding.titleBar.tvTitle.text.toString()

    /**
     * The file must exist before the page opens. The route is navigated first, and TestSupport
     * then turns the started intent into a live activity.
     */
    private fun open(f: File, type: String): ScanFileListDetailActivity {
        f.parentFile!!.mkdirs()
        f.writeText("x")
        ARouter.getInstance().build("/module_launch/ScanFileListDetailActivity")
            .withString("filePath", f.path).withString("fileType", type).navigation()
        return TestSupport.open(started())
    }

    /**
     * Clicking the title opens the rename dialog. Its root's first child is the name field and its
     * second child is the confirm button.
     */
    private fun rename(a: ScanFileListDetailActivity, name: String) {
        a.binding.titleBar.tvTitle.performClick()
        idle()
        val v = (a.supportFragmentManager.findFragmentByTag("ChangeFileNameDialog") as DialogFragment).requireView() as ViewGroup
        (v.getChildAt(0) as EditText).setText(name)
        v.getChildAt(1).performClick()
        idle()
    }

    /**
     * On the image page, a rename keeps the SAVED_ prefix and share sends the renamed file.
     * Translate opens the web page until membership is on; after that, both scan buttons open the
     * crop screen with their own mode extras.
     */
    @Test
    fun imagePageRenamesSharesAndGatesRecognition() {
        val a = open(File(pics, "SAVED_doc.png"), "image")
        val b = a.binding
        assertEquals("doc", a.title())
        // Images show translate and text scan; edit is hidden but keeps its space.
        assertEquals(listOf(VISIBLE, VISIBLE, INVISIBLE), listOf(b.tvTranslate, b.tvTextScan, b.tvEdit).map { it.visibility })
        rename(a, "new")
        val f = File(pics, "SAVED_new.png")
        // The old file is gone and the new one exists, so the rename moved the file on disk rather
        // than copying it.
        assertTrue(f.exists() && !File(pics, "SAVED_doc.png").exists())
        assertEquals("new", a.title())
        b.tvShare.performClick()
        // Sharing goes through a chooser carrying the renamed file's URI.
        started().let { assertEquals(Intent.ACTION_CHOOSER, it.action); assertEquals(uri(f), it.stream()) }
        b.tvTranslate.performClick()
        // Without membership, translate opens the web page instead of the crop screen.
        assertEquals(NormalWebViewActivity::class.java.name, started().component!!.className)
        MemberManager.setMember(true)
        b.tvTextScan.performClick()
        started().let {
            assertEquals("com.image.scanner.ScanCropActivity", it.component!!.className)
            // Text scan passes the path, the mode "text" and its label 文字识别 (text recognition),
            // with no translate settings.
            assertEquals(listOf(f.path, "text", "文字识别"), listOf("mPath", "mScaleType", "scanTypeText").map(it::getStringExtra))
            assertNull(it.getParcelableExtra<TranslateItemBean>("mTranslateItemBean"))
        }
        b.tvTranslate.performClick()
        started().let {
            assertEquals("com.image.scanner.ScanCropActivity", it.component!!.className)
            assertEquals(listOf("translate", "翻译"), listOf("mScaleType", "scanTypeText").map(it::getStringExtra))
            // Translate passes the mode "translate" and a TranslateItemBean with source "auto" and
            // target "zh".
            assertEquals(TranslateItemBean("自动检测", "auto", "zh"), it.getParcelableExtra<TranslateItemBean>("mTranslateItemBean"))
        }
        // Once these launches are done, the page is finishing.
        assertTrue(a.isFinishing)
    }

    /**
     * A certificate rename keeps the CERTI_1004_ part. Deleting removes the file, posts its path
     * on the refresh key and closes the page.
     */
    @Test
    fun certificateRenameKeepsThePrefixAndDeleteClosesThePage() {
        val a = open(File(pics, "CERTI_1004_abc.jpg"), "certificate")
        assertEquals("abc", a.title())
        rename(a, "xyz")
        val f = File(pics, "CERTI_1004_xyz.jpg")
        assertTrue(f.exists())
        val events = ArrayList<Any?>()
        // The observer is registered before the click so that the delete's post is recorded; idle
        // delivers it.
        EventBus2.observe("key_refresh_file_modify_list", a, Observer<Any?> { events.add(it) })
        a.binding.tvDelete.performClick()
        idle()
        assertFalse(f.exists())
        // The bus value is the deleted file's path.
        assertEquals(f.path, events.last())
        assertTrue(a.isFinishing)
    }

    /**
     * On the Excel page, edit hands the file to a chooser and preview opens it for viewing with a
     * read grant. Share then checks the disk at click time and shows a toast once the file is
     * gone.
     */
    @Test
    fun excelPageOpensTheFileElsewhereAndAMissingFileIsNotShared() {
        // The storage state is set before any external path is read.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val f = File(PathUtils.getExternalDocumentsPath(), "content_sheet.xls")
        // Robolectric's storage root is not the parent of its public dirs, as on a device.
        ShadowEnvironment.setExternalStorageDirectory(f.parentFile!!.parentFile!!.toPath())
        val a = open(f, "excel")
        val b = a.binding
        assertEquals("sheet", a.title())
        // Excel reverses the image layout: only edit is visible.
        assertEquals(listOf(INVISIBLE, INVISIBLE, VISIBLE), listOf(b.tvTranslate, b.tvTextScan, b.tvEdit).map { it.visibility })
        b.tvEdit.performClick()
        // Edit passes the file on through a chooser that carries its content URI.
        assertEquals(uri(f), started().stream())
        b.ivPreview.performClick()
        started().let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals(uri(f), it.data)
            // The viewer can open the URI only because the read-grant bit is set among the flags.
            assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, it.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // Deleting the file after the page has opened shows that share checks for the file at
        // click time.
        f.delete()
        b.tvShare.performClick()
        idle()
        // 文件不存在哦 means the file does not exist; the toast shows only after idle.
        assertEquals("文件不存在哦", ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text)
    }

    /**
     * parseScanName keeps the part after the last underscore, or the whole base name when there is
     * none: 1_123.jpg and 123.jpg both give 123, and CERTI_abc.jpg gives abc. A fresh view model's
     * renameKeepPrefix("z") returns false and leaves the file in place.
     */
    @Test
    fun shortCertificateNamesParseButDoNotRename() {
        val vm = ScanFileListDetailVM()
        assertEquals("123", vm.parseScanName("/x/1_123.jpg", "certificate"))
        assertEquals("123", vm.parseScanName("/x/123.jpg", "certificate"))
        val f = File(pics, "CERTI_abc.jpg").apply { writeText("x") }
        assertEquals("abc", vm.parseScanName(f.path, "certificate"))
        assertFalse(vm.renameKeepPrefix("z"))
        assertTrue(f.exists())
    }
}
