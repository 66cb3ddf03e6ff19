package com.obraren.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obraren.bean.ScanFileListBean
import com.obraren.module_launch.R

/** Nested grid of one file group: icon by scan type, title = file name without extension. */
class ScanFileDetailPerAdapter(datas: MutableList<ScanFileListBean>) :
    BaseQuickAdapter<ScanFileListBean, BaseViewHolder>(R.layout.item_scan_file, datas) {

    override fun convert(helper: BaseViewHolder, item: ScanFileListBean) {
        helper.setImageResource(R.id.iv_bg, if (item.scanType == "excel") R.mipmap.icon_excel else R.mipmap.icon_png)
        helper.setText(R.id.tv_title, item.file?.nameWithoutExtension)
    }
}
