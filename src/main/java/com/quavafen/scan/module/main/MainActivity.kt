/*
 * Main screen with three tabs over a ViewPager. The first and third pages come from ARouter
 * routes, and an empty Fragment fills the centre slot. The tab view is wired to both the pager and
 * its adapter, then given the tab beans. An optional tabName extra chooses the starting page by
 * title.
 */
package com.quavafen.scan.module.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.scan.databinding.ActivityMainBinding
import com.quavafen.scan.module.main.adapter.MainSectionsPagerAdapter
import com.quavafen.scan.module.main.bean.MainTabBean

@Route(path = "/main/MainPage")
class MainActivity : AppCompatActivity() {

    @Autowired
    @JvmField
    var tabName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Injection must run before tabName is read further down.
        ARouter.getInstance().inject(this)

        // The centre tab's title is hidden (empty); its icon stands for it.
        val beans = listOf(
            MainTabBean(0, "首页", icon("icon_main_tab_home_selected"), icon("icon_main_tab_home_unselect")),
            MainTabBean(1, "", icon("icon_main_tab_scan_selected"), icon("icon_main_tab_scan_unselect"), true),
            MainTabBean(2, "工具", icon("icon_main_tab_tools_selected"), icon("icon_main_tab_tools_unselect"))
        )
        // This order matches the beans, so tab i always pairs with page i.
        val fragments = listOf(
            ARouter.getInstance().build("/module_launch/ScanMainFragment").navigation() as Fragment,
            Fragment(),
            ARouter.getInstance().build("/module_launch/ScanFormatFragment").navigation() as Fragment
        )
        val adapter = MainSectionsPagerAdapter(supportFragmentManager, fragments)
        binding.viewPager.adapter = adapter
        binding.tabView.setupWithViewPager(binding.viewPager)
        binding.tabView.setFragmentAdapter(adapter)
        binding.tabView.setTabBeans(beans)

        // Matches by title: tabName "工具" picks index 2. A null or empty tabName matches nothing
        // and the first page stays, so the centre tab's blank title can never be chosen.
        val index = beans.indexOfFirst { !tabName.isNullOrEmpty() && it.title == tabName }
        if (index >= 0) {
            binding.viewPager.currentItem = index
        }
    }

    /**
     * Builds an android.resource URI string for a mipmap in a fixed package; the tab beans take
     * strings, not resource ids.
     */
    private fun icon(name: String) = "android.resource://com.dwind.defecti/mipmap/$name"
}
