/*
 * Shows the wallet's tokens with a balance above zero for one chain, each with a switch that
 * changes the token's visibility state. TokenViewModel supplies token sums for the selected
 * chainId. Its observer stores a balance-filtered copy in rawAssetsDataList and shows the entries
 * that match the search box. The text watcher filters that same copy on each edit, so typing never
 * triggers a new request. The list is requested again when GlobalViewModel reports a balance
 * update, when a chain is picked, and when a switch change is rejected. The state layout's loading
 * callback makes the first request.
 */
package com.zennerio.wallet.ui.assets

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.ext.eventPost
import com.zennerio.core.ext.formatAddress
import com.zennerio.core.ext.fromTokenSmallestUnit
import com.zennerio.core.ext.gone
import com.zennerio.core.ext.loadChainLogo
import com.zennerio.core.ext.navigationWithBundle
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.routerInject
import com.zennerio.core.ext.string
import com.zennerio.core.ext.toast
import com.zennerio.core.ext.visible
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.core.helper.WalletManagerHelper
import com.zennerio.model.db.TokenSum
import com.zennerio.model.db.Wallet
import com.zennerio.model.event.UpdateTokenStatusEvent
import com.zennerio.wallet.R
import com.zennerio.wallet.WalletApp
import com.zennerio.wallet.databinding.ActivityAssetsManagerBinding
import com.zennerio.wallet.databinding.AdapterAssetsManagerItemBinding
import com.zennerio.wallet.databinding.LayoutEmptyBinding
import com.zennerio.wallet.databinding.LayoutNoAssetEmptyBinding
import com.zennerio.wallet.utils.DialogUtils
import com.zennerio.wallet.viewmodel.GlobalViewModel
import com.zennerio.wallet.viewmodel.TokenViewModel
import com.zennerio.wallet.viewmodel.WalletViewModel
import kotlinx.coroutines.launch
import timber.log.Timber
import java.math.BigDecimal

class AssetsManagerActivity : BaseActivity<ActivityAssetsManagerBinding>() {

    /**
     * Set asynchronously by the wallet observer. The receive button in the no-asset view reads it
     * with !!, so it must be loaded before that tap.
     */
    private var mWallet: Wallet? = null
    private val mWalletViewModel: WalletViewModel by viewModels()
    private val mTokenViewModel: TokenViewModel by viewModels()
    /**
     * Taken from the application instance rather than scoped to this activity, so the
     * balance-update flow it exposes is not tied to this screen.
     */
    private val mGlobalViewModel: GlobalViewModel by lazy { WalletApp.getInstance(this).globalViewModel }
    /**
     * Passed to every list request. It starts at "-1" and is replaced by the chainId that the
     * chain dialog returns.
     */
    private var chainId: String = "-1"
    /**
     * Holds the current chain's tokens after the balance filter but before the keyword filter.
     * Both the list observer and the search watcher read it.
     */
    private var rawAssetsDataList: MutableList<TokenSum> = mutableListOf()

    override fun isToolbarEnabled(): Boolean {
        return false
    }

    override fun setupUI() {
        routerInject()
        initRv()
    }

    private fun initRv() {
        mBinding.recyclerView.linear().setup {
            addType<TokenSum>(R.layout.adapter_assets_manager_item)

            onBind {
                val binding = getBinding<AdapterAssetsManagerItemBinding>()
                val item = getModel<TokenSum>()

                val contractAddress = item.token.contractAddress
                // A token without a contract address is labelled with its chain's configured name.
                // If the chainId is not found in the config, the label is null.
                binding.tvContractAddress.text = if (contractAddress.isNullOrEmpty()) {
                    WalletConfigHelper.obtainChainInfoByChainId(item.token.chainId)?.name
                } else {
                    contractAddress.formatAddress()
                }

                // Clearing the listener before setting the checked state stops a recycled view
                // from firing the previous item's listener during rebinding.
                binding.switchButton.setOnCheckedChangeListener(null)

                // The switch is checked only when visibilityState is 2. The listener writes back 2
                // when checked and 1 when unchecked.
                binding.switchButton.setCheckedImmediately(item.token.visibilityState == 2)
                binding.switchButton.setOnCheckedChangeListener { _, isChecked ->
                    item.token.visibilityState = if (isChecked) 2 else 1
                    // The local model is changed before the request is sent. The outcome comes
                    // back through the updateTokenStatus observer.
                    mTokenViewModel.updateAssetsTokenStatus(
                        item.token.contractAddress.orEmpty(),
                        item.token.chainId,
                        isChecked
                    )
                    Timber.d("switchButton::::::::setOnCheckedChangeListener::$isChecked")
                }
            }
        }
    }

    override fun loadData() {
        mWalletViewModel.wallet.observe(this) {
            mWallet = it
        }

        // Reload the token list whenever balances change while the screen is at least started
        lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the activity drops below STARTED and
            // starts it again on return. Updates emitted while the screen is stopped therefore
            // cause no reload.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mGlobalViewModel.tokenBalanceUpdate.collect {
                    obtainGroupedTokenList()
                }
            }
        }

        mTokenViewModel.updateTokenStatus.observe(this) {
            // A result of 0 is treated as a refusal: the user is told to keep at least one token,
            // and the list is reloaded so the locally toggled model is replaced. Null or any other
            // value posts UpdateTokenStatusEvent.
            if (it == null || it != 0) {
                eventPost(UpdateTokenStatusEvent())
            } else {
                toast(string(R.string.home_keep_least_one_token))
                obtainGroupedTokenList()
            }
        }

        mTokenViewModel.tokensSumList.observe(this) {
            //只展示余额大于 0 的
            val filterList = it.filter { item ->
                item.totalBalance.fromTokenSmallestUnit(item.token.decimals) > BigDecimal.ZERO
            }.toMutableList()
            rawAssetsDataList.clear()
            rawAssetsDataList.addAll(filterList)

            //初始化时根据搜索框的值进行过滤
            val keyword = mBinding.etKeyword.text.toString()
            // Matching is case-insensitive on symbol or contract address, so a refreshed list
            // keeps the user's current query. For example, "usd" matches the symbol "USDT".
            val searchResults =
                filterList.filter { item ->
                    item.token.symbol.contains(
                        keyword,
                        true
                    ) || item.token.contractAddress?.contains(
                        keyword,
                        true
                    ) == true
                }
            mBinding.recyclerView.setModels(searchResults)

            mBinding.etKeyword.visible()
            mBinding.llSelectChain.visible()

            // When a query is present, an empty result shows the search-empty view. When there is
            // no query, the chain has no funded tokens, so the no-asset error view is shown and
            // the search box and chain selector are hidden.
            if (searchResults.isEmpty()) {
                if (mBinding.etKeyword.text.toString().isNotEmpty()) {
                    mBinding.stateLayout.showEmpty()
                } else {
                    mBinding.stateLayout.showError()
                    mBinding.etKeyword.gone()
                    mBinding.llSelectChain.gone()
                }
            } else {
                mBinding.stateLayout.showContent()
            }
        }
        mWalletViewModel.obtainWalletById()

        // showLoading at the end of this chain triggers onLoading, which makes the first list
        // request. The observers above are already registered when it does.
        mBinding.stateLayout.onLoading {
            obtainGroupedTokenList()
        }.onEmpty {
            LayoutEmptyBinding.bind(this).tvNoData.text = string(R.string.no_search_asset)
        }.onError {
            LayoutNoAssetEmptyBinding.bind(this).apply {
                tvReceiveNow.onClick {
                    // A backed-up wallet goes straight to the receive dialog. Otherwise the user
                    // passes the backup dialog and then the password dialog. The mnemonic is
                    // derived from the password, the wallet's keys and its type, and is sent with
                    // the password to the backup tips screen.
                    if (mWallet?.backUpState!!) {
                        DialogUtils.showReceiveAccountDialog(this@AssetsManagerActivity) {

                        }
                    } else {
                        DialogUtils.showBackUpDialog(this@AssetsManagerActivity) {
                            DialogUtils.showWalletPwdDialog(this@AssetsManagerActivity,
                                {
                                    val bundle = Bundle().apply {
                                        putString(
                                            "PARAMETER_MNEMONIC",
                                            WalletManagerHelper.obtainHdWallet(
                                                it,
                                                mWallet!!.keys,
                                                mWallet!!.walletType
                                            )
                                        )
                                        putString("PARAMETER_PASSWORD", it)
                                    }

                                    navigationWithBundle(
                                        "/entry/MnemonicBackupTipsActivity",
                                        bundle
                                    )
                                }
                            )
                        }
                    }
                }
            }
        }.showLoading()
    }

    /**
     * Requests the list for the current chainId. Results arrive only through the tokensSumList
     * observer.
     */
    fun obtainGroupedTokenList() {
        mTokenViewModel.obtainGroupedTokenList(chainId)
    }

    override fun addListener() {
        mBinding.tvTitle.onClick {
            finish()
        }

        mBinding.llSelectChain.onClick {
            DialogUtils.showSwitchChainDialog(
                this,
                selectChainId = chainId
            ) {
                // chainId is stored before the reload so the request uses the newly picked chain.
                chainId = it.chainId
                mBinding.ivChainLogo.loadChainLogo(chainIndex = it.chainIndex, isTitleLogo = true)
                mBinding.tvChainName.text = it.name

                obtainGroupedTokenList()
            }
        }

        mBinding.etKeyword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                val text = editable.toString()
                // An empty query shows the whole of rawAssetsDataList. Unlike the list observer,
                // this path shows the empty view for any empty result, even when there is no
                // query.
                val searchResults = if (text.isEmpty()) {
                    rawAssetsDataList
                } else {
                    rawAssetsDataList.filter {
                        it.token.symbol.contains(text, true) || it.token.contractAddress?.contains(
                            text,
                            true
                        ) == true
                    }
                }
                // Update the RecyclerView with the search results
                mBinding.recyclerView.setModels(searchResults)
                if (searchResults.isEmpty()) {
                    mBinding.stateLayout.showEmpty()
                } else {
                    mBinding.stateLayout.showContent()
                }
            }
        })
    }
}
