/*
 * Lets the user pick a token to send, and for a token held by several accounts, one of those
 * accounts, then opens the send screen with that token and the destination address. setupUI runs
 * the router injection first, and a preset token pins chainId and hides the chain picker. Each
 * list from the view model is cached in rawDataList and filtered by keyword and supported chain
 * IDs, both when it arrives and on every keystroke. A refresh reloads data for the current
 * chainId, and rows with more than one account expand in place into a nested account list.
 */
package com.zennerio.wallet.ui.assets.token

import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.ext.formatAddress
import com.zennerio.core.ext.gone
import com.zennerio.core.ext.loadChainLogo
import com.zennerio.core.ext.navigationWithModelAndTypeAndToAddress
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.routerInject
import com.zennerio.core.ext.setVisible
import com.zennerio.core.ext.string
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.model.db.AccountSum
import com.zennerio.model.db.Token
import com.zennerio.model.db.TokenToAccountsSum
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.ActivitySelectTokenBinding
import com.zennerio.wallet.databinding.AdapterSelectTokenAccountItemBinding
import com.zennerio.wallet.databinding.AdapterSelectTokenItemBinding
import com.zennerio.wallet.databinding.LayoutEmptyBinding
import com.zennerio.wallet.utils.DialogUtils
import com.zennerio.wallet.viewmodel.TokenViewModel

class SelectTokenActivity : BaseActivity<ActivitySelectTokenBinding>() {

    private val mTokenViewModel by viewModels<TokenViewModel>()

    /**
     * Preset token; when non-null, setupUI copies its chainId and hides the chain selector, so the
     * chain cannot be changed.
     */
    @JvmField
    @Autowired(name = "PARAMETER_MODEL")
    var mToken: Token? = null

    /**
     * Comma-separated chain IDs, where empty means no chain filtering; matching is an exact string
     * compare after split(","), so "1, 56" with a space would not match chain "56".
     */
    @JvmField
    @Autowired(name = "PARAMETER_SUPPORT_CHAINID")
    var supportedChainIds: String = ""

    @JvmField
    @Autowired(name = "PARAMETER_TO_ADDRESS")
    var toAddress: String = ""

    /**
     * Chain passed to the view model on refresh; "-1" stays until a preset token or the chain
     * dialog replaces it.
     */
    var chainId = "-1"

    /**
     * Unfiltered copy of the last list from the view model, which the keyword watcher filters
     * again on each change.
     */
    private var rawDataList = mutableListOf<TokenToAccountsSum>()

    override fun isToolbarEnabled() = false

    override fun setupUI() {
        // Called before the checks below, which read the @Autowired fields.
        routerInject()
        initRv()

        // The chain picker is hidden when both a chain filter and a destination address are
        // supplied.
        if (supportedChainIds.isNotEmpty() && toAddress.isNotEmpty()) {
            mBinding.llSelectChain.gone()
        }

        if (mToken != null) {
            mBinding.llSelectChain.gone()
            chainId = mToken!!.chainId
        }
    }

    private fun initRv() {
        mBinding.recyclerView.linear().setup {
            addType<TokenToAccountsSum> {
                R.layout.adapter_select_token_item
            }
            // A token with more than one account toggles its expanded state; with zero or one
            // account it navigates directly.
            onClick(R.id.itemView) {
                val tokenToAccountsSum = getModel<TokenToAccountsSum>()
                if (tokenToAccountsSum.accountList.size > 1) {
                    tokenToAccountsSum.isExpand = !tokenToAccountsSum.isExpand
                    notifyItemChanged(modelPosition)
                } else {
                    // Unlike the nested account click, the token goes out with the balance,
                    // accountId and ownerAddress already stored on it.
                    navigationWithModelAndTypeAndToAddress(
                        "/home/SendActivity",
                        tokenToAccountsSum.tokenSum.token,
                        "1",
                        toAddress
                    )
                }
            }
            onBind {
                val binding = getBinding<AdapterSelectTokenItemBinding>()
                val tokenToAccountsSum = getModel<TokenToAccountsSum>()
                // Tokens without a contract address show their chain name instead; if the chain
                // lookup returns null, the text is set to null.
                binding.tvContractAddress.text =
                    if (tokenToAccountsSum.tokenSum.token.contractAddress.isNullOrEmpty()) {
                        WalletConfigHelper.obtainChainInfoByChainId(tokenToAccountsSum.tokenSum.token.chainId)?.name
                    } else {
                        tokenToAccountsSum.tokenSum.token.contractAddress.orEmpty().formatAddress()
                    }

                // For example, a token held by 3 accounts shows "+3".
                binding.tvCount.text = "+${tokenToAccountsSum.accountList.size}"
                binding.downIv.setVisible(tokenToAccountsSum.accountList.size > 1)
                binding.flAccount.setVisible(tokenToAccountsSum.isExpand)
                binding.downIv.setImageResource(
                    if (tokenToAccountsSum.isExpand) {
                        R.mipmap.icon_round_small_up
                    } else {
                        R.mipmap.icon_round_small_down
                    }
                )
                // Accounts holding this token, shown when the item is expanded
                binding.recyclerView.linear().setup {
                    addType<AccountSum> {
                        R.layout.adapter_select_token_account_item
                    }
                    onClick(R.id.itemView) {
                        val accountSum = getModel<AccountSum>()
                        // Writes the chosen account's values onto the Token object held in the
                        // list itself, so the row keeps them after navigation.
                        tokenToAccountsSum.tokenSum.token.balance = accountSum.balance
                        tokenToAccountsSum.tokenSum.token.accountId = accountSum.account.id
                        tokenToAccountsSum.tokenSum.token.ownerAddress = accountSum.account.ownerAddress
                        navigationWithModelAndTypeAndToAddress(
                            "/home/SendActivity",
                            tokenToAccountsSum.tokenSum.token,
                            "1",
                            toAddress
                        )
                    }
                    onBind {
                        val bindingItem = getBinding<AdapterSelectTokenAccountItemBinding>()
                        // Hides the divider on the last row; with 3 accounts, positions 0 and 1
                        // show it and position 2 does not.
                        bindingItem.view.setVisible(modelPosition != mutable.size - 1)
                    }
                }.models = tokenToAccountsSum.accountList
            }
        }
    }

    override fun loadData() {
        // Each emission replaces the cache and applies the current keyword and chain filters
        // before showing the page.
        mTokenViewModel.tokenToAccountSumList.observe(this) {
            rawDataList.clear()
            rawDataList.addAll(it)

            // Case-insensitive match on symbol or contract address; an empty keyword matches every
            // item, because contains("") is true.
            val result = it.filter { tokenToAccountsSum ->
                (tokenToAccountsSum.tokenSum.token.symbol.contains(
                    mBinding.etKeyword.text.toString(),
                    true
                ) || tokenToAccountsSum.tokenSum.token.contractAddress.orEmpty().contains(
                    mBinding.etKeyword.text.toString(),
                    true
                ))
            }.filter { tokenToAccountsSum ->

                supportedChainIds.isEmpty() || supportedChainIds.split(",")
                    .contains(tokenToAccountsSum.tokenSum.token.chainId)

            }
            // hasMore returns false, so the page never asks for more items.
            mBinding.page.addData(result, hasMore = { false })
        }
        mBinding.page.onRefresh {
            // Reloads for the current chainId, plus the preset token's contract address, or null
            // when there is no preset token.
            mTokenViewModel.obtainTokenWithPositiveBalanceAccounts(
                chainId,
                mToken?.contractAddress
            )
        }.onEmpty {
            LayoutEmptyBinding.bind(this).apply {
                tvNoData.text = string(R.string.no_crypto_in_wallet)
            }

        }
        mBinding.page.showLoading()
    }

    override fun addListener() {
        mBinding.tvTitle.onClick {
            finish()
        }
        mBinding.llSelectChain.onClick {
            // A confirmed chain replaces chainId, the logo and the name, then a refresh reloads
            // the list for that chain.
            DialogUtils.showSwitchChainDialog(
                this,
                selectChainId = chainId,
                onConfirm = {
                    chainId = it.chainId
                    mBinding.ivChainLogo.loadChainLogo(null, it.chainIndex, true)
                    mBinding.tvChainName.text = it.name
                    mBinding.page.refresh()
                }
            )
        }
        mBinding.etKeyword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val keyword = s.toString()
                // Filters the cache with the same keyword and chain rules as loadData, without
                // asking the view model again.
                var result = if (keyword.isEmpty()) {
                    rawDataList
                } else {
                    rawDataList.filter {
                        it.tokenSum.token.symbol.contains(keyword, true) || it.tokenSum.token.contractAddress.orEmpty().contains(
                            keyword,
                            true
                        )
                    }
                }
                result = result.filter { tokenToAccountsSum ->
                    supportedChainIds.isEmpty() || supportedChainIds.split(",")
                        .contains(tokenToAccountsSum.tokenSum.token.chainId)
                }

                // Models are set on the list directly rather than through page.addData, so the
                // empty or content state is switched here by hand.
                mBinding.recyclerView.models = result
                if (result.isEmpty()) {
                    mBinding.page.showEmpty()
                } else {
                    mBinding.page.showContent(false)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
    }
}
