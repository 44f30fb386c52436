/*
 * Shows the gas pool cash-flow records (deposits and refunds) in a list inside a state layout.
 * lazyInit sets the layout's refresh action to request page 1 from the view model, and onResume
 * triggers that refresh again once lazyInit has run. The observer in initRv stores the response's
 * token list before it assigns the records. This lets each row's bind look up its token's logo,
 * symbol and decimals by address and chain. Any response that is not a Success shows the error
 * state.
 */
package com.zennerio.wallet.ui.setting.gaspool

import androidx.fragment.app.viewModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.zennerio.core.adapter.setChainLogo
import com.zennerio.core.adapter.setTokenLogo
import com.zennerio.core.base.BaseFragment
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
import com.zennerio.wallet.databinding.AdapterGasPoolRechargeRecordItemBinding
import com.zennerio.wallet.databinding.FragmentGasPoolRechargeRecordBinding
import com.zennerio.wallet.utils.DialogUtils
import com.zennerio.wallet.viewmodel.GasPoolViewModel
import java.math.BigInteger

class GasPoolRechargeRecordFragment : BaseFragment<FragmentGasPoolRechargeRecordBinding>() {

    /**
     * Only lazyInit sets this. It stops onResume from calling refresh before the refresh action
     * has been registered.
     */
    private var isInit = false

    private val mGasPoolViewModel: GasPoolViewModel by viewModels()

    /**
     * Replaced on every successful response. onBind reads it, so it is filled before the models
     * are assigned.
     */
    private var rechargeTokenList: MutableList<RechargeTokenModel> = mutableListOf()

    companion object {
        @JvmStatic
        fun newInstance(): GasPoolRechargeRecordFragment {
            val fragment = GasPoolRechargeRecordFragment()
            return fragment
        }
    }

    override fun setupUI() {
        initRv()
    }

    private fun initRv() {
        mGasPoolViewModel.cashFlowRecord.observe(this) { response ->
            when (response) {
                is ResultResponse.Success -> {
                    rechargeTokenList.clear()
                    rechargeTokenList.addAll(response.data.token_list)
                    // An empty list still reaches the models assignment below, so rows from an
                    // earlier response are cleared.
                    if (response.data.list.isEmpty() == true) {
                        mBinding.stateLayout.showEmpty()
                    } else {
                        mBinding.stateLayout.showContent()
                    }
                    mBinding.rvList.models = response.data.list
                }

                else -> {
                    mBinding.stateLayout.showError()
                }
            }
        }

        mBinding.rvList.linear().setup {
            addType<CashFlowListModel>(R.layout.adapter_gas_pool_recharge_record_item)

            onClick(com.zennerio.wallet.R.id.itemView) {
                val txInfo = getModel<CashFlowListModel>()
                // Rows with an empty tx_hash ignore taps. Other rows open the detail dialog with
                // type "deposit" and mark "+" whatever their record_type.
                if (txInfo.tx_hash.isNotEmpty()) {
                    DialogUtils.showTransactionDetailDialog(
                        context = requireContext(),
                        type = "deposit",
                        mark = "+",
                        txHash = txInfo.tx_hash,
                        chainIndex = txInfo.chain_index
                    )
                }
            }

            onBind {
                val binding = getBinding<AdapterGasPoolRechargeRecordItemBinding>()
                val item = getModel<CashFlowListModel>()
                binding.ivChainLogo.setChainLogo(item.chain_index)
                // Matches the address case-insensitively and chain_index exactly. With no match,
                // the logo gets a null URL and an empty symbol.
                val rechargeToken = rechargeTokenList.firstOrNull {
                    it.address.equals(item.token_address, ignoreCase = true) && it.chain_index == item.chain_index
                }
                binding.ivTokenLogo.setTokenLogo(rechargeToken?.logo_url, rechargeToken?.symbol?.uppercase() ?: "")
                binding.tvTime.text = item.created_at.formatTime()
                // amount must be an integer string, or BigInteger throws NumberFormatException. It
                // is formatted with 6 as the decimals argument.
                binding.tvAmountUsd.text = "+".plus(toFormatUSDTTotalValue(false, BigInteger(item.amount), 6))
                // A record without a matching token shows no amount, because the token's decimals
                // are required here to scale token_amount.
                binding.tvAmount.text = rechargeToken?.decimals?.toInt()?.let { decimals ->
                    "-".plus(
                        BigInteger(item.token_amount)
                            .toBalance(
                                decimals
                            )
                            .plus(" ")
                            .plus(rechargeToken?.symbol?.uppercase())
                    )
                } ?: ""

                // Only "deposit" with one of the three statuses, or "refund", sets tvType here;
                // any other value leaves it unchanged.
                when (item.record_type) {
                    "deposit" -> {
                        // 充值只有三种状态  success、fail、pending
                        when (item.status) {
                            "success" -> {
                                binding.tvType.text = string(R.string.gas_pool_recharge_status_success)
                                binding.tvType.setTextColor(color(com.zennerio.core.R.color.basic_color))
                            }

                            "pending" -> {
                                binding.tvType.text = string(R.string.gas_pool_recharge_status_pending)
                                binding.tvType.setTextColor(color(R.color.orange_color))
                            }

                            "fail" -> {
                                binding.tvType.text = string(R.string.gas_pool_recharge_status_fail)
                                binding.tvType.setTextColor(color(com.zennerio.core.R.color.red_color))
                            }
                        }
                    }

                    "refund" -> {
                        binding.tvType.setTextColor(color(com.zennerio.core.R.color.basic_color))
                        binding.tvType.text = string(R.string.gas_pool_refund_success)
                    }
                }

                // Hides the divider only on the last row, judged against the adapter's current
                // model list size.
                binding.line.setVisible(modelPosition != mutable.size - 1)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isInit) {
            // Re-runs the onRefresh block, so page 1 is requested again each time the fragment
            // resumes after lazyInit.
            mBinding.stateLayout.refresh()
        }
    }

    /**
     * Only the first page of 10 records is ever requested here, and no later pages are fetched.
     */
    override fun lazyInit() {
        isInit = true
        mBinding.stateLayout.onRefresh {
            mGasPoolViewModel.obtainGasPoolCashFlowRecord(
                page = 1,
                limit = 10,
            )
        }.showLoading()

    }

    override fun addListener() {
    }

}
