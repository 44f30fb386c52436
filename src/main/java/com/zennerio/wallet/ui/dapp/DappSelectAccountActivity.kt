/*
 * Lets the user pick one account for a dapp request and returns it to the caller as
 * "PARAMETER_MODEL" with RESULT_OK. Tokens, each grouped with its accounts, are loaded for the
 * selected chain through TokenViewModel and shown in an expandable two-level list. routerInject in
 * setupUI fills mBundle, and the lazy bundle values are first read in the refresh callback. Each
 * observed list is cached in rawDataList, so typing a keyword refilters locally without reloading.
 * Picking another chain updates chainId and refreshes the page, which reloads through the view
 * model.
 */
package com.zennerio.wallet.ui.dapp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.ext.formatAddress
import com.zennerio.core.ext.loadChainLogo
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.routerInject
import com.zennerio.core.ext.setVisible
import com.zennerio.core.ext.string
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.model.db.AccountSum
import com.zennerio.model.db.TokenToAccountsSum
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.ActivitySelectTokenBinding
import com.zennerio.wallet.databinding.AdapterSelectTokenAccountItemBinding
import com.zennerio.wallet.databinding.AdapterSelectTokenItemBinding
import com.zennerio.wallet.utils.DialogUtils
import com.zennerio.wallet.viewmodel.TokenViewModel

class DappSelectAccountActivity : BaseActivity<ActivitySelectTokenBinding>() {

    private val mTokenViewModel: TokenViewModel by viewModels()
    /**
     * Stays "-1" until a chain is picked in the switch dialog; it is passed both to the load call
     * and to the dialog as the preselected chain.
     */
    var chainId: String = "-1" //当前选择的交易链
    @JvmField
    var mBundle = Bundle()
    /**
     * Both values default to the empty string when the key is absent, and being lazy they are read
     * from mBundle only once.
     */
    private val supportedChain by lazy {
        mBundle.getString("PARAMETER_SUPPORT_CHAINID", "")
    }
    private val defaultExpandChainId by lazy {
        mBundle.getString("PARAMETER_CHAINID", "")
    }
    /**
     * Unfiltered copy of the last loaded list, the source for keyword filtering.
     */
    private var rawDataList = mutableListOf<TokenToAccountsSum>()

    override fun isToolbarEnabled(): Boolean {
        return false
    }

    override fun setupUI() {
        routerInject()
        mBinding.tvTitle.text = string(R.string.select_account)
        initRv()
    }

    private fun initRv() {
        mBinding.recyclerView.linear().setup {
            //币
            addType<TokenToAccountsSum> { R.layout.adapter_select_token_item }
            //点击
            onClick(R.id.itemView) {
                val model = getModel<TokenToAccountsSum>()
                // A token with more than one account toggles its nested list instead of returning.
                // With exactly one account, that account is returned at once. An empty accountList
                // also reaches the else branch, where index 0 throws IndexOutOfBoundsException.
                if (model.accountList.size > 1) {
                    model.isExpand = !model.isExpand
                    // Rebinding the row lets onBind show or hide flAccount and swap the arrow
                    // icon.
                    notifyItemChanged(modelPosition)
                } else {
                    setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra(
                            "PARAMETER_MODEL", model.accountList[0]
                        )
                    )
                    finish()
                }
            }
            onBind {
                val tokenBinding = getBinding<AdapterSelectTokenItemBinding>()
                val model = getModel<TokenToAccountsSum>()

                //name
                tokenBinding.tvContractAddress.text =
                    if (model.tokenSum.token.contractAddress.isNullOrEmpty()) {
                        WalletConfigHelper.obtainChainInfoByChainId(model.tokenSum.token.chainId)?.name
                    } else {
                        model.tokenSum.token.contractAddress.orEmpty().formatAddress()
                    }

                // For example, three accounts show "+3" with the arrow visible, while one account
                // shows "+1" with no arrow.
                tokenBinding.tvCount.text = "+${model.accountList.size}"
                tokenBinding.downIv.setVisible(model.accountList.size > 1)
                tokenBinding.flAccount.setVisible(model.isExpand)
                tokenBinding.downIv.setImageResource(
                    if (model.isExpand) R.mipmap.icon_round_small_up else R.mipmap.icon_round_small_down
                )

                //子item
                tokenBinding.recyclerView.linear().setup {
                    //账户
                    addType<AccountSum> { R.layout.adapter_select_token_account_item }
                    //点击
                    onClick(R.id.itemView) {
                        // This shadows the outer model; it is the tapped account, returned
                        // unchanged.
                        val model = getModel<AccountSum>()
                        setResult(
                            Activity.RESULT_OK,
                            Intent().putExtra(
                                "PARAMETER_MODEL", model
                            )
                        )
                        finish()
                    }
                    onBind {
                        val childBinding = getBinding<AdapterSelectTokenAccountItemBinding>()
                        // Hides the divider under the last row: with 3 accounts, positions 0 and 1
                        // show it and position 2 does not.
                        childBinding.view.setVisible(modelPosition != mutable.size - 1)
                    }
                }.setModels(model.accountList)
            }
        }
    }

    override fun loadData() {
        // Each emission replaces the cache, then the current keyword is applied, so a reload keeps
        // the filter. Symbol or contract address must contain it, ignoring case; hasMore false
        // disables paging.
        mTokenViewModel.tokenToAccountSumList.observe(this) {
            rawDataList.clear()
            rawDataList.addAll(it)
            mBinding.page.addData(it.filter { token ->
                token.tokenSum.token.symbol.contains(mBinding.etKeyword.text.toString(), true) ||
                        token.tokenSum.token.contractAddress.orEmpty().contains(
                            mBinding.etKeyword.text.toString(), true
                        )
            }, hasMore = { false })

        }
        // Results from this load arrive through the observer above.
        mBinding.page.onRefresh {
            mTokenViewModel.obtainDappNativeTokenWithAccounts(
                chainId, supportedChain, defaultExpandChainId
            )
        }
        mBinding.page.showLoading()
    }

    override fun addListener() {
        mBinding.tvTitle.onClick { finish() }

        mBinding.llSelectChain.onClick {
            //切换网络
            DialogUtils.showSwitchChainDialog(this, selectChainId = chainId
            ) {
                chainId = it.chainId
                //更新UI
                mBinding.ivChainLogo.loadChainLogo(chainIndex = it.chainIndex)
                mBinding.tvChainName.text = it.name
                //刷新列表
                mBinding.page.refresh()
            }
        }
        mBinding.etKeyword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val keyword = s.toString()
                // An empty keyword restores the full cache. Otherwise the same case-insensitive
                // filter as in loadData applies, so "usd" matches the symbol "USDT".
                val data = rawDataList.takeIf {
                    keyword.isEmpty()
                } ?: rawDataList.filter {
                    it.tokenSum.token.symbol.contains(keyword, true) || it.tokenSum.token.contractAddress.orEmpty().contains(
                        keyword, true
                    )
                }
                // Models are set on the list directly rather than through page.addData, so the
                // page state is switched here by hand.
                mBinding.recyclerView.setModels(data)
                if (data.isEmpty()) {
                    mBinding.page.showEmpty()
                } else {
                    mBinding.page.showContent(false)
                }
            }
        })
    }

}
