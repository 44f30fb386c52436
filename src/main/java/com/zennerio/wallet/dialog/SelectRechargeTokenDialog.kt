/*
 * Shows a list of recharge tokens, each of which can expand to show the accounts that hold it.
 * Picking an account copies its balance, owner address and id onto the token, closes the dialog,
 * and then passes that token to the callback. Rows come from the constructor list. When that list
 * is empty, loadData asks the view model to fetch tokens and adds each successful result it
 * collects to the page.
 */
package com.zennerio.wallet.dialog

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.zennerio.core.base.BaseDialog
import com.zennerio.core.ext.formatAddress
import com.zennerio.core.ext.setVisible
import com.zennerio.core.ext.string
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.model.db.AccountSum
import com.zennerio.model.repsonse.RechargeTokenModel
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.AdapterRechargeTokenItemBinding
import com.zennerio.wallet.databinding.AdapterSelectTokenAccountItemBinding
import com.zennerio.wallet.databinding.DialogSelectRechargeTokenBinding
import com.zennerio.wallet.viewmodel.GasPoolViewModel
import java.math.BigInteger
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class SelectRechargeTokenDialog constructor(
    context: Context,
    private var rechargeTokenList: MutableList<RechargeTokenModel>,
    private var mGasPoolViewModel: GasPoolViewModel,
    private var callback: ((RechargeTokenModel) -> Unit)? = null,
) : BaseDialog<DialogSelectRechargeTokenBinding>(context) {
    override fun setupUI() {
        initToolbar(string(R.string.gas_pool_select_account_and_token))
        initRv()
    }

    override fun addListener() {

    }

    override fun loadData() {
        val flow = mGasPoolViewModel.rechargeTokenList.filterNotNull()
        lifecycleScope.launch {
            // Collection runs only while the dialog is at least STARTED; it is cancelled below
            // that state and restarts on return.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Null values are dropped upstream, so only a fetched result reaches this block,
                // whether it succeeded or failed.
                flow.collect {
                    if (it is ResultResponse.Success) {
                        // hasMore returns false, so the page treats this single result as the last
                        // page. Any result other than Success shows the error state instead.
                        mBinding.page.addData(it.data as MutableList<RechargeTokenModel>, hasMore = { false })
                    } else {
                        mBinding.page.showError()
                    }
                }
            }
        }
        // A non-empty list passed in is shown as is, with no fetch. Otherwise the fetch is
        // registered as the page's refresh action before loading is shown.
        if (rechargeTokenList.isEmpty()) {
            mBinding.page.onRefresh {
                mGasPoolViewModel.obtainRechargeTokenList()
            }
                .showLoading()
        }
    }

    private fun initRv() {
        mBinding.rvList.linear().setup {
            addType<RechargeTokenModel> { R.layout.adapter_recharge_token_item }
            // A token with accounts toggles its expansion and rebinds only that row. A token
            // without accounts has its balance, address and id reset, but the dialog stays open
            // and the callback is not called.
            onClick(R.id.itemView) {
                val item: RechargeTokenModel = getModel()
                if (item.accounts?.isNotEmpty() == true) {
                    item.isExpand = !item.isExpand
                    notifyItemChanged(modelPosition)
                } else {
                    item.tokenBalance = BigInteger.ZERO
                    item.wallet_address = ""
                    item.accountId = ""
                }
            }
            onBind {
                val itemBinding = getBinding<AdapterRechargeTokenItemBinding>()
                val item: RechargeTokenModel = getModel()
                // An empty contract address shows the name of the chain found by chain_id instead
                // of a formatted address.
                itemBinding.tvContractAddress.text = item.address.let { addr ->
                    if (addr!!.isEmpty()) {
                        WalletConfigHelper.obtainChainInfoByChainId(item.chain_id)?.name
                    } else {
                        item.address?.formatAddress()
                    }
                }
                // Three accounts show as "+3". The label is hidden when the list is null or empty.
                itemBinding.tvCount.text = "+${item.accounts?.size}"
                itemBinding.tvCount.setVisible(!item.accounts.isNullOrEmpty())
                itemBinding.downIv.setImageResource(if (item.isExpand) R.mipmap.icon_round_small_up else R.mipmap.icon_round_small_down)
                itemBinding.downIv.setVisible(item.accounts.orEmpty().isNotEmpty())
                itemBinding.flAccount.setVisible(item.isExpand)
                // The nested account list is set up again on every bind, using the current token's
                // accounts.
                itemBinding.recyclerView.linear().setup {
                    addType<AccountSum> { R.layout.adapter_select_token_account_item }
                    onClick(R.id.itemView) {
                        getModel<AccountSum>().apply {
                            item.tokenBalance = this.balance
                            item.wallet_address = this.account.ownerAddress
                            item.accountId = this.account.id
                        }
                        // The callback runs inside dismissWith, only after the dismissal, and
                        // receives the parent token with the chosen account's values already
                        // copied in.
                        dismissWith {
                            callback?.invoke(item)
                        }
                    }
                    onBind {
                        getBinding<AdapterSelectTokenAccountItemBinding>().apply {
                            // The divider is hidden on the last row. With three accounts,
                            // positions 0 and 1 show it and position 2 does not.
                            view.setVisible(modelPosition != mutable.size - 1)
                        }
                    }
                }.models = item.accounts.orEmpty()
            }
        }.models = rechargeTokenList
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_recharge_token
    }
}
