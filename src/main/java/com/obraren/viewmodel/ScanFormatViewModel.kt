/*
 * Supplies fixed UI content for the format screen: two fragments and their titles, two tabs, and
 * two groups of scan options. It also scrolls a NestedScrollView to a label. The lists are rebuilt
 * on every call and hold no state. Callers must keep indexes aligned between fragments and titles,
 * and between tabs and groups.
 */
package com.obraren.viewmodel

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModel
import com.google.android.material.tabs.TabLayout
import com.image.scanner.R
import com.obraren.bean.ScanFormatBean
import com.obraren.bean.ScanItemBean
import com.obraren.fragment.ImageFormatFragment
import com.obraren.fragment.PDFFragment
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.utils.TaskUtils

class ScanFormatViewModel : ViewModel() {


    /**
     * Order matters: index 0 is the PDF fragment and index 1 the image fragment, matching the
     * titles in getFormatTitle.
     */
    fun getFormatFragments(): List<AbstractFragment<*>> {
        val fragmentList = ArrayList<AbstractFragment<*>>()

        fragmentList.add(PDFFragment())
        fragmentList.add(ImageFormatFragment())
        return fragmentList
    }

    fun getFormatTitle(index: Int): String {
        val titles = ArrayList<String>()

        titles.add("PDF工具")
        titles.add("图片转文档")
        // Only 0 and 1 are valid; any other index throws IndexOutOfBoundsException.
        return titles[index]
    }

    fun addTabs(tabLayout: TabLayout) {
        // These labels equal the group titles in getScanFormats, in the same order, so tab i can
        // be matched to group i.
        tabLayout.addTab(tabLayout.newTab().setText("拍照扫描"))
        tabLayout.addTab(tabLayout.newTab().setText("万物识别"))
    }

    fun getScanFormats(): List<ScanFormatBean> {
        val data = ArrayList<ScanFormatBean>()

        val scanList = ArrayList<ScanItemBean>().apply {
            // The ids "file" and "certificate" equal ScanFileViewModel.TYPE_FILE and
            // TYPE_CERTIFICATE.
            add(ScanItemBean("file", "文件扫描", "比打印机更清晰", false, R.mipmap.icon_scan_main_file))
            add(ScanItemBean("certificate", "证件扫描", "生成A4复印件", false, R.mipmap.icon_scan_id_card))
            add(ScanItemBean("text", "文字识别", "一件复制到文档", false, R.mipmap.icon_scan_main_txt))
            add(ScanItemBean("translate", "翻译", "一键全文翻译", false, R.mipmap.icon_scan_translate))
        }

        val recognList = ArrayList<ScanItemBean>().apply {
            add(ScanItemBean("common", "通用扫描", "识别眼前万物", false, R.mipmap.icon_format_common))
            add(ScanItemBean("plant", "植物识别", "识别眼前万物", false, R.mipmap.icon_format_plant))
            add(ScanItemBean("animal", "动物扫描", "识别眼前万物", false, R.mipmap.icon_format_animal))
            add(ScanItemBean("dish", "菜品识别", "识别眼前万物", false, R.mipmap.icon_format_dish))
            add(ScanItemBean("wine", "红酒识别", "识别眼前万物", false, R.mipmap.icon_format_wine))
            add(ScanItemBean("currency", "货币识别", "识别眼前万物", false, R.mipmap.icon_format_currency))
            add(ScanItemBean("landmark", "地标识别", "识别眼前万物", false, R.mipmap.icon_format_landmark))
            add(ScanItemBean("logo", "品牌logo识别", "识别眼前万物", false, R.mipmap.icon_format_logo))
        }

        data.add(ScanFormatBean("拍照扫描", scanList))
        data.add(ScanFormatBean("万物识别", recognList))
        return data
    }

    private fun scrollToTextView(view: View, scrollView: NestedScrollView) {
        // view.top is measured from the view's parent. Here the parent is the scroll content, so
        // it is the scroll offset that brings the label to the top.
        scrollView.smoothScrollTo(0, view.top)
    }

    fun scrollToText(nestedScrollView: NestedScrollView, targetText: String) {
        // Only the direct children of the scroll view's first child are searched. If that child is
        // not a LinearLayout, nothing scrolls.
        val childView = nestedScrollView.getChildAt(0)
        if (childView is LinearLayout) {
            val childCount = childView.childCount
            for (i in 0 until childCount) {
                val child = childView.getChildAt(i)
                if (child is TextView && child.text.toString() == targetText) {
                    // The scroll runs through TaskUtils.post, so the label's top is read when the
                    // posted task runs. The break stops the search after the first matching label.
                    TaskUtils.post { scrollToTextView(child, nestedScrollView) }
                    break
                }
            }
        }
    }

}
