/*
 * Shows a dapp screen: a tab strip sits above a ViewPager holding a home page followed by one page
 * per configured dapp category. The strip has one more title than there are pages, because its
 * first title opens a separate collect screen instead of selecting a page. So each pager position
 * is shifted up by one before it reaches the indicator, and each title tap after the first is
 * shifted down by one before it reaches the pager. All of this is built in lazyInit; setupUI and
 * addListener are left empty.
 */
package com.zennerio.wallet.ui.dapp

import android.content.Context
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.zennerio.core.R
import com.zennerio.core.base.BaseFragment
import com.zennerio.core.ext.navigation
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.string
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.core.manager.fragment.FragmentLazyStatePagerAdapter
import com.zennerio.wallet.databinding.FragmentDappBinding
import com.zennerio.wallet.widget.magicindicator.CommonPagerIndicator
import com.zennerio.wallet.widget.magicindicator.CommonPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class DappFragment : BaseFragment<FragmentDappBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(): DappFragment {
            return DappFragment()
        }
    }

    override fun isUseImmersionBar(): Boolean {
        return true
    }

    /**
     * Returning a transparent status bar colour, together with the immersion bar enabled above,
     * lets the content show behind the status bar.
     */
    override fun getStatusBarColor(): Int {
        return android.R.color.transparent
    }

    override fun getNavigationBarColor(): Int = com.zennerio.core.R.color.bg_color1

    override fun setupUI() {

    }

    override fun addListener() {

    }

    private fun initViewPager() {
        // Each config entry supplies a tab name and a category id, which are used below.
        val dappTabConfig = WalletConfigHelper.getDappTabConfig()
        val title = arrayListOf(
            string(com.zennerio.wallet.R.string.collect),
            string(com.zennerio.wallet.R.string.dapp)
        )
        val fragment = arrayListOf<Fragment>(
            DappHomeFragment.newInstance()
        )

        // A title and a page are appended together for each entry, so title.size always stays
        // fragment.size + 1. With two categories there are four titles and three pages.
        dappTabConfig.forEach {
            title.add(it.name)
            fragment.add(DappComFragment.newInstance(it.dapp_category_id))
        }

        val adapter = FragmentLazyStatePagerAdapter(childFragmentManager, fragment)
        mBinding.viewPager.adapter = adapter
        mBinding.viewPager.currentItem = 0
        // Setting the limit to the page count keeps every page alive once it is created, instead
        // of discarding pages far from the current one.
        mBinding.viewPager.offscreenPageLimit = fragment.size
        val navigator = CommonNavigator(requireContext()).apply {
            this.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return title.size
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    val titleView = CommonPagerTitleView(context).apply {
                        setNormalColor(com.zennerio.core.ext.color(R.color.sub_color))
                        setSelectedColor(com.zennerio.core.ext.color(R.color.basic_color))
                        textSize = 18f
                        text = title[index]
                        typeface = ResourcesCompat.getFont(context, R.font.misans_medium)
                        // The first title opens the collect screen; the others map to pages shifted by one
                        onClick {
                            if (index == 0) {
                                requireActivity().navigation("/dapp/DappCollectActivity")
                            } else {
                                // For example, tapping title 2, the first category, selects page
                                // 1.
                                mBinding.viewPager.currentItem = index - 1
                            }
                        }
                    }
                    return titleView
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    return CommonPagerIndicator(context).apply {
                        mode = LinePagerIndicator.MODE_EXACTLY
                        startInterpolator = AccelerateInterpolator()
                        endInterpolator = DecelerateInterpolator(1.6f)
                    }
                }
            }

        }
        mBinding.magicIndicator.navigator = navigator
        // This highlights title 1, the dapp title that matches page 0. It is needed because the
        // page listener added below only reports later page changes.
        mBinding.magicIndicator.onPageSelected(1)
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Scrolling from page 0 to page 1 moves the indicator from title 1 to title 2.
                // Because of this shift, the collect title at index 0 is never highlighted by
                // paging.
                mBinding.magicIndicator.onPageScrolled(
                    position + 1,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                mBinding.magicIndicator.onPageSelected(position + 1)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // The scroll state is not a position, so it is passed on unshifted.
                mBinding.magicIndicator.onPageScrollStateChanged(state)
            }
        })
    }

    /**
     * The pager and tab strip are built here rather than in setupUI.
     */
    override fun lazyInit() {
        initViewPager()
    }


}
