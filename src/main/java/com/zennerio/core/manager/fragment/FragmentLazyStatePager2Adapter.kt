/*
 * Feeds a list of existing fragment instances to a ViewPager2 by position, and lets that list be
 * replaced or cleared.
 */
package com.zennerio.core.manager.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 + FragmentStateAdapter 懒加载
 */
class FragmentLazyStatePager2Adapter(
    activity: FragmentActivity,
    private var fragmentList: List<Fragment>
) : FragmentStateAdapter(activity) {

    /**
     * This is the activity's manager, the same one FragmentStateAdapter(activity) adds its pages
     * to, so clearFragments can find them there.
     */
    private val fragmentManager: FragmentManager = activity.supportFragmentManager

    fun setFragments(fragments: List<Fragment>) {
        fragmentList = fragments
        notifyDataSetChanged()
    }

    override fun getItemCount() = fragmentList.size

    /**
     * Hands back the stored instance rather than a new one, so each time this position is created
     * it gets the same object.
     */
    override fun createFragment(position: Int) = fragmentList[position]

    // 移除当前列表中已添加到 FragmentManager 的 Fragment，并清空列表
    fun clearFragments() {
        val fragmentTransaction = fragmentManager.beginTransaction()
        val existingFragments = fragmentManager.fragments
        for (fragment in existingFragments) {
            // Fragment equality is identity, so only these exact instances are removed.
            if (fragmentList.contains(fragment)) {
                fragmentTransaction.remove(fragment)
            }
        }
        fragmentTransaction.commitAllowingStateLoss()
        fragmentList = emptyList()
    }
}
