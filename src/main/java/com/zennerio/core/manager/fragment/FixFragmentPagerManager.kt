/*
 * Lets a pager reuse a fragment the FragmentManager already holds for a slot, instead of the new
 * instance the caller built.
 */
package com.zennerio.core.manager.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FixFragmentPagerManager {
    /**
     * 按 ViewPager 使用的 tag（android:switcher:resId:position）查找已经缓存的 Fragment，
     * 找不到时返回 defaultResult
     */
    fun instantiateFragment(
        resId: Int,
        fm: FragmentManager,
        position: Int,
        defaultResult: Fragment
    ): Fragment {
        // For resId 7 and position 2 the tag is android:switcher:7:2.
        val tag = "android:switcher:$resId:$position"
        val result = fm.findFragmentByTag(tag)
        return result ?: defaultResult
    }
}
