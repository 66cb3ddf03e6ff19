/*
 * Shows a list of scan formats under a tab bar and a bobbing membership tip that only non-members
 * see. initView sets up the status bar, fills the tabs from the view model, attaches the list
 * adapter and opens a web page when the member entrance is tapped. initData listens on the event
 * bus for an Int member flag: 0 shows the tip and starts an endless up-and-down animation, and any
 * other value hides it and drops the animation. The animation field is shared by the bus handler,
 * startTipAnimation and onDestroy, and each of them cancels or replaces it.
 */
package com.obraren.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.google.android.material.tabs.TabLayout
import com.quavafen.stepaward.base.utils.ext.hide
import com.web.NormalWebViewActivity
import com.obraren.adapter.FragmentAdapter
import com.obraren.adapter.ScanFormatAdapter
import com.obraren.module_launch.databinding.FragmentScanFormatBinding
import com.obraren.tool.base.ext.show
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.core.bus.EventBus2
import com.obraren.tool.utils.StatusBarUtils
import com.obraren.tool.utils.WindowUtils
import com.obraren.viewmodel.ScanFormatViewModel
import unnamed.MemberManager

/**
 * The router builds this fragment from this path.
 */
@Route(path = "/module_launch/ScanFormatFragment")
class ScanFormatFragment : AbstractFragment<FragmentScanFormatBinding>() {

    private var scanFormatAdapter: ScanFormatAdapter? = null
    private var fragmentAdapter: FragmentAdapter? = null

    // 用于处理Tab选中事件的内部类
    class TabSelectionListener : TabLayout.OnTabSelectedListener {
        /**
         * Attached by initTabLayout; tab events change nothing on this screen.
         */
        override fun onTabSelected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    /**
     * Created on first access and scoped to this fragment; initTabLayout runs first in initView,
     * so the model exists before setupAdapter reads from it.
     */
    private val viewModel: ScanFormatViewModel by lazy {
        ViewModelProvider(this).get(ScanFormatViewModel::class.java)
    }


    /**
     * The format list is read once, so later changes in the view model reach the list only if the
     * adapter is built again.
     */
    private fun setupAdapter() {
        val list = viewModel.getScanFormats()
        scanFormatAdapter = ScanFormatAdapter(list.toMutableList()).also {
            viewBinding.recyclerView.adapter = it
        }
        // Tells RecyclerView that item changes never resize the list itself, so it can skip a full
        // relayout.
        viewBinding.recyclerView.setHasFixedSize(true)
    }

    /**
     * Tabs are added before the listener is registered, so selecting the first tab while filling
     * the bar is not reported to it.
     */
    private fun initTabLayout() {
        //直接调用 ViewModel 的方法来填充 TabLayout
        viewModel.addTabs(viewBinding.tabLayout)

        // 为TabLayout设置选中监听器
        viewBinding.tabLayout.addOnTabSelectedListener(TabSelectionListener())
    }

    override fun initData() {
        // Observed with this fragment as the lifecycle owner; 0 means non-member and any other
        // value means member.
        EventBus2.observe("event_refresh_is_member", this, Observer<Int> { isMember ->
            if (isMember == 0) {
                //非会员
                viewBinding.tvMemberTip.show()
                // A repeated 0 event builds a new animation, and starting it on the view replaces
                // the old one.
                startTipAnimation()
            } else {
                //会员
                viewBinding.tvMemberTip.hide()
                // Cancelled and cleared so onDestroy and the next start never act on a finished
                // animation.
                animation?.cancel()
                animation = null
            }
        })
    }

    /**
     * Holds the running tip animation, or null when the tip is hidden or the fragment is
     * destroyed.
     */
    private var animation: Animation? = null

    /**
     * Moves the tip from 0 to 20 px down on the y axis with no x movement; with REVERSE and
     * INFINITE, each 1000 ms leg goes down and the next comes back, so one full bob takes 2 s.
     */
    private fun startTipAnimation() {
        // 会员提示上下往复动画
        animation = TranslateAnimation(
            0f,


            0f,
            0f,
            20f
        )

        // A quadratic curve with control point (0.5, 0) starts each leg slowly and speeds up
        // toward its end.
        animation?.run {
            duration = 1000L
            interpolator = PathInterpolatorCompat.create(0.5f, 0.0f)
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
        }

        viewBinding.tvMemberTip.startAnimation(animation)
    }

    override fun initView() {

        WindowUtils.setStatusBarMode(activity, true)
        StatusBarUtils.fitStatusBar(requireContext(), viewBinding.statusBarView)
        viewBinding.tvAppName.text = AppUtils.getAppName()

        initTabLayout()
        //填充Adapter
        setupAdapter()
        viewBinding.memberEntrance.setOnClickListener {
            openMemberPage()
        }
    }


    /**
     * The page URL is the server host followed by an entrance query parameter whose value is
     * appended without encoding.
     */
    private fun openMemberPage() {
        val intent = Intent(requireContext(), NormalWebViewActivity::class.java)
        //参数：连接
        intent.putExtra("htmlUrl", MemberManager.getServerHost() + "?entrance=我的页-会员入口")
        //参数：标题文字
        intent.putExtra("showTitle", false)
        //参数：状态栏是否全屏
        intent.putExtra("isFullScreen", true)
        startActivity(intent)
    }

    /**
     * Inflated without a parent, so root is not used.
     */
    override fun createBinding(inflater: LayoutInflater, root: ViewGroup?): FragmentScanFormatBinding {
        return FragmentScanFormatBinding.inflate(inflater)
    }

    /**
     * The infinite animation is cancelled here so it does not keep running after the fragment is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        animation?.cancel()
        animation = null
    }

}
