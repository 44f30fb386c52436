package com.zennerio.core.manager.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * ViewPager + FragmentPagerAdapter 懒加载
 */
class FragmentLazyStatePagerAdapter(
    fm: FragmentManager,
    private var fragmentList: List<Fragment>
) : FragmentPagerAdapter(
    fm,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {

    /**
     * The base adapter resumes only the current page; the other pages stay at STARTED.
     */
    override fun getItem(position: Int) = fragmentList[position]

    override fun getCount() = fragmentList.size

    /**
     * Every page reports POSITION_NONE, so a data set change rebuilds all pages.
     */
    override fun getItemPosition(`object`: Any) = POSITION_NONE

    fun setFragments(fragments: List<Fragment>) {
        fragmentList = fragments
        notifyDataSetChanged()
    }
}
