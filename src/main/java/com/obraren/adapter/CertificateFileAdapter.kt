/*
 * Shows certificate scan results as cards, each with an icon and a title cut from the file name.
 * Rows of type "more" that have no file get a blank title.
 */
package com.obraren.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obraren.bean.ScanFileItemBean
import com.obraren.module_launch.R

class CertificateFileAdapter(datas: MutableList<ScanFileItemBean>) : BaseQuickAdapter<ScanFileItemBean, BaseViewHolder>(R.layout.item_scan_certificate,datas) {

    /**
     * This is a separate reference from the list given to the base constructor, and setDatas
     * reassigns only this field.
     */
    private var datas: MutableList<ScanFileItemBean> = datas

    override fun convert(holder: BaseViewHolder, item: ScanFileItemBean) {
bindItem(holder, item)
    }

    protected fun bindItem(helper: BaseViewHolder, item: ScanFileItemBean) {
        helper.setImageResource(R.id.iv_bg,item.icon)
        item.file?.let {
            val fileName = it.name
            // The title runs from after the second underscore to the last dot, so "a_b_title.jpg"
            // gives substring(4, 9), which is "title".
            val title = fileName.substring(fileName.indexOf("_", fileName.indexOf("_")+1)+1,fileName.lastIndexOf("."))
            helper.setText(R.id.tv_title,title)
        }
        // Clears a title left behind by a recycled row.
        if(item.file==null&&item.fileType=="more"){
            helper.setText(R.id.tv_title,"")
        }
    }

    fun getDatas(): MutableList<ScanFileItemBean> {
        return datas
    }

    fun setDatas(datas: MutableList<ScanFileItemBean>) {
        this.datas=datas
    }


}
