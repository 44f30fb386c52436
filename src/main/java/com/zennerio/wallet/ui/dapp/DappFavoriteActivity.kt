/*
 * Shows a two-tab screen with the favorites list on one page and the history list on the other,
 * switched by swiping a pager or by tapping a tab in the indicator strip above it. setupUI sets
 * the toolbar title first and then builds the pager. The titles list and the fragments list are
 * matched by index, so tab index n always selects page n. The navigator adapter creates the tab
 * views and the sliding indicator, and ViewPagerHelper.bind keeps them in step with the pager.
 * addListener and loadData are empty, because each child fragment loads its own data.
 */
package com.zennerio.wallet.ui.dapp

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.res.ResourcesCompat
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.base.BaseFragment
import com.zennerio.core.ext.color
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.string
import com.zennerio.core.manager.fragment.FragmentLazyStatePagerAdapter
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.ActivityDappFavoriteBinding
import com.zennerio.wallet.widget.magicindicator.CommonPagerIndicator
import com.zennerio.wallet.widget.magicindicator.CommonPagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * @description Dapp-Favorite
 */
class DappFavoriteActivity : BaseActivity<ActivityDappFavoriteBinding>() {

    override fun setupUI() {
        initToolbar(string(R.string.collect))
        initViewPager()
    }

    private fun initViewPager() {
        // Both lists must keep the same order and length, because getCount reads titles.size while
        // the adapter pages through mFragments. A fragment added without a title would get no tab,
        // and a title added without a fragment would point at a missing page.
        val titles: ArrayList<String> = arrayListOf(string(R.string.collect), string(R.string.dapp_histroy))
        val mFragments: ArrayList<BaseFragment<*>> = arrayListOf(DappFavoriteFragment.newInstance(), DappHistoryFragment.newInstance())
        val mPagerAdapter = FragmentLazyStatePagerAdapter(supportFragmentManager, mFragments)
        mBinding.viewPager.adapter = mPagerAdapter
        mBinding.viewPager.currentItem = 0
        // With two pages, a limit equal to the page count keeps both fragments alive while the
        // user switches tabs, so neither view is destroyed and rebuilt on every swipe.
        mBinding.viewPager.offscreenPageLimit = mFragments.size
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                // The normal color is used for unselected tabs and the selected color for the
                // active tab, and the title view changes between them as the pager moves.
                commonPagerTitleView.setNormalColor(color(com.zennerio.core.R.color.help_color_2))
                commonPagerTitleView.setSelectedColor(color(com.zennerio.core.R.color.basic_color))
                commonPagerTitleView.textSize = 18f
                commonPagerTitleView.text = titles[index]
                // Tapping a tab only moves the pager to the same index. The bind call at the end
                // of initViewPager then carries that page change back to the indicator.
                commonPagerTitleView.onClick {
                    mBinding.viewPager.currentItem = index
                }
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return CommonPagerIndicator(context).apply {
                    // The drawable is loaded through the activity's resources, because the context
                    // passed in here belongs to the navigator.
                    indicatorDrawable = ResourcesCompat.getDrawable(this@DappFavoriteActivity.resources, R.mipmap.icon_indicator, null)
                    mode = 2
                    startInterpolator = AccelerateInterpolator()
                    endInterpolator = DecelerateInterpolator(1.6f)
                }
            }
        }
        mBinding.magicIndicator.navigator = commonNavigator
        // The pager's scroll and selection callbacks are forwarded to the indicator, so the
        // highlighted title and the indicator drawable follow the user's finger during a swipe.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager)
    }

    override fun addListener() {

    }

    override fun loadData() {

    }

}
