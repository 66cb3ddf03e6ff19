/*
 * Shows one scanned file, chosen by the routed filePath and fileType, and wires up the actions on
 * it. initView first checks both values. If either is empty it returns before any title, preview
 * or click listener is set, so the screen does nothing. Otherwise it asks the view model for a
 * display name and picks one of two layouts. The "excel" layout gets an edit button and a
 * placeholder image; every other type gets translate and text-recognition buttons and a decoded
 * bitmap. filePath, fileName and pageName are shared state: a rename updates the first two, and
 * every tracking call reads pageName.
 */
package com.obraren.activity

import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.image.scanner.bean.TranslateItemBean
import com.image.scanner.util.StatisticsTracker
import com.member.UnlockMemberProcess
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.stepaward.base.utils.ext.hide
import com.obraren.dialog.ChangeFileNameDialog
import com.obraren.module_launch.databinding.ActivityScanFileListDetailBinding
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.base.ext.show
import com.obraren.tool.core.bus.EventBus2
import com.obraren.tool.utils.FileUtils
import com.obraren.tool.utils.StatusBarUtils
import com.obraren.tool.utils.WindowUtils
import com.obraren.viewmodel.ScanFileListDetailVM
import kotlin.jvm.JvmField
import unnamed.FileShareHelper
import java.lang.ref.WeakReference

/**
 * 扫描文件详情：预览、重命名、分享、删除；图片还可翻译或文字识别
 */
@Route(path = "/module_launch/ScanFileListDetailActivity")
class ScanFileListDetailActivity : AbstractActivity<ActivityScanFileListDetailBinding>() {

    @Autowired
    @JvmField
    var filePath: String? = null

    /**
     * The code tests this against "excel" and "certificate"; any other value takes the image path.
     */
    @Autowired
    @JvmField
    var fileType: String? = null

    private var fileName: String? = null
    /**
     * Set in initView and sent as the page label with every tracking event; it stays empty if
     * initView returns early.
     */
    private var pageName: String = ""

    /**
     * Lazy, so the provider lookup happens on first use, when the activity already exists.
     */
    private val viewModelLazy by lazy { ViewModelProvider(this)[ScanFileListDetailVM::class.java] }

    private val viewModel: ScanFileListDetailVM get() = viewModelLazy

    fun getFileName(): String? = fileName

    fun setFileName(fileName: String?) {
        this.fileName = fileName
    }

    fun getPageName(): String = pageName

    fun setPageName(pageName: String) {
        this.pageName = pageName
    }

    override fun onCreateBinding(inflater: LayoutInflater) = inflateBinding(inflater)

    override fun initView() {
        WindowUtils.setImmersive(this, true)
        StatusBarUtils.fitStatusBar(this, binding.viewStatusBar)
        // Nothing below runs without both values, including every click listener.
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(fileType)) {
            return
        }
        // The check above means both values are non-empty here.
        fileName = viewModel.parseScanName(filePath!!, fileType!!)

        val icon = ContextCompat.getDrawable(this, com.obraren.module_launch.R.mipmap.icon_edit_file_name)
        // setCompoundDrawables draws nothing for a drawable with empty bounds, so the bounds are
        // set to the icon's own size first.
        icon?.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight)
        binding.titleBar.tvTitle.setCompoundDrawables(null, null, icon, null)
        binding.titleBar.tvTitle.compoundDrawablePadding = 5
        binding.titleBar.tvTitle.text = fileName
        binding.titleBar.viewRight.show()
        // The literal comes first so a null fileType compares as false instead of throwing.
        if ("excel" == fileType) {
            //  excel
            binding.tvTranslate.hide()
            binding.tvTextScan.hide()
            binding.tvEdit.show()
            setPageName("文件详情页")
        } else {
            setPageName("图片详情页")
            binding.tvTranslate.show()
            binding.tvTextScan.show()
            binding.tvEdit.hide()
        }

        loadPreview()

        binding.titleBar.tvTitle.setOnClickListener { view ->
            binding.titleBar.tvTitle.isEnabled = false
            ChangeFileNameDialog(fileName!!, {
                binding.titleBar.tvTitle.isEnabled = true
            }) { newName ->
                applyRename(newName)
                // Tracked after applyRename returns, whether or not the rename succeeded.
                StatisticsTracker.track("app_activity", "activity_name", pageName, "object_string", "保存重命名")
            }.show(supportFragmentManager, "ChangeFileNameDialog")
            // Fires when the dialog opens, before the user enters anything.
            StatisticsTracker.track("app_activity", "activity_name", pageName, "object_string", "点击重命名")
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        binding.tvShare.setOnClickListener { view ->
            if (fileType == "excel") {
                FileShareHelper.shareExcelFile(this, filePath!!, "文件不存在哦")
            } else {
                FileShareHelper.shareFile(this, filePath!!, "文件不存在哦")
            }
            StatisticsTracker.track("app_activity", "activity_name", pageName, "object_string", "点击分享")
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        binding.tvDelete.setOnClickListener { view ->
            if (TextUtils.isEmpty(filePath)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return@setOnClickListener
            }
            // On success, listeners for the refresh key get the deleted path before the page
            // closes. On failure the page stays open so the user can try again.
            if (FileUtils.delete(filePath)) {
                EventBus2.post("key_refresh_file_modify_list", filePath)
                ToastUtils.showShort("删除成功")
                finish()
            } else {
                ToastUtils.showShort("删除失败，请重试")
            }
            StatisticsTracker.track("app_activity", "activity_name", pageName, "object_string", "点击删除")
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.titleBar.ivBack.setOnClickListener { view ->
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.tvTranslate.setOnClickListener { view ->
            val itemBean = TranslateItemBean(
                "自动检测",
                "auto",
                "zh"
            )
            // Navigation and finish run only if runWithMember invokes this block; the click is
            // recorded either way. The crop screen gets the image path, the "translate" mode and
            // an auto-detect-to-"zh" language pair, and this page closes behind it.
            UnlockMemberProcess.runWithMember(WeakReference(this)) {
                ARouter.getInstance()
                    .build("/scanner/ScanCropActivity")
                    .withString("mPath", filePath!!)
                    .withString("mScaleType", "translate")
                    .withString("scanTypeText", "翻译")
                    .withParcelable("mTranslateItemBean", itemBean)
                    .withString("mWidth", "")
                    .withString("mHeight", "")
                    .navigation()
                finish()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.tvTextScan.setOnClickListener { view ->
            UnlockMemberProcess.runWithMember(WeakReference(this)) {
                // Same flow as translate, but in "text" mode with a null language bean.
                ARouter.getInstance()
                    .build("/scanner/ScanCropActivity")
                    .withString("mPath", filePath!!)
                    .withString("mScaleType", "text")
                    .withString("scanTypeText", "文字识别")
                    .withParcelable("mTranslateItemBean", null)
                    .withString("mWidth", "")
                    .withString("mHeight", "")
                    .navigation()
                finish()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        binding.tvEdit.setOnClickListener { view ->
            FileShareHelper.shareFile(this, filePath!!, "文件不存在哦")
            StatisticsTracker.track("app_activity", "activity_name", pageName, "object_string", "点击编辑")
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        binding.ivPreview.setOnClickListener { view ->
            if (fileType == "excel") {
                // A preview tap does something only for excel files; image previews ignore it.
                viewModel.openFileExternally(filePath!!, this)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    private fun loadPreview() {
        if ("excel" == fileType) {
            binding.ivPreview.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    com.image.scanner.R.mipmap.icon_file_scan_default
                )
            )
        } else {
            if (TextUtils.isEmpty(filePath)) {
                return
            }
            // decodeFile returns null for a file it cannot read, and a null bitmap leaves the view
            // empty.
            val bitmap = BitmapFactory.decodeFile(filePath)
            binding.ivPreview.setImageBitmap(bitmap)
        }
    }

    private fun applyRename(newName: String) {
        // Certificates take one view-model rename method; all other types take the other.
        val success = if (fileType == "certificate") {
            viewModel.renameKeepPrefix(newName)
        } else {
            viewModel.renameWithinName(newName)
        }
        // The refresh event carries the old path, because filePath is replaced with the view
        // model's file path only afterwards. From then on, share, delete and crop use the renamed
        // file.
        if (success) {
            EventBus2.post("key_refresh_file_modify_list", filePath)
            binding.titleBar.tvTitle.text = newName
            fileName = newName
            filePath = viewModel.getFile().absolutePath
            ToastUtils.showShort("修改成功")
        } else {
            ToastUtils.showShort("修改失败，请重试")
        }
    }

    protected fun inflateBinding(inflater: LayoutInflater) =
        ActivityScanFileListDetailBinding.inflate(inflater)

    /**
     * Nothing to load; all setup happens in initView.
     */
    override fun initData() {}
}
