/*
 * Shows scanned files as cards, each with an icon and a title taken from the file name.
 */
package com.obraren.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obraren.bean.ScanFileItemBean
import com.obraren.module_launch.R

class ScanFileAdapter (datas: MutableList<ScanFileItemBean>) : BaseQuickAdapter<ScanFileItemBean, BaseViewHolder>(R.layout.item_scan_file,datas) {

    /**
     * This is a separate reference from the base adapter's list, and setDatas reassigns only this
     * field.
     */
    private var datas: MutableList<ScanFileItemBean> = datas

    override fun convert(holder: BaseViewHolder, item: ScanFileItemBean) {
bindItem(holder, item)
    }

    protected fun bindItem(helper: BaseViewHolder, item: ScanFileItemBean) {
        helper.setImageResource(R.id.iv_bg,item.icon)
        // The title runs from after the first underscore to the first dot, so "scan_doc.pdf" gives
        // substring(5, 8), which is "doc". A null file makes the whole expression null.
        helper.setText(R.id.tv_title,item.file?.name?.substring(item.file!!.name.indexOf("_")+1,item.file!!.name.indexOf("."))
        )
    }

    fun getDatas(): MutableList<ScanFileItemBean> {
        return datas
    }

    fun setDatas(datas: MutableList<ScanFileItemBean>) {
        this.datas=datas
    }


}
