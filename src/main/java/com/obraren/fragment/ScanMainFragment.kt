/*
 * Builds the scanner home screen: a grid of scan types, a row of header shortcut buttons, an image
 * banner and a recent-use list, each of which opens ScanCameraActivity with a type string such as
 * "file" or "excel". Every launch path also writes an entry through RecentScanStore and reports a
 * StatisticsTracker event under the "首页" activity name. initView wires the lists and the banner
 * once, and onResume rereads RecentScanStore so entries added before leaving the screen appear on
 * return. Membership state arrives both from MemberManager in initData and from the
 * "event_refresh_is_member" bus event, and both routes toggle tvMemberTip and the shared
 * tipAnimation field.
 */
package com.obraren.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.bumptech.glide.Glide
import com.image.scanner.ScanCameraActivity
import com.image.scanner.util.StatisticsTracker
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.stepaward.base.utils.ext.hide
import com.web.NormalWebViewActivity
import com.obraren.adapter.ScanMainAdapter
import com.obraren.adapter.ScanRecentAdapter
import com.obraren.bean.BannerBean
import com.obraren.bean.ScanItemBean
import com.obraren.module_launch.R
import com.obraren.module_launch.databinding.FragmentScanMainBinding
import com.obraren.tool.base.ext.remove
import com.obraren.tool.base.ext.show
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.core.bus.EventBus2
import com.obraren.tool.utils.StatusBarUtils
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import unnamed.MemberManager
import unnamed.RecentScanStore

/**
 * 扫描首页
 */
@Route(path = "/module_launch/ScanMainFragment")
class ScanMainFragment : AbstractFragment<FragmentScanMainBinding>() {

    /**
     * Held so the grid click listener can look up the tapped entry by its position.
     */
    private var scanAdapter: ScanMainAdapter? = null
    /**
     * Kept so refreshRecentList can push fresh data into the same adapter on every resume.
     */
    private var recentAdapter: ScanRecentAdapter? = null
    /**
     * Overwritten with the grid entry on every tap, before navigation starts.
     */
    private var selectedItem: ScanItemBean? = null
    /**
     * The floating animation on tvMemberTip, or null when the tip is hidden; it is cancelled and
     * cleared on member state and in onDestroy.
     */
    private var tipAnimation: Animation? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentScanMainBinding {
        return inflateBinding(inflater, container)
    }

    override fun initData() {
        // The two member callbacks write to viewBinding, so they rely on the binding being
        // available when they run.
        loadMemberInfo()
    }

    override fun initView() {
        // Pads statusView through StatusBarUtils so the header content sits clear of the status
        // bar.
        StatusBarUtils.fitStatusBar(requireContext(), viewBinding.statusView)
        viewBinding.tvAppName.text = AppUtils.getAppName()

        // The header buttons bypass the grid and build their own recent entries in their handlers.
        viewBinding.llMember.setOnClickListener { onMemberClick(it) }
        viewBinding.llFileScan.setOnClickListener { onFileScanClick(it) }
        viewBinding.llTextScan.setOnClickListener { onTextScanClick(it) }
        viewBinding.llExcelScan.setOnClickListener { onExcelScanClick(it) }
        viewBinding.llTranslate.setOnClickListener { onTranslateClick(it) }

        // initRecentAdapter must run here, because refreshRecentList in onResume only updates the
        // recentAdapter created there.
        initScanList()
        initRecentAdapter()
        initBanner()

        // 监听会员状态变化
        EventBus2.observe("event_refresh_is_member", this, object : Observer<Int> {
            // Only the value 0 counts as non-member; any other integer is treated as member.
            override fun onChanged(isMember: Int) {
                if (isMember == 0) { // 非会员
                    viewBinding.tvMemberTip.show()
                    startTipAnimation()

                } else {// 会员
                    viewBinding.tvMemberTip.hide()
                    // Cancelling before clearing the field stops the running animation on the
                    // view, not just the reference to it.
                    tipAnimation?.cancel()
                    tipAnimation = null

                }
            }
        })
    }



    /**
     * 初始化首页扫描类型列表
     */
    private fun initScanList() {
        // Nine fixed entries; the first field is the type key passed to ScanCameraActivity and
        // matched in addRecentItem, and showBadge is false for all of them.
        val scanList = ArrayList<ScanItemBean>()
        scanList.add(ScanItemBean("file", "文件扫描", "比打印机更清晰", false, com.image.scanner.R.mipmap.icon_scan_main_file))
        scanList.add(ScanItemBean("text", "文字识别", "一件复制到文档", false, com.image.scanner.R.mipmap.icon_scan_main_txt))
        scanList.add(ScanItemBean("excel", "表格识别", "生成Excel文档", false, com.image.scanner.R.mipmap.icon_scan_excel))
        scanList.add(ScanItemBean("certificate", "证件扫描", "生成A4复印件", false, com.image.scanner.R.mipmap.icon_scan_id_card))
        scanList.add(ScanItemBean("translate", "翻译", "一键全文翻译", false, com.image.scanner.R.mipmap.icon_scan_translate))
        scanList.add(ScanItemBean("count", "计数", "拍照统计数量", false, com.image.scanner.R.mipmap.icon_scan_count))
        scanList.add(ScanItemBean("common", "万物识别", "识别眼前万物", false, com.image.scanner.R.mipmap.icon_scan_common))
        scanList.add(ScanItemBean("fiximage", "照片修复", "修复模糊记忆", false, com.image.scanner.R.mipmap.icon_scan_fix_image))
        scanList.add(ScanItemBean("distance", "面积测量", "精准测量长宽高", false, com.image.scanner.R.mipmap.icon_scan_distance))

        // The host must be an AppCompatActivity, otherwise this cast throws ClassCastException.
        val activity = getActivity() as AppCompatActivity
        scanAdapter = ScanMainAdapter(activity, scanList)
        scanAdapter?.setOnItemClickListener { _, _, position ->
            val item = scanAdapter?.getItem(position)
            if (item != null) {
                selectedItem = item
                // A "format_word" entry opens the main page on the tab named "工具" through ARouter;
                // every other type opens the camera with item.type.
                if (item.type == "format_word") {
                    ARouter.getInstance()
                        .build("/main/MainPage")
                        .withString("tabName", "工具")
                        .navigation()
                } else {
                    ScanCameraActivity.start(requireContext(), item.type)
                }
                // Grid taps store a copy with the recent-list icon via addRecentItem, while
                // recent-list taps re-add the entry unchanged.
                addRecentItem(item)
                // The event label drops "识别" from the title: "文字识别" becomes "点击文字", while "文件扫描"
                // stays "点击文件扫描".
                StatisticsTracker.track(
                    "app_activity",
                    "activity_name", "首页",
                    "activity_state", ("点击" + item.title.replace("识别", ""))
                )
            }
        }
        viewBinding.rvScanItems.adapter = scanAdapter
    }

    /**
     * 初始化最近使用列表
     */
    private fun initRecentAdapter() {
        // Only an initial snapshot; onResume replaces it through refreshRecentList.
        val recentList = RecentScanStore.recent()
        recentAdapter = ScanRecentAdapter(recentList)
        recentAdapter?.setOnItemClickListener { _, _, position ->
            val item = recentAdapter?.getItem(position)
            if (item != null) {
                if (item.type == "format_word") {
                    ARouter.getInstance()
                        .build("/main/MainPage")
                        .withString("tabName", "工具")
                        .navigation()
                } else {
                    ScanCameraActivity.start(requireContext(), item.type)
                }
                // The entry already carries its recent icon, so it is stored as is rather than
                // going through addRecentItem.
                RecentScanStore.add(item)
                // Same label rule plus a suffix, e.g. "表格识别" gives "点击表格-最近使用".
                StatisticsTracker.track(
                    "app_activity",
                    "activity_name", "首页",
                    "activity_state", ("点击" + item.title.replace("识别", "") + "-最近使用")
                )
            }
        }
        viewBinding.rvRecentItems.adapter = recentAdapter
        // Declares that row contents do not change the RecyclerView's own size, letting it skip
        // relayout of itself on updates.
        viewBinding.rvRecentItems.setHasFixedSize(true)
    }

    /**
     * 初始化 Banner
     */
    private fun initBanner() {
        // Each banner pairs a scan type with an image; scanType picks the camera type and
        // img is loaded by Glide.
        val banners = ArrayList<BannerBean>()
        banners.add(BannerBean("file", R.mipmap.banner_file))
        banners.add(BannerBean("excel", R.mipmap.banner_excel))

        val adapter = object : BannerImageAdapter<BannerBean>(banners) {
            override fun onBindView(holder: BannerImageHolder?, data: BannerBean, position: Int, size: Int) {
                holder?.itemView?.let { view ->
                    Glide.with(view).load(data.img).into(holder.imageView)
                    view.setOnClickListener {
                        // Any value other than "file" falls into the excel branch, so a new banner
                        // type would also open the table scan unless this branch changes.
                        if (data.scanType == "file") {
                            ScanCameraActivity.start(requireContext(), "file")
                            StatisticsTracker.track(
                                "app_activity",
                                "activity_name", "首页",
                                "activity_state", "点击文件扫描-banner"
                            )
                        } else {
                            ScanCameraActivity.start(requireContext(), "excel")
                            StatisticsTracker.track(
                                "app_activity",
                                "activity_name", "首页",
                                "activity_state", "点击表格识别-banner"
                            )
                        }
                        // Reports the click to Sensors auto tracking, which a lambda listener does
                        // not get on its own.
                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                }
            }
        }
        // Slides change every 3000 ms, and registering the fragment as lifecycle observer lets the
        // banner follow the fragment's lifecycle.
        viewBinding.banner
            .setAdapter(adapter)
            .setLoopTime(3000)
            .start()
            .addBannerLifecycleObserver(this)
    }

    override fun onResume() {
        super.onResume()
        // Rereading on every resume picks up entries added just before leaving for the camera or
        // web page.
        refreshRecentList()
    }

    /**
     * 刷新最近使用列表
     */
    private fun refreshRecentList() {
        val recentList = RecentScanStore.recent()
        // An empty store removes the whole llRecent section rather than showing an empty list.
        if (recentList.isNotEmpty()) {
            viewBinding.llRecent.show()
            // The new list goes in through setNewData, then notifyDataSetChanged redraws every row, since
            // no per-item diff is computed.
            recentAdapter?.setNewData(recentList)
            recentAdapter?.notifyDataSetChanged()
        } else {
            viewBinding.llRecent.remove()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The animation repeats forever, so it is cancelled here along with the fragment.
        tipAnimation?.cancel()
        tipAnimation = null
    }

    /**
     * 加载会员状态信息
     */
    private fun loadMemberInfo() {
        // The first callback receives a Boolean; the second does nothing, so when it fires
        // tvMemberTip keeps whatever state it already had.
        MemberManager.queryMemberStatus(
            { isMember ->
                if (isMember) {
                    // 会员：隐藏提示并停止动画
                    viewBinding.tvMemberTip.hide()
                    tipAnimation?.cancel()
                    tipAnimation = null
                } else {
                    // 非会员：显示提示并开始动画
                    viewBinding.tvMemberTip.show()
                    startTipAnimation()
                }
            },
            {
            }
        )
    }

    /**
     * 添加扫描项到最近使用
     */
    private fun addRecentItem(item: ScanItemBean) {
        // Copies type, title, desc and badge, swapping only the icon for its recent-list variant;
        // "format_word" takes the scanner module's format icon, and any unknown type falls to the
        // distance icon.
        val recentItem = when (item.type) {
            "file" -> ScanItemBean(item.type, item.title, item.desc, item.showBadge, R.mipmap.icon_recent_file)
            "certificate" -> ScanItemBean(item.type, item.title, item.desc, item.showBadge, R.mipmap.icon_recent_certificate)
            "text" -> ScanItemBean(item.type, item.title, item.desc, item.showBadge, R.mipmap.icon_recent_text)
            "excel" -> ScanItemBean(item.type, item.title, item.desc, item.showBadge, R.mipmap.icon_recent_excel)
            "translate" -> ScanItemBean(item.type, item.title, item.desc, item.showBadge, R.mipmap.icon_recent_translate)
            "count" -> ScanItemBean(item.type, item.title, item.desc, item.showBadge, R.mipmap.icon_recent_count)
            "common" -> ScanItemBean(item.type, item.title, item.desc, item.showBadge, R.mipmap.icon_recent_common)
            "fiximage" -> ScanItemBean(item.type, item.title, item.desc, item.showBadge, R.mipmap.icon_recent_fix_image)
            "format_word" -> ScanItemBean(item.type, item.title, item.desc, item.showBadge, com.image.scanner.R.mipmap.icon_scan_main_format)
            else -> ScanItemBean(item.type, item.title, item.desc, item.showBadge, R.mipmap.icon_recent_distance)
        }
        // Whatever the type, exactly one entry is added per grid tap.
        RecentScanStore.add(recentItem)
    }

    protected fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentScanMainBinding {
        return FragmentScanMainBinding.inflate(inflater)
    }

    @SensorsDataInstrumented
    private fun onFileScanClick(view: View) {
        // Header buttons build their own entries, so text differs from the grid entry of the same
        // type, e.g. "文件识别" here against "文件扫描" in the grid; this one also keeps the grid icon
        // instead of a recent icon.
        val item = ScanItemBean("file", "文件识别", "比打印机扫描更清晰", false, com.image.scanner.R.mipmap.icon_scan_main_file)
        RecentScanStore.add(item)
        ScanCameraActivity.start(requireContext(), "file")
        StatisticsTracker.track(
            "app_activity",
            "activity_name", "首页",
            "activity_state", "点击文件扫描-头部"
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onMemberClick(view: View) {
        // Opens the member web page first, then records the event.
        openMemberPage()
        StatisticsTracker.track(
            "app_activity",
            "activity_name", "首页",
            "activity_state", "点击会员"
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 打开会员页面
     */
    private fun openMemberPage() {
        val intent = Intent(requireContext(), NormalWebViewActivity::class.java)
        // The page is MemberManager.getServerHost() plus an entrance query parameter, shown full screen
        // with no title bar.
        intent.putExtra("htmlUrl", "${MemberManager.getServerHost()}?entrance=我的页-会员入口")
        intent.putExtra("showTitle", false)
        intent.putExtra("isFullScreen", true)
        startActivity(intent)
    }

    @SensorsDataInstrumented
    private fun onTextScanClick(view: View) {
        // Unlike the file header button, this entry uses the recent-list icon directly.
        val item = ScanItemBean("text", "文字识别", "一件复制文档内容", false, R.mipmap.icon_recent_text)
        RecentScanStore.add(item)
        ScanCameraActivity.start(requireContext(), "text")
        StatisticsTracker.track(
            "app_activity",
            "activity_name", "首页",
            "activity_state", "点击文字识别-头部"
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onExcelScanClick(view: View) {
        // The desc text here differs from the grid's excel entry, so the recent list shows
        // whichever version was added.
        val item = ScanItemBean("excel", "表格识别", "一键导出Excel", false, R.mipmap.icon_recent_excel)
        RecentScanStore.add(item)
        ScanCameraActivity.start(requireContext(), "excel")
        StatisticsTracker.track(
            "app_activity",
            "activity_name", "首页",
            "activity_state", "点击表格识别-头部"
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onTranslateClick(view: View) {
        // Same texts as the grid's translate entry, but with the recent-list icon already set.
        val item = ScanItemBean("translate", "翻译", "一键全文翻译", false, R.mipmap.icon_recent_translate)
        RecentScanStore.add(item)
        ScanCameraActivity.start(requireContext(), "translate")
        StatisticsTracker.track(
            "app_activity",
            "activity_name", "首页",
            "activity_state", "点击翻译-头部"
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 启动提示文本上下浮动动画
     */
    private fun startTipAnimation() {
        // Moves the tip from 0 to 20 pixels down over 1000 ms; with REVERSE and INFINITE below it
        // swings back up, so one full cycle takes 2 seconds.
        tipAnimation = TranslateAnimation(0f, 0f, 0f, 20f).apply {
            duration = 1000
        }
        // A quadratic Bezier from (0,0) to (1,1) with control point (0.5,0), so movement starts
        // slowly and speeds up toward each end.
        tipAnimation?.interpolator = PathInterpolatorCompat.create(0.5f, 0f)
        tipAnimation?.repeatMode = Animation.REVERSE
        tipAnimation?.repeatCount = Animation.INFINITE
        // Each call builds a new animation and replaces the field, so only the latest instance is
        // reachable for cancelling.
        viewBinding.tvMemberTip.startAnimation(tipAnimation)
    }
}
