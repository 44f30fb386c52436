/*
 * Hosts two tabbed pages, account approvals and dapp approvals, in a ViewPager under a
 * MagicIndicator tab strip. setupUI sets the toolbar title and then builds the pager. The
 * fragments go into a lazy state pager adapter, and the tab titles come from a string array
 * resource, matched to the fragments by index. ViewPagerHelper.bind connects the strip to the
 * pager, so a swipe moves the indicator and a tab tap changes the page.
 */
package com.zennerio.wallet.ui.assets.more

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import com.zennerio.core.R
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.base.BaseFragment
import com.zennerio.core.ext.color
import com.zennerio.core.ext.dp2px
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.string
import com.zennerio.core.manager.fragment.FragmentLazyStatePagerAdapter
import com.zennerio.wallet.databinding.ActivityApprovalManagerBinding
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * description：授权管理界面
 */
class ApprovalManagerActivity : BaseActivity<ActivityApprovalManagerBinding>() {

    override fun addListener() {
    }

    override fun loadData() {
    }

    override fun setupUI() {
        //初始化标题栏
        initToolbar(string(com.zennerio.wallet.R.string.home_approval_manager))

        //初始化ViewPager
        initViewPager()
    }

    /**
     * 初始化ViewPager
     */
    private fun initViewPager() {
        val tabList = resources.getStringArray(com.zennerio.wallet.R.array.approval_manager_tab_list)
        val fragmentList = arrayListOf<BaseFragment<*>>(
            AccountApprovalListFragment.newInstance(),
            AppApprovalListFragment.newInstance()
        )

        //将fragment数据装入adapter
        val fragmentAdapter = FragmentLazyStatePagerAdapter(supportFragmentManager, fragmentList)
        mBinding.viewPager.adapter = fragmentAdapter
        mBinding.viewPager.currentItem = 0
        // The limit equals the page count, so both fragments stay alive while the user switches
        // tabs instead of being destroyed and rebuilt.
        mBinding.viewPager.offscreenPageLimit = fragmentList.size
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the tabs evenly across the full width of the strip instead of
        // letting them scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                // The tab count comes from the string array, not from the fragment list. It has to
                // equal fragmentList.size, and keep the same order, for every tab to open its own
                // page.
                return tabList.size
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.normalColor = color(R.color.sub_color)
                simplePagerTitleView.selectedColor = color(R.color.basic_color)
                simplePagerTitleView.textSize = 18f
                simplePagerTitleView.text = tabList[index]
                simplePagerTitleView.typeface = ResourcesCompat.getFont(context!!, R.font.misans_medium)
                // Tapping a title only changes currentItem. The bound helper then moves the
                // indicator to follow the pager.
                simplePagerTitleView.onClick {
                    mBinding.viewPager.currentItem = index
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(color(R.color.theme_color))
                indicator.lineHeight = dp2px(39).toFloat()
                // A 200dp radius is far more than half of the 39dp line height, so both ends of
                // the bar are fully rounded into a pill shape.
                indicator.roundRadius = dp2px(200).toFloat()
                indicator.yOffset = dp2px(1).toFloat()
                return indicator
            }

        }

        //设置导航器并与ViewPager联动
        mBinding.magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager)
    }

}
