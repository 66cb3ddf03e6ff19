/*
 * Fills the main page's grid of scan entries from item_main_scan rows. The base adapter calls
 * convert for each visible row, and convert hands off to bindItem. bindItem passes title,
 * description and icon to the holder, sets each row's start margin by position and shows or hides
 * the tip image. The row's layout params are cast to GridLayoutManager.LayoutParams, so the list
 * needs a GridLayoutManager, and mActivity supplies the resources for the margin size.
 */
package com.obraren.adapter

import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quavafen.stepaward.base.utils.ext.hide
import com.obraren.bean.ScanItemBean
import com.obraren.module_launch.R
import com.obraren.tool.base.ext.show

/**
 * <p>
 *  Shows the scan entries of the main page in a grid.
 * </p >
 */
class ScanMainAdapter(private val mActivity: AppCompatActivity, datas: MutableList<ScanItemBean>) :
    BaseQuickAdapter<ScanItemBean, BaseViewHolder>(R.layout.item_main_scan, datas) {

    /**
     * Scan items passed to the adapter
     */
    var datas: MutableList<ScanItemBean> = datas

    override fun convert(helper: BaseViewHolder, item: ScanItemBean) {
        bindItem(helper, item)
    }

    protected open fun bindItem(helper: BaseViewHolder, item: ScanItemBean) {
        helper.setText(R.id.tv_title, item.title)
        helper.setText(R.id.tv_desc, item.desc)
        helper.setImageResource(R.id.iv_icon, item.icon)
        // Missing layout params fail the cast with a NullPointerException, and params of any other
        // type with a ClassCastException.
        val lp = helper.itemView.layoutParams as GridLayoutManager.LayoutParams
        // items at odd positions get a start margin
        if (helper.layoutPosition % 2 == 0) {
            // The margin is reset rather than left alone because holders are reused:
            // layoutPosition 4 gets 0 even if its view last showed position 3 with the base_dp_12
            // offset.
            lp.setMarginStart(0)
        } else {
            lp.setMarginStart(mActivity.resources.getDimensionPixelOffset(com.tools.base.R.dimen.base_dp_12))
        }

        // Assigning the params back makes the view pick up the changed margin on its next layout
        // pass.
        helper.itemView.layoutParams = lp

        val mTipView = helper.getView<ImageView>(R.id.iv_tip)
        // Both branches are needed for the same reuse reason, so that a tip shown for an earlier
        // item never carries over to this one.
        if (item.showBadge) {
            mTipView.show()
        } else {
            mTipView.hide()
        }
    }
}
