/*
 * Shows the user's gas pool quota consumption records as a list with loading, empty and error
 * states. When lazyInit runs, it registers a refresh action on the state layout that asks the
 * ViewModel for page 1 with 10 records, and shows the loading state. Each result the ViewModel
 * posts to consumeRecord replaces the whole list. onResume re-runs that refresh action, but only
 * after lazyInit has set isInit.
 */
package com.zennerio.wallet.ui.setting.gaspool

import androidx.fragment.app.viewModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.zennerio.core.base.BaseFragment
import com.zennerio.core.ext.color
import com.zennerio.core.ext.formatTime
import com.zennerio.core.ext.setVisible
import com.zennerio.core.ext.string
import com.zennerio.core.ext.toFormatUSDTGasTotalValue
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.model.repsonse.GasPoolConsumeRecordModel
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.AdapterGasPoolQuotaRecordItemBinding
import com.zennerio.wallet.databinding.FragmentGasPoolQuotaRecordBinding
import com.zennerio.wallet.utils.DialogUtils
import com.zennerio.wallet.viewmodel.GasPoolViewModel
import java.math.BigInteger

class GasPoolQuotaRecordFragment : BaseFragment<FragmentGasPoolQuotaRecordBinding>() {
    private val mGasPoolViewModel by viewModels<GasPoolViewModel>()
    /**
     * Stays false until lazyInit has registered the refresh action, so onResume does not call
     * refresh before that action exists.
     */
    private var isInit = false
    companion object {
        @JvmStatic
        fun newInstance(): GasPoolQuotaRecordFragment = GasPoolQuotaRecordFragment()
    }

    /**
     * Only wires the observer and the adapter; no request is made here.
     */
    override fun setupUI() {
        initRv()
    }

    private fun initRv() {
        // Any result that is not Success, including Error, shows the error state.
        mGasPoolViewModel.consumeRecord.observe(this) {
            when (it) {
                is ResultResponse.Error -> {
                    mBinding.stateLayout.showError()
                }

                is ResultResponse.Success -> {
                    if (it.data.isEmpty()) {
                        mBinding.stateLayout.showEmpty()
                    } else {
                        mBinding.stateLayout.showContent()
                    }
                    // Called even when the list is empty, so rows from an earlier result are
                    // cleared.
                    mBinding.rvList.setModels(it.data,)
                }

                else -> {
                    mBinding.stateLayout.showError()
                }
            }
        }

        mBinding.rvList.linear().setup {
            addType<GasPoolConsumeRecordModel>(R.layout.adapter_gas_pool_quota_record_item)

            // Rows with an empty tx_hash do nothing when tapped. For other rows, swap_transfer
            // records open the swap dialog and every other type opens the transaction dialog with
            // a "-" mark.
            onClick(R.id.itemView) {
                val model = getModel<GasPoolConsumeRecordModel>()
                if(model.tx_hash.isNotEmpty()) {
                    if(model.record_type == "swap_transfer") {
                        DialogUtils.showSwapDetailDialog(requireContext(), txHash = model.tx_hash)
                    } else {
                        DialogUtils.showTransactionDetailDialog(
                            requireContext(),
                            mark = "-",
                            txHash = model.tx_hash,
                            chainIndex = model.chain_index
                        )
                    }
                }

            }

            onBind {
                val binding = getBinding<AdapterGasPoolQuotaRecordItemBinding>()
                val model = getModel<GasPoolConsumeRecordModel>()
                // The chain info may be null for an unknown chain_index; the logo then gets a null
                // URL and an empty symbol, and the chain name is null.
                val tokenInfo = WalletConfigHelper.obtainChainInfoByChainChainIndex(model.chain_index)
                com.zennerio.core.adapter.BindingAdapter.setTokenLogo(
                    binding.ivTokenLogo,
                    tokenInfo?.tokenLogoUrl,
                    tokenInfo?.symbol?.uppercase() ?: ""
                )
                binding.tvChainName.text = tokenInfo?.name
                // amount is an integer string in 6-decimal units, so "1500000" stands for 1.5
                // before formatting. A non-integer string makes BigInteger throw. The leading "-"
                // marks the amount as spent.
                binding.tvAmountUsd.text = "-${
                    toFormatUSDTGasTotalValue(
                        balance = BigInteger(model.amount),
                        decimals = 6
                    )
                }"
                binding.tvTime.text = model.created_at.formatTime()
                // Any record_type not listed falls back to the transfer label.
                when(model.record_type) {
                    "deposit_pre_reduce_gas" -> {
                        binding.tvType.text = string(R.string.gas_pool_deposit_reduce_gas)
                    }

                    "transfer" -> {
                        binding.tvType.text = string(R.string.transfer)
                    }

                    "swap_approval" -> {
                        binding.tvType.text = string(R.string.approval)
                    }

                    "swap_transfer" -> {
                        binding.tvType.text = string(R.string.swap)
                    }

                    else -> {
                        binding.tvType.text = string(R.string.transfer)
                    }
                }

                // Only these three statuses set the text and colour; any other value leaves both
                // as they were.
                when(model.status) {
                    "pending" -> {
                        binding.tvStatus.text = string(R.string.gas_pool_consume_status_pending)
                        binding.tvStatus.setTextColor(color(R.color.orange_color))
                    }

                    "success" -> {
                        binding.tvStatus.text = string(R.string.gas_pool_consume_status_success)
                        binding.tvStatus.setTextColor(color(com.zennerio.core.R.color.sub_color))
                    }

                    "fail" -> {
                        binding.tvStatus.text = string(R.string.gas_pool_consume_status_fail)
                        binding.tvStatus.setTextColor(color(com.zennerio.core.R.color.red_color))
                    }
                }

                // Hide the divider on the last item
                binding.line.setVisible(modelPosition != mutable.size - 1)

            }
        }
    }

    override fun lazyInit() {
        isInit = true
        // The page and size are fixed, so each refresh reloads only the first 10 records.
        mBinding.stateLayout.onRefresh {
            mGasPoolViewModel.obtainGasPoolConsumeRecord(1, 10)
        }.showLoading()
    }

    override fun addListener() {

    }
    /**
     * Refreshes on every resume after the first lazyInit, so the records reload each time the user
     * comes back to this screen.
     */
    override fun onResume() {
        super.onResume()
        if(isInit) {
            mBinding.stateLayout.refresh()
        }
    }
}
