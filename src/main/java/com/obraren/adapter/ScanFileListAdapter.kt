/*
 * Renders the saved-file list as a multi-type list whose headers are year, month or scan type, and
 * whose group rows each hold a nested grid of files. Group rows wire their nested items to two
 * actions. One opens a detail screen by route, and the other confirms and deletes the file. A
 * successful delete posts an event carrying the deleted path so listeners can reload. The "date"
 * mode uses year and month headers, and every other mode uses type headers instead.
 */
package com.obraren.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.image.scanner.util.StatisticsTracker
import com.obraren.bean.ScanFileListBean
import com.obraren.dialog.DeleteConfirmDialog
import com.obraren.module_launch.R
import com.obraren.tool.core.bus.EventBus2
import com.obraren.tool.utils.FileUtils
import com.blankj.utilcode.util.ToastUtils
import java.util.Calendar

class ScanFileListAdapter(mShowType:String, datas: MutableList<ScanFileListBean>) : BaseMultiItemQuickAdapter<ScanFileListBean, BaseViewHolder>(datas) {
    private var datas: MutableList<ScanFileListBean> = datas

    /**
     * Only the types registered for the chosen mode can be inflated, so "date" data must not
     * contain type 5, and other modes must not contain types 1 or 2.
     */
    init {
        // view types: 1 year title, 2 month title, 3 per group, 4 more group, 5 type title
        if(mShowType=="date"){
            addItemType(1, R.layout.item_file_list_year)
            addItemType(2, R.layout.item_file_list_month)
            addItemType(3, R.layout.item_file_list_per)
            addItemType(4, R.layout.item_file_list_more)
        }else{
            addItemType(5, R.layout.item_file_list_year)
            addItemType(3, R.layout.item_file_list_per)
            addItemType(4, R.layout.item_file_list_more)
        }

    }

    /**
     * Passes the file's absolute path and scan type to the detail screen, which is reached through
     * ARouter by path string.
     */
    private fun openDetail(bean: ScanFileListBean) {
        ARouter.getInstance()
            .build("/module_launch/ScanFileListDetailActivity")
            .withString("filePath",bean.getFile().absolutePath)
            .withString("fileType",bean.getScanType())
            .navigation()
    }

    private fun showDeleteDialog(bean: ScanFileListBean) {
        // The tracked page name depends on the scan type: "excel" gets one label, and every other
        // type gets the other.
        val pageName = if(bean.getScanType()=="excel") "文件详情页" else "图片详情页"
        StatisticsTracker.track("app_activity","activity_name",pageName,"object_string","点击删除")
        // The block runs only when the user confirms in the dialog.
        val dialog = DeleteConfirmDialog {
            val success = FileUtils.delete(bean.getFile().absolutePath)
            if(success){
                // The event carries the deleted path, and the toast tells whether FileUtils.delete
                // succeeded.
                EventBus2.post("key_refresh_file_modify_list",bean.getFile().absolutePath)
                ToastUtils.showShort("删除成功")
            }else{
                ToastUtils.showShort("删除失败")
            }
            // The confirm event is tracked whether or not the delete succeeded.
            StatisticsTracker.track("app_activity","activity_name",pageName,"object_string","确定删除")

        }
        // The dialog needs a fragment manager, so mContext must be a FragmentActivity.
        dialog.show((this.mContext as FragmentActivity).supportFragmentManager, "DeleteConfirmDialog")
    }


    /**
     * Binds the collapsible "more" group. A nested adapter over the bean's more list is built on
     * every bind, and a title click toggles that list open or closed.
     */
    private fun bindMoreGroup(
        holder: BaseViewHolder,
        bean: ScanFileListBean
    ) {
        // When the more list is null, no nested adapter is set, but the toggle is still wired.
        bean.getMoreList()?.let {
            val adapter = ScanFileDetailPerAdapter(it)
            val rvList = holder.getView(R.id.rv_more) as RecyclerView
            adapter.setOnItemClickListener { _, view, i ->
                val item = adapter.getItem(i)
                if (item != null) {
                    // Only non-null items open a detail screen.
                    openDetail(item)
                }
            }
            adapter.setOnItemLongClickListener { _, view, i ->
                val item = adapter.getItem(i)
                if (item != null) {
                    showDeleteDialog(item)
                }
                // Returns true to report the event as handled.
                true
            }
            rvList.adapter = adapter
            rvList.setHasFixedSize(true)
        }

        // The expand flag is captured by the click listener and starts from whether the list is
        // shown, which a recycled holder keeps from the row it showed before.
        var mIsExpand = (holder.getView(R.id.rv_more) as RecyclerView).visibility == View.VISIBLE
        val drawableOpen = ContextCompat.getDrawable(mContext, R.mipmap.icon_expand)
        if (drawableOpen != null) {
            // setCompoundDrawables draws nothing without bounds, so both icons get their minimum
            // size here.
            drawableOpen.setBounds(0, 0, drawableOpen.minimumWidth, drawableOpen.minimumHeight)
        }
        val drawableClose = ContextCompat.getDrawable(mContext, R.mipmap.icon_clip)
        if (drawableClose != null) {
            drawableClose.setBounds(0, 0, drawableClose.minimumWidth, drawableClose.minimumHeight)
        }
        (holder.getView(R.id.tv_more_title) as TextView).setOnClickListener {
            // Each click flips the flag, then sets the list's visibility, the title text and the
            // end icon to match.
            mIsExpand = !mIsExpand
            if (mIsExpand) {
                (holder.getView(R.id.rv_more) as RecyclerView).visibility = View.VISIBLE
                (holder.getView(R.id.tv_more_title) as TextView).text = "收起"
                (holder.getView(R.id.tv_more_title) as TextView).setCompoundDrawables(
                    null,
                    null,
                    drawableClose,
                    null
                )
            } else {
                (holder.getView(R.id.rv_more) as RecyclerView).visibility = View.GONE
                (holder.getView(R.id.tv_more_title) as TextView).text = "展开"
                (holder.getView(R.id.tv_more_title) as TextView).setCompoundDrawables(
                    null,
                    null,
                    drawableOpen,
                    null
                )
            }
        }
    }

    /**
     * Binds an always-visible group by giving it a nested adapter over the bean's per list. A null
     * list leaves the nested adapter unset.
     */
    private fun bindPerGroup(holder: BaseViewHolder, bean: ScanFileListBean) {
        bean.getPerList()?.let {
            val adapter = ScanFileDetailPerAdapter(it)
            val rvList = holder.getView(R.id.rv_per) as RecyclerView
            adapter.setOnItemClickListener { _, view, i ->
                val item = adapter.getItem(i)
                if (item != null) {
                    openDetail(item)
                }
            }
            adapter.setOnItemLongClickListener { _, view, i ->
                val item = adapter.getItem(i)
                if (item != null) {
                    showDeleteDialog(item)
                }
                true
            }
            rvList.adapter = adapter
            rvList.setHasFixedSize(true)
        }

    }

    /**
     * Labels the header with the scan type and the item count. Any type other than "image",
     * "excel" or "certificate" falls back to the document label.
     */
    private fun bindTypeTitle(holder: BaseViewHolder, bean: ScanFileListBean) {
        when(bean.getScanType()){
            "image"->{
                holder.setText(R.id.tv_title," PNG/JPG图片（${bean.getCount()}）")
            }
            "excel"->{
                holder.setText(R.id.tv_title,"Excel表格（${bean.getCount()}）")
            }
            "certificate"->{
                holder.setText(R.id.tv_title,"证件（${bean.getCount()}）")
            }
            else->{
                holder.setText(R.id.tv_title,"文档（${bean.getCount()}）")
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: ScanFileListBean) {
bindItem(holder, item)
    }

    protected fun bindItem(helper: BaseViewHolder, item: ScanFileListBean) {

        // Year and month are worked out for every row, but only the header types use them.
        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(item.getTime());
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from zero, so a March time gives 2 + 1 = 3.
        val month = calendar.get(Calendar.MONTH)+1

        // Picks a binder from the registered view type, and a type with no branch is left unbound.
        when (helper.itemViewType) {
            1 -> {
                helper.setText(R.id.tv_title,"$year"+"年")
            }
            5 -> {
                bindTypeTitle(helper,item)
            }
            2 -> {
                helper.setText(R.id.tv_month,"$month"+"月")
            }
            3 -> {
                bindPerGroup(helper,item)
            }
            4 -> {
                bindMoreGroup(helper,item)
            }
        }
    }

    /**
     * setDatas reassigns only this field, not the list the base adapter renders.
     */
    fun getDatas(): MutableList<ScanFileListBean> {
        return datas
    }

    fun setDatas(datas: MutableList<ScanFileListBean>) {
        this.datas=datas
    }


}
