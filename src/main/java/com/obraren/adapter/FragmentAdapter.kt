/*
 * Feeds a fixed list of fragments to a ViewPager2, one page per list entry, in list order.
 */
package com.obraren.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obraren.tool.base.fragment.AbstractFragment

class FragmentAdapter(fragmentActivity: FragmentActivity, private val fragmentList: List<AbstractFragment<*>>) : FragmentStateAdapter(fragmentActivity) {
    override fun createFragment(position: Int): Fragment {
        // Hands back the stored instance itself rather than building a new fragment.
        return fragmentList[position]
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }
}
