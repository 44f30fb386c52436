/*
 * Shows a paged list of gas pool cash-flow records, each with chain and token logos, time, USD and
 * token amounts and a colored status label. loadData connects the page layout's refresh and
 * load-more callbacks to the view model's request. An observer feeds each result back into the
 * list. The observer also replaces rechargeTokenList with the response's token list, and onBind
 * searches that list for each record's token logo, symbol and decimals.
 */
package com.zennerio.wallet.ui.setting.gaspool

import androidx.activity.viewModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.zennerio.core.adapter.setChainLogo
import com.zennerio.core.adapter.setTokenLogo
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.ext.color
import com.zennerio.core.ext.formatTime
import com.zennerio.core.ext.setVisible
import com.zennerio.core.ext.string
import com.zennerio.core.ext.toBalance
import com.zennerio.core.ext.toFormatUSDTTotalValue
import com.zennerio.model.repsonse.CashFlowListModel
import com.zennerio.model.repsonse.RechargeTokenModel
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.ActivityGasPoolRechargeRecordBinding
import com.zennerio.wallet.databinding.AdapterGasPoolRechargeRecordAllItemBinding
import com.zennerio.wallet.utils.DialogUtils
import com.zennerio.wallet.viewmodel.GasPoolViewModel
import java.math.BigInteger
import com.zennerio.core.R as CoreR

/**
 * Gas Pool 充值记录页面
 * */
class GasPoolRechargeRecordActivity : BaseActivity<ActivityGasPoolRechargeRecordBinding>() {

    private val mGasPoolViewModel: GasPoolViewModel by viewModels()

    //本地token list
    private val rechargeTokenList = mutableListOf<RechargeTokenModel>()

    override fun setupUI() {
        initToolbar(string(R.string.gas_pool_recharge_record))
        mBinding.recyclerView.linear().setup {
            addType<CashFlowListModel> {
                R.layout.adapter_gas_pool_recharge_record_all_item
            }

            // Only records with a non-empty tx_hash open the transaction detail dialog; tapping
            // any other record does nothing.
            onClick(R.id.itemView) {
                val item = getModel<CashFlowListModel>()
                if (item.tx_hash.isNotEmpty()) {
                    DialogUtils.showTransactionDetailDialog(
                        this@GasPoolRechargeRecordActivity,
                        false,
                        "deposit",
                        "+",
                        item.tx_hash,
                        item.chain_index
                    )
                }
            }

            onBind {
                val itemBinding = getBinding<AdapterGasPoolRechargeRecordAllItemBinding>()
                val model = getModel<CashFlowListModel>()
                itemBinding.ivChainLogo.setChainLogo(model.chain_index)
                // A token matches when its address equals the record's token address, ignoring
                // case, and its chain_index is the same. With no match the logo is null, the
                // symbol is empty and the token amount is left blank.
                val rechargeToken = rechargeTokenList.find {
                    it.address.equals(
                        model.token_address,
                        true
                    ) && it.chain_index == model.chain_index
                }
                val tokenLogo = rechargeToken?.logo_url
                val tokenSymbol = rechargeToken?.symbol?.uppercase() ?: ""
                itemBinding.ivTokenLogo.setTokenLogo(tokenLogo, tokenSymbol)
                itemBinding.tvTime.text = model.created_at.formatTime()
                // BigInteger needs amount to be an integer string and throws NumberFormatException
                // otherwise; 6 is passed as the precision argument.
                itemBinding.tvAmountUsd.text =
                    "+" + toFormatUSDTTotalValue(false, BigInteger(model.amount), 6)

                val tokenDecimals = rechargeToken?.decimals?.toInt()
                // The raw integer token_amount is scaled by the matched token's decimals, then the
                // symbol is appended.
                itemBinding.tvAmount.text = if (tokenDecimals != null) "-" + BigInteger(model.token_amount).toBalance(
                    tokenDecimals
                ) + " " + tokenSymbol else ""

                // Any other record_type, or a deposit status other than the three listed, leaves
                // tvType's text and color unchanged.
                when (model.record_type) {
                    "deposit" -> {
                        when (model.status) {
                            "success" -> {
                                itemBinding.tvType.text =
                                    string(R.string.gas_pool_recharge_status_success)
                                itemBinding.tvType.setTextColor(color(CoreR.color.basic_color))
                            }

                            "pending" -> {
                                itemBinding.tvType.text =
                                    string(R.string.gas_pool_recharge_status_pending)
                                itemBinding.tvType.setTextColor(color(R.color.orange_color))
                            }

                            "fail" -> {
                                itemBinding.tvType.text =
                                    string(R.string.gas_pool_recharge_status_fail)
                                itemBinding.tvType.setTextColor(color(CoreR.color.red_color))
                            }
                        }
                    }

                    "refund" -> {
                        itemBinding.tvType.setTextColor(color(CoreR.color.basic_color))
                        itemBinding.tvType.text =
                            string(R.string.gas_pool_refund_success)
                    }
                }

                // Hides the divider on the last row only: with 5 records, positions 0 to 3 show it
                // and position 4 does not.
                itemBinding.line.setVisible(modelPosition != mutable.size - 1)

            }

        }

    }

    override fun loadData() {

        mGasPoolViewModel.cashFlowRecord.observe(this) {
            if (it is ResultResponse.Success) {
                // Each successful page replaces the whole token list with that response's tokens.
                rechargeTokenList.clear()
                rechargeTokenList.addAll(it.data.token_list)
                // A full page of 20 records allows another load-more; a page of, say, 13 ends
                // paging.
                mBinding.page.addData(it.data.list) {
                    it.data.list.size == 20
                }
            } else {
                // Both finish calls are made because the failure may come from a refresh or from a
                // load-more, and each stops its own spinner.
                mBinding.page.finishRefresh()
                mBinding.page.finishLoadMore()
                mBinding.page.showError()
            }
        }
        mBinding.page.onRefresh {
            // Both handlers pass the layout's current page index and the same page size of 20 that
            // the hasMore check compares against.
            mGasPoolViewModel.obtainGasPoolCashFlowRecord(mBinding.page.index, 20)
        }
        mBinding.page.onLoadMore {
            mGasPoolViewModel.obtainGasPoolCashFlowRecord(mBinding.page.index, 20)
        }

        // Runs after the observer and both handlers are registered, so the result of the first
        // request has a listener.
        mBinding.page.showLoading()
    }

    override fun addListener() {
    }
}
