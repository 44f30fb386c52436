/*
 * Shows a paged, searchable list of tokens, each with a switch that turns the token on or off.
 * Pull-to-refresh and load-more both call obtainTokenList. It sends the page index, the chosen
 * chain and the keyword to TokenViewModel, whose tokenContractList result is appended to the page.
 * A switch toggle sends the token to updateTokenListStatus and remembers it in lastToggledToken.
 * The updateTokenStatus observer then either reverts that token or posts an
 * UpdateTokenStatusEvent.
 */
package com.zennerio.wallet.ui.assets.token

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.ext.debounceTextChanged
import com.zennerio.core.ext.eventPost
import com.zennerio.core.ext.formatAddress
import com.zennerio.core.ext.loadChainLogo
import com.zennerio.core.ext.navigation
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.string
import com.zennerio.core.ext.toast
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.core.http.api.ApiService
import com.zennerio.model.event.UpdateTokenStatusEvent
import com.zennerio.model.repsonse.TokenModel
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.ActivityTokenListBinding
import com.zennerio.wallet.databinding.AdapterTokenListItemBinding
import com.zennerio.wallet.utils.DialogUtils
import com.zennerio.wallet.viewmodel.TokenViewModel
import timber.log.Timber

class TokenListActivity: BaseActivity<ActivityTokenListBinding>() {

    private val mTokenViewModel: TokenViewModel by viewModels()

    /**
     * Both chain fields keep these defaults, and are sent as-is, until a chain is picked in the
     * dialog.
     */
    private var chainIndex = -1
    private var chainId = "-1"

    /**
     * Holds only the most recent toggle, so a refused update reverts that token alone.
     */
    private var lastToggledToken: TokenModel? = null

    override fun setupUI() {
        initRv()
    }

    private fun initRv() {
        mBinding.recyclerView.linear().setup {
            addType<TokenModel>(R.layout.adapter_token_list_item)
            onBind {
                val item = getModel<TokenModel>()
                val dataBinding = getBinding<AdapterTokenListItemBinding>()
                dataBinding.tvContractAddress.text = if (item.address.isNullOrEmpty()) {
                    WalletConfigHelper.obtainChainInfoByChainChainIndex(item.chain_index)?.name
                } else {
                    item.address!!.formatAddress()
                }
                // The listener is cleared before the state is set, so a recycled row reflecting
                // its new item does not fire the old listener and send a status update.
                dataBinding.switchButton.setOnCheckedChangeListener(null)
                dataBinding.switchButton.setCheckedImmediately(item.isCheck)
                dataBinding.switchButton.setOnCheckedChangeListener { _, isChecked ->
                    item.isCheck = isChecked
                    lastToggledToken = item
                    mTokenViewModel.updateTokenListStatus(item)
                    Timber.d("switchButton::::::::setOnCheckedChangeListener::$isChecked")
                }
            }
        }
    }

    override fun loadData() {

        mTokenViewModel.updateTokenStatus.observe(this) {
            // 0: the change was refused because at least one token has to stay enabled
            if (it == 0) {
                toast(string(R.string.home_keep_least_one_token))
                // Only a switch-on is restored; notifyDataSetChanged rebinds every row so the
                // switch shows the restored state.
                lastToggledToken?.isCheck = true
                mBinding.recyclerView.bindingAdapter.notifyDataSetChanged()
            } else {
                eventPost(UpdateTokenStatusEvent())
            }
        }

        mTokenViewModel.tokenContractList.observe(this) {
            // More pages are offered only when a full page came back: with a limit of 20, a
            // pageSize of 20 keeps load-more on, while 12 ends it.
            mBinding.page.addData(it.list, hasMore = {
                it.pageSize == ApiService.limit
            })
        }

        mTokenViewModel.loadState.observe(this) {
            mBinding.page.finishRefresh()
            mBinding.page.finishLoadMore()
            // An error screen only replaces the first page; on later pages, rows already loaded
            // stay visible.
            if (mBinding.page.index == 1) {
                mBinding.page.showError()
            }
        }

        mBinding.page.onRefresh {
            obtainTokenList()
        }
        mBinding.page.onLoadMore {
            obtainTokenList()
        }
        // The refresh and load-more callbacks are registered first, so they are in place when the
        // page starts loading.
        mBinding.page.showLoading()
    }

    private fun obtainTokenList() {
        // The page index comes from the page layout, so a refresh asks for the first page and
        // load-more for the next one.
        mTokenViewModel.obtainTokenList(
            mBinding.page.index,
            chainIndex = chainIndex,
            keywords = mBinding.etKeyword.text.toString().trim()
        )
    }

    override fun addListener() {
        mBinding.tvTitle.onClick { finish() }

        mBinding.llSelectChain.onClick {
            // chainId preselects the chain in the dialog, while chainIndex drives the request and
            // the logo; refreshing restarts paging for the new chain.
            DialogUtils.showSwitchChainDialog(this, selectChainId = chainId) {
                chainId = it.chainId
                chainIndex = it.chainIndex
                mBinding.ivChainLogo.loadChainLogo(chainIndex = it.chainIndex.toInt(), isTitleLogo = true)
                mBinding.tvChainName.text = it.name
                mBinding.page.refresh()
            }
        }

        mBinding.ivAdd.onClick {
            navigation("/home/AddCustomTokenActivity")
        }

        // Refreshing re-reads the trimmed keyword in obtainTokenList and starts again from the
        // first page.
        mBinding.etKeyword.debounceTextChanged(lifecycleScope, onDebouncedTextChanged = {
            mBinding.page.refresh()
        })


    }

    override fun isToolbarEnabled(): Boolean = false
}
