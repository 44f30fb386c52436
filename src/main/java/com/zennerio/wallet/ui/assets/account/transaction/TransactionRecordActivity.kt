/*
 * Builds a transaction history screen with three pages. Each page is a TransactionRecordFragment
 * created with index 0, 1 or 2 and the same router bundle. A MagicIndicator tab strip is bound to
 * the ViewPager, so tab taps and swipes move together. setupUI runs routerInject before
 * initViewPager because the fragments need mBundle. The activity registers no listeners and loads
 * no data of its own.
 */
package com.zennerio.wallet.ui.assets.account.transaction

import android.content.Context
import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.res.ResourcesCompat
import com.zennerio.core.R as CoreR
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.ext.color
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.routerInject
import com.zennerio.core.ext.string
import com.zennerio.core.manager.fragment.FragmentLazyStatePagerAdapter
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.ActivityTransactionRecordBinding
import com.zennerio.wallet.widget.magicindicator.CommonPagerIndicator
import com.zennerio.wallet.widget.magicindicator.CommonPagerTitleView
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class TransactionRecordActivity : BaseActivity<ActivityTransactionRecordBinding>() {
    /**
     * Assigned only by routerInject and read only in initViewPager.
     */
    lateinit var mBundle: Bundle

    override fun setupUI() {
        routerInject()
        initToolbar(string(R.string.transaction_history))
        initViewPager()
    }

    private fun initViewPager() {
        // The navigator takes its tab count from this array, while the pager takes its page count
        // from the fragment list. Tabs and pages line up only when the array holds three entries
        // in the same order as the fragments.
        val tabList = resources.getStringArray(R.array.transaciton_record_tab_list)
        val mFragments = arrayListOf(
            TransactionRecordFragment.newInstance(0, mBundle),
            TransactionRecordFragment.newInstance(1, mBundle),
            TransactionRecordFragment.newInstance(2, mBundle)
        )
        // The adapter receives fragments that already exist, so all three are built here, before
        // any page is shown.
        val mAdapter =
            FragmentLazyStatePagerAdapter(supportFragmentManager, mFragments)
        mBinding.viewPager.adapter = mAdapter
        //设置打开的第几项
        mBinding.viewPager.currentItem = 0
        //设置ViewPager最大缓存的页面个数
        mBinding.viewPager.offscreenPageLimit = mFragments.size
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabList.size
            }

            // index is used both to pick the title and as the page a click jumps to. For example,
            // tapping tab 2 selects the fragment created with index 2.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = CommonPagerTitleView(context)
                simplePagerTitleView.normalColor = color(CoreR.color.sub_color)
                simplePagerTitleView.selectedColor = color(CoreR.color.basic_color)
                simplePagerTitleView.textSize = 16f
                simplePagerTitleView.text = tabList[index]
                simplePagerTitleView.onClick {
                    //切换为指定顺序(页卡下标从零开始，参数为要切换到的页卡下标)
                    mBinding.viewPager.currentItem = index
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val wrapPagerIndicator = CommonPagerIndicator(context)
                wrapPagerIndicator.indicatorDrawable = ResourcesCompat.getDrawable(resources, R.mipmap.icon_indicator, null)
                wrapPagerIndicator.mode = 2
                wrapPagerIndicator.startInterpolator = AccelerateInterpolator()
                wrapPagerIndicator.endInterpolator = DecelerateInterpolator(1.6f)
                return wrapPagerIndicator
            }
        }
        // Together with the bind call below, this makes the tab strip follow the ViewPager's
        // scroll and selection, so the indicator stays under the current page.
        mBinding.magicIndicator.navigator = commonNavigator
        //绑定
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager)
    }

    /**
     * Empty because tab clicks are already wired inside getTitleView.
     */
    override fun addListener() {

    }

    /**
     * Empty: this activity fetches nothing, and each page receives mBundle at creation instead.
     */
    override fun loadData() {

    }
}
