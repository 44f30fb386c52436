/*
 * Shows one fragment at a time in a single container by hiding the others and capping their
 * lifecycle, so only the visible one reaches resumed. On a fresh start every fragment is added
 * hidden and index 0 is then shown. When saved state exists, the fragments are only hidden, and
 * none is shown until setFragments(index) is called. Switching builds one transaction over the
 * whole list and records the index in currentTab, which getCurrentFragment reads.
 */
package com.zennerio.core.manager.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

/**
 * Fragment 懒加载
 *
 * 所有 Fragment 添加到同一个容器中，切换时只显示当前的 Fragment，其余隐藏。
 */
class FragmentLazyChangeManager(
    private val mFragmentManager: FragmentManager,
    private val mContainerViewId: Int,
    private val mFragments: ArrayList<Fragment>, savedInstanceState: Bundle?
) {

    var currentTab = 0
        private set

    init {
        if (savedInstanceState == null) {
            initFragments()
        } else {
            setFragments(mFragments)
        }
    }

    private fun initFragments() {
        for (fragment in mFragments) {
            // Each fragment is tagged with its class simple name, so two fragments of the same
            // class share a tag.
            mFragmentManager.beginTransaction()
                .add(mContainerViewId, fragment, fragment.javaClass.simpleName)
                .hide(fragment)
                .commit()
        }
        setFragments(0)
    }

    fun setFragments(mFragments: ArrayList<Fragment>) {
        for (f in mFragments) {
            mFragmentManager.beginTransaction().hide(f).commit()
        }
    }

    /**
     * 添加切换 Fragment，根据此处设置的setMaxLifecycle 不同，决定了fragment 执行到 onResume(), onPause() 的具体生命周期
     */
    fun setFragments(index: Int) {
        try {
            val transaction = mFragmentManager.beginTransaction()
            // Zero for both resources means the show and hide run with no animation.
            transaction.setCustomAnimations(0, 0)
            for (i in 0 until mFragments.size) {
                val fragment = mFragments[i]
                if (i == index) {
                    transaction.show(fragment)
                    transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED) // 执行到 onResume
                } else {
                    transaction.hide(fragment)
                    transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED) // 执行到 onPause
                }
            }
            transaction.commitAllowingStateLoss()
            // currentTab changes only after the commit call returns; if anything throws, the
            // previous index is kept and the exception is only printed.
            currentTab = index
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Throws on an empty list, since currentTab starts at 0.
     */
    fun getCurrentFragment(): Fragment {
        return mFragments[currentTab]
    }
}
