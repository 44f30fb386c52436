/*
 * Shows a paged, searchable list of hot tokens, filtered by the chain picked in a dialog and by a
 * debounced keyword. Each request goes through TokenViewModel, and each returned page is appended
 * to the page layout. Each row shows the token's liquidity, its 24h volume, and its contract
 * address or chain name. Each row also has a switch that sends the token's new enabled state to
 * the view model. The activity remembers the last toggled row, so the status observer can turn
 * that switch back on when the change is refused. loadData registers every observer and the
 * refresh and load-more callbacks before calling showLoading.
 */
package com.zennerio.wallet.ui.assets.token

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.ext.debounceTextChanged
import com.zennerio.core.ext.formatAddress
import com.zennerio.core.ext.loadChainLogo
import com.zennerio.core.ext.navigation
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.string
import com.zennerio.core.ext.toVol
import com.zennerio.core.ext.toast
import com.zennerio.core.ext.eventPost
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.core.http.api.ApiService
import com.zennerio.model.event.UpdateTokenStatusEvent
import com.zennerio.model.repsonse.TokenModel
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.ActivityTokenListBinding
import com.zennerio.wallet.databinding.AdapterHotTokenListItemBinding
import com.zennerio.wallet.utils.DialogUtils
import com.zennerio.wallet.viewmodel.TokenViewModel
import java.math.BigDecimal
import timber.log.Timber

/**
 * 热门代币
 */
class HotTokenListActivity : BaseActivity<ActivityTokenListBinding>() {
    override fun setupUI() {
        mBinding.tvTitle.text = string(R.string.home_hot_token)
        initRv()
    }


    /**
     * Amounts arrive as strings and are parsed in onBind, so each must be a valid number once it
     * is non-empty.
     */
    private fun initRv() {
        mBinding.recyclerView.linear().setup {
            addType<TokenModel> { _, _ -> R.layout.adapter_hot_token_list_item }
            onBind {
                val model = getModel<TokenModel>()
                val binding = getBinding<AdapterHotTokenListItemBinding>()

                // Liquidity shows "--" when either the supply or the price is missing or zero.
                if (model.circulating_supply.isNullOrEmpty() || model.circulating_supply!!.toDouble() == 0.0) {
                    binding.tvLiquidity.text = getString(R.string.liquidity, "--")
                } else {
                    if (model.price.isNullOrEmpty() || model.price!!.toDouble() == 0.0) {
                        binding.tvLiquidity.text = getString(R.string.liquidity, "--")
                    } else {
                        // BigDecimal keeps the product exact: a supply of "1000" times a price of
                        // "0.5" gives "500.0" before toVol formats it.
                        val liquidity = BigDecimal(model.circulating_supply!!)
                            .multiply(BigDecimal(model.price)).toPlainString()
                        binding.tvLiquidity.text = getString(
                            R.string.liquidity,
                            liquidity.toVol()
                        )
                    }
                }
                // A missing or zero 24h volume likewise shows "--".
                if (model.trading_volume_24h.isNullOrEmpty()
                    || model.trading_volume_24h!!.toDouble() == 0.0
                ) {
                    binding.tv24hTranactionVol.text =
                        getString(R.string.tranaction_24h_vol, "--")
                } else {
                    binding.tv24hTranactionVol.text =
                        getString(
                            R.string.tranaction_24h_vol,
                            model.trading_volume_24h!!.toVol()
                        )
                }
                // Tokens without a contract address show the chain name instead
                binding.tvContractAddress.text =
                    if (!model.address.isNullOrEmpty()) model.address!!.formatAddress() else WalletConfigHelper.obtainChainInfoByChainChainIndex(
                        model.chain_index
                    )?.name
                // Clearing the listener before restoring the model's checked state keeps the bind
                // itself from being reported as a user toggle on a recycled row.
                binding.switchButton.setOnCheckedChangeListener(null)
                binding.switchButton.setCheckedImmediately(model.isCheck)
                binding.switchButton.setOnCheckedChangeListener { _, isChecked ->
                    model.isCheck = isChecked
                    // Lets the status observer find this row again if the update is refused.
                    lastToggledModel = model
                    mTokenViewModel.updateTokenListStatus(model)
                    Timber.d("switchButton::::::::setOnCheckedChangeListener::$isChecked")
                }

            }
        }


    }

    /**
     * These are the starting values until the chain dialog replaces them. chainId is passed back
     * to the dialog as the current selection, and chainIndex goes into each list request.
     */
    private var chainIndex = -1
    private var chainId = "-1"
    private var lastToggledModel: TokenModel? = null
    private val mTokenViewModel: TokenViewModel by viewModels()

    override fun loadData() {

        mTokenViewModel.updateTokenStatus.observe(this) {
            // A result of 0 means the change was refused: the last toggled row is forced back on
            // and the list is redrawn. Any other result, including null, posts
            // UpdateTokenStatusEvent.
            if (it == null || it != 0) {
                eventPost(UpdateTokenStatusEvent())
            } else {
                toast(string(R.string.home_keep_least_one_token))
                lastToggledModel?.isCheck = true
                mBinding.recyclerView.bindingAdapter.notifyDataSetChanged()
            }

        }
        mTokenViewModel.tokenContractList.observe(this) {
            // Another page is expected only when this page returned exactly ApiService.limit
            // items.
            mBinding.page.addData(
                it.list
            ) { it.list.size == ApiService.limit }
        }
        // Both spinners stop on every load-state change, and the error view replaces the list only
        // while the first page is loading.
        mTokenViewModel.loadState.observe(this) { state ->
            mBinding.page.finishRefresh()
            mBinding.page.finishLoadMore()
            if (mBinding.page.index == 1) {
                mBinding.page.showError()
            }
        }
        // Refresh and load-more share obtainTokenList, which reads the layout's current index, so
        // the page layout decides which page is requested.
        mBinding.page.onRefresh {
            obtainTokenList()

        }
        mBinding.page.onLoadMore {
            obtainTokenList()
        }
        mBinding.page.showLoading()
    }


    /**
     * Combines the layout's page index, the selected chainIndex and the trimmed keyword into one
     * request.
     */
    private fun obtainTokenList() {
        mTokenViewModel.obtainHotTokenList(
            page = mBinding.page.index,
            chainIndex = chainIndex,
            keywords = mBinding.etKeyword.text.toString().trim()
        )
    }

    override fun addListener() {
        mBinding.tvTitle.onClick {
            finish()
        }
        // Picking a chain updates both ids, the header logo and the name, then refreshes the list
        // under the new filter.
        mBinding.llSelectChain.onClick {
            DialogUtils.showSwitchChainDialog(
                context = this,
                selectChainId = chainId,
            ) {
                chainId = it.chainId
                chainIndex = it.chainIndex
                mBinding.ivChainLogo.loadChainLogo(chainIndex = it.chainIndex, isTitleLogo = true)
                mBinding.tvChainName.text = it.name
                mBinding.page.refresh()
            }
        }
        mBinding.ivAdd.onClick {
            navigation("/home/AddCustomTokenActivity")
        }

        // Keyword edits refresh the list only once typing pauses, and the watch is tied to the
        // activity's lifecycle scope.
        mBinding.etKeyword.debounceTextChanged(lifecycleScope, onDebouncedTextChanged = {
            mBinding.page.refresh()
        })
    }


    /**
     * The layout draws its own title bar instead, and tapping tvTitle finishes the activity.
     */
    override fun isToolbarEnabled(): Boolean {
        return false
    }

}
