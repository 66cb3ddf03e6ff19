/*
 * Binds each scan item of one format to an item_scan_format_detail row. The list given to the
 * constructor feeds the base adapter and is also kept in datas. For each visible row, the base
 * adapter calls convert, which hands off to bindItem to pass the item's title and icon, with the
 * tv_scan_title and iv_scan ids, to the holder.
 */
package com.obraren.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obraren.bean.ScanItemBean
import com.obraren.module_launch.R

/**
 * <p>
 *  Shows the scan items of a format with title and image.
 * </p >
 */
class ScanFormatDetailAdapter(datas: MutableList<ScanItemBean>) :
    BaseQuickAdapter<ScanItemBean, BaseViewHolder>(R.layout.item_scan_format_detail, datas) {

    /**
     * Scan items passed to the adapter. Assigning replaces only this property's reference, and
     * nothing here passes the new list to the base adapter or asks it to redraw.
     */
    var datas: MutableList<ScanItemBean> = datas

    override fun convert(helper: BaseViewHolder, item: ScanItemBean) {
        bindItem(helper, item)
    }

    protected open fun bindItem(helper: BaseViewHolder, item: ScanItemBean) {
        helper.setText(R.id.tv_scan_title, item.title)
        helper.setImageResource(R.id.iv_scan, item.icon)
    }
}
