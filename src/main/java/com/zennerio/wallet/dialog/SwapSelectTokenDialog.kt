/*
 * A dialog for picking a swap token: the token to sell when type is 0, or the token to receive for
 * any other type. loadData asks SwapViewModel for the swap chain list. Each non-null result that
 * arrives while the dialog is started rebuilds a ViewPager2 with one SwapTokenFragment page per
 * chain, led by a "-1" all-chains page, plus a MagicIndicator tab strip fed by the pager's
 * page-change callback. Debounced keyword text is pushed into every page, and a page reports a
 * choice back through onSelectSwapToken.
 */
package com.zennerio.wallet.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.zennerio.core.base.BaseDialog
import com.zennerio.core.ext.color
import com.zennerio.core.ext.debounceTextChanged
import com.zennerio.core.ext.loadChainLogo
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.setVisible
import com.zennerio.core.ext.string
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.core.manager.fragment.FragmentLazyStatePager2Adapter
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.SwapTokenModel
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.AdapterSwapSwitchChainItemBinding
import com.zennerio.wallet.databinding.DialogSwapSelectTokenBinding
import com.zennerio.wallet.ui.swap.SwapTokenFragment
import com.zennerio.wallet.viewmodel.SwapViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class SwapSelectTokenDialog(
    private val activity: FragmentActivity,
    private val type: Int,
    private val selectChainId: String,
    private val callback: ((SwapTokenModel) -> Unit)? = null
) : BaseDialog<DialogSwapSelectTokenBinding>(activity) {

    /**
     * Kept so onDismiss can clear the adapter's fragments; it is replaced on every initViewPager
     * call.
     */
    private var fragmentAdapter: FragmentLazyStatePager2Adapter? = null

    /**
     * The same list backs the pager adapter and the keyword search; addListener casts each entry
     * to SwapTokenFragment.
     */
    private val fragments = arrayListOf<Fragment>()

    /**
     * Holds the last trimmed keyword, so typing "ETH " after "eth" matches case-insensitively and
     * does not re-filter the pages.
     */
    private var lastInputKeywords = ""

    /**
     * Mirrors the chain ids of the current pages; initViewPager uses it to find the page for
     * selectChainId.
     */
    private val chainList = arrayListOf<String>()

    /**
     * The dialog's context is cast to ViewModelStoreOwner, so the view model comes from that
     * owner's store. If the context is not an owner, the cast throws on first access.
     */
    private val mSwapViewModel: SwapViewModel by lazy {
        ViewModelProvider(this@SwapSelectTokenDialog.context as ViewModelStoreOwner).get(
            SwapViewModel::class.java
        )
    }

    override fun setupUI() {
        setToolbar()
    }

    private fun setToolbar() {
        if (type == 0) {
            initToolbar(R.string.swap_select_sell_token.string())
        } else {
            initToolbar(R.string.swap_select_receive_token.string())
        }
    }

    /**
     * The store and the callback go to dismissWith as one block: type 0 saves the model as the
     * sell token, any other type as the receive token, and the callback then gets the same model.
     */
    fun onSelectSwapToken(swapTokenModel: SwapTokenModel) {
        dismissWith {
            if (type == 0) {
                WalletConfigHelper.setSwapFromToken(swapTokenModel)
            } else {
                WalletConfigHelper.setSwapToToken(swapTokenModel)
            }

            callback?.invoke(swapTokenModel)
        }
    }

    /**
     * Runs once per chain-list emission. It clears and refills both lists, then builds new
     * fragments, a new adapter and a new navigator, so the pages always match the latest list.
     */
    fun initViewPager(swapChainList: List<String>) {
        chainList.clear()
        chainList.addAll(swapChainList)

        fragments.clear()

        swapChainList.forEach {
            fragments.add(SwapTokenFragment.newInstance(it, this))
        }

        fragmentAdapter = FragmentLazyStatePager2Adapter(
            activity, fragmentList = fragments
        )

        mBinding.viewPager.adapter = fragmentAdapter

        // The list always holds at least the "-1" entry, so the limit is at least 1. With the
        // limit at the list size, every page stays attached and can take a search update while off
        // screen.
        mBinding.viewPager.offscreenPageLimit = swapChainList.size

        val navigator = CommonNavigator(activity)

        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return swapChainList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {

                val commonPagerTitleView = CommonPagerTitleView(context)

                val itemView =
                    LayoutInflater.from(context).inflate(R.layout.adapter_swap_switch_chain_item, null)

                val itemBinding = AdapterSwapSwitchChainItemBinding.bind(itemView)

                // This may be null, as for the "-1" entry. The tab name then falls back to the all
                // label, or to null for an unknown chain.
                val chainInfo =
                    WalletConfigHelper.obtainChainInfoByChainId(swapChainList[index])

                // "-1" is the entry for all chains
                if (swapChainList[index] == "-1") {
                    itemBinding.tvChainName.text = R.string.all.string()
                } else {
                    itemBinding.tvChainName.text =
                        chainInfo?.name
                }

                // With no chain info the logo gets a null URL and chain index -1; the last
                // argument marks the all-chains tab.
                itemBinding.ivChainLogo.loadChainLogo(
                    chainInfo?.chainLogoUrl,
                    chainInfo?.chainIndex ?: -1,
                    swapChainList[index] == "-1"
                )

                // Only the first tab shows the start spacer.
                itemBinding.startView.setVisible(index == 0)

                commonPagerTitleView.setContentView(itemView)

                commonPagerTitleView.onClick {
                    mBinding.viewPager.currentItem = index
                }

                commonPagerTitleView.setOnPagerTitleChangeListener(object :
                    CommonPagerTitleView.OnPagerTitleChangeListener {

                    // The selected tab gets a theme-colour border and a deselected tab a
                    // transparent one. onLeave and onEnter do nothing, so the border switches at
                    // once with no scroll animation.
                    override fun onSelected(index: Int, totalCount: Int) {
                        itemBinding.itemView.helper.setBorderColorNormal(com.zennerio.core.R.color.theme_color.color())
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        itemBinding.itemView.helper.setBorderColorNormal(android.R.color.transparent.color())
                    }

                    override fun onLeave(
                        index: Int,
                        totalCount: Int,
                        leavePercent: Float,
                        leftToRight: Boolean
                    ) {

                    }

                    override fun onEnter(
                        index: Int,
                        totalCount: Int,
                        enterPercent: Float,
                        leftToRight: Boolean
                    ) {

                    }

                })

                return commonPagerTitleView
            }

            // No indicator is drawn, so the border is the only sign of which tab is selected.
            override fun getIndicator(context: Context?): IPagerIndicator? {
                return null
            }
        }

        mBinding.magicIndicator.navigator = navigator

        // The tab strip has no link to the pager of its own. Every scroll, selection and state
        // event is forwarded here so the tabs follow swipes.
        mBinding.viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    mBinding.magicIndicator.onPageScrolled(
                        position,
                        positionOffset,
                        positionOffsetPixels
                    )
                }

                override fun onPageSelected(position: Int) {
                    mBinding.magicIndicator.onPageSelected(
                        position
                    )
                }

                override fun onPageScrollStateChanged(state: Int) {
                    mBinding.magicIndicator.onPageScrollStateChanged(state)
                }
            }
        )

        // Opens on the page of selectChainId without animation. With pages ["-1","1","56"], "56"
        // opens index 2, and an unknown id (indexOf gives -1) falls back to page 0, the all-chains
        // page.
        mBinding.viewPager.setCurrentItem(
            chainList.indexOf(selectChainId).let { if (it < 0) 0 else it },
            false
        )
    }

    override fun loadData() {
        val swapChainFlow = mSwapViewModel
            .swapChainList
            .filterNotNull()

        lifecycleScope.launch {
            // Collection stops when the dialog drops below STARTED and restarts when it returns,
            // and each emission rebuilds the pager.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                swapChainFlow.collect {
                    // "-1" is always first. On a non-success result the pager shows only the
                    // all-chains page.
                    val lsit = arrayListOf("-1")

                    if (it is ResultResponse.Success) {
                        lsit.addAll(
                            it.data
                        )
                    }

                    initViewPager(lsit)
                }
            }
        }

        // The request is made after the collector is launched, and its result arrives through
        // swapChainList.
        mSwapViewModel
            .obtainSwapChainList()
    }

    override fun addListener() {
        mBinding.etKeyword
            .debounceTextChanged(lifecycleScope, onDebouncedTextChanged = {
                if (!lastInputKeywords.equals(it.trim(), true)) {
                    lastInputKeywords = it.trim()

                    fragments.forEach { fragment ->
                        (fragment as SwapTokenFragment).setSearchContent(it)
                    }
                }
            })
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_swap_select_token

    /**
     * Gives one simple class name per page, so the name repeats once per chain.
     */
    override fun getInternalFragmentNames() = fragments.map { it.javaClass.simpleName }.toMutableList()

    override fun onDismiss() {
        super.onDismiss()
        // Runs after the base dismissal, releasing the fragments the adapter holds.
        fragmentAdapter?.clearFragments()
    }
}
