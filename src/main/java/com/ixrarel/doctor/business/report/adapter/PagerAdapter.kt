/*
 * Serves a fixed list of fragments and a parallel list of titles to a view pager, indexed by
 * position.
 */
package com.ixrarel.doctor.business.report.adapter

import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.app.FragmentManager
import android.view.ViewGroup

import com.ixrarel.doctor.base.BaseFragment

class PagerAdapter(title: List<String>, mList: List<BaseFragment>, fm: FragmentManager) :
    FragmentStatePagerAdapter(fm) {

    private val mlist: List<BaseFragment> = mList

    private val mTitle: List<String> = title

    override fun getCount(): Int {
        return mlist.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        // The title list must be at least as long as the fragment list, because getCount uses only
        // the fragment list's size.
        return mTitle[position]
    }

    override fun getItem(position: Int): BaseFragment {
        return mlist[position]
    }

    /**
     * Because the body is empty, the base FragmentStatePagerAdapter never removes or saves state
     * for pages that leave the window.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Pages are kept; nothing is destroyed here.
    }
}
