/*
 * Backs the main page banner. The banner library calls onCreateHolder to make a page holder and
 * onBindView to bind each BannerBean. Both methods hand the work to createBannerHolder and
 * bindBanner, so changes to how pages are made or filled belong in those two. Each page view is
 * wrapped in a BannerViewHolder.
 */
package com.obraren.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.obraren.bean.BannerBean
import com.youth.banner.adapter.BannerAdapter

/**
 * <p>
 *  Adapter for the banner of the main page.
 * </p >
 */
class ScanMainBannerAdapter(datas: MutableList<BannerBean>?) :
    BannerAdapter<BannerBean, ScanMainBannerAdapter.BannerViewHolder>(datas) {

    /**
     * Holder for a single banner page
     */
    inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView? = null
    }

    fun createBannerHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        // The banner's ViewPager2 needs each page to fill it.
        val view: View = ImageView(parent?.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return BannerViewHolder(view)
    }

    /**
     * The banner library calls this for each page view it needs, and it returns the holder from
     * createBannerHolder unchanged.
     */
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        return createBannerHolder(parent, viewType)
    }

    /**
     * Receives the arguments exactly as onBindView got them from the banner library, so holder and
     * data may be null here.
     */
    fun bindBanner(
        holder: BannerViewHolder?,
        data: BannerBean?,
        position: Int,
        size: Int
    ) {
    }

    /**
     * position and size are forwarded as given, so bindBanner sees the same page index and list
     * size the library supplied.
     */
    override fun onBindView(holder: BannerViewHolder?, data: BannerBean?, position: Int, size: Int) {
        bindBanner(holder, data, position, size)
    }
}
