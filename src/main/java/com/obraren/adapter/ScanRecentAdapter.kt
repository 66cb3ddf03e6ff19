/*
 * Lists recently used scan items in item_main_recent_used rows. The constructor's list feeds the
 * base adapter and is also held in datas. For each visible row, the base adapter calls convert,
 * which hands off to bindItem to pass the item's title and icon, with the tv_scan_title and
 * iv_scan ids, to the holder.
 */
package com.obraren.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obraren.bean.ScanItemBean
import com.obraren.module_launch.R

/**
 * <p>
 *  Shows the recently used scan items.
 * </p >
 */
class ScanRecentAdapter(datas: MutableList<ScanItemBean>) :
    BaseQuickAdapter<ScanItemBean, BaseViewHolder>(R.layout.item_main_recent_used, datas) {

    /**
     * Scan items passed to the adapter. Assigning swaps only this property's reference, and
     * nothing here hands the new list to the base adapter.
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
