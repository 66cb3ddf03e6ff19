/*
 * Shows scan formats as titled sections, each holding a nested grid of scan items. A tapped item
 * of type "format_word" goes to the main page's tool tab, and any other item opens the camera with
 * its type.
 */
package com.obraren.adapter

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.image.scanner.ScanCameraActivity
import com.obraren.bean.ScanFormatBean
import com.obraren.module_launch.R

class ScanFormatAdapter(datas: MutableList<ScanFormatBean>) :
    BaseQuickAdapter<ScanFormatBean, BaseViewHolder>(
        R.layout.item_scan_format,
        datas
    ) {
    /**
     * Changing this field through setDatas does not touch the base adapter's own list.
     */
    private var datas: MutableList<ScanFormatBean> = datas
    override fun convert(holder: BaseViewHolder, item: ScanFormatBean) {
        bindItem(holder, item)
    }

    /**
     * A new nested adapter is built each time a section is bound.
     */
    protected fun bindItem(helper: BaseViewHolder, item: ScanFormatBean) {
        helper.setText(R.id.tv_title, item.scanTitle)
        val rvList = helper.getView(R.id.rv_list) as RecyclerView
        val adapter = ScanFormatDetailAdapter(item.scanItemList)
        adapter.setOnItemClickListener { _, view, i ->
            val item = adapter.getItem(i)
            if (item!=null){
                if (item.type=="format_word"){
                    // The route passes the tab name as a string extra.
                    ARouter.getInstance()
                        .build("/main/MainPage")
                        .withString("tabName","工具")
                        .navigation()
                }else{
                    // The item's type string is passed to the camera so it knows which scan mode
                    // to start.
                    ScanCameraActivity.start(mContext,item.type)
                }
            }
        }
        rvList.adapter = adapter
        rvList.setHasFixedSize(true)
    }

    fun getDatas(): MutableList<ScanFormatBean> {
        return datas
    }

    fun setDatas(datas: MutableList<ScanFormatBean>) {
        this.datas = datas
    }

}
