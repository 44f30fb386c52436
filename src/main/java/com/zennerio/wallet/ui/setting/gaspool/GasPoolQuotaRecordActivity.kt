/*
 * Shows gas pool consumption records as a paged list, one row per GasPoolConsumeRecordModel, and
 * opens a detail dialog when a row is tapped. loadData wires the refresh and load-more callbacks
 * to request pages of 20 from GasPoolViewModel. The observer of consumeRecord appends each
 * successful page to the list and puts the page layout into its error state on any other result.
 * The observer is registered before showLoading starts the first request, so that response is not
 * missed.
 */
package com.zennerio.wallet.ui.setting.gaspool

import androidx.activity.viewModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.zennerio.core.adapter.setTokenLogo
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.ext.color
import com.zennerio.core.ext.formatTime
import com.zennerio.core.ext.setVisible
import com.zennerio.core.ext.string
import com.zennerio.core.ext.toFormatUSDTGasTotalValue
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.model.repsonse.GasPoolConsumeRecordModel
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.ActivityGasPoolQuotaRecordBinding
import com.zennerio.wallet.databinding.AdapterGasPoolQuotaRecordAllItemBinding
import com.zennerio.wallet.utils.DialogUtils
import com.zennerio.wallet.viewmodel.GasPoolViewModel
import java.math.BigInteger

class GasPoolQuotaRecordActivity : BaseActivity<ActivityGasPoolQuotaRecordBinding>() {

    /**
     * Scoped to this activity; its consumeRecord LiveData carries every page response back to
     * loadData.
     */
    private val mGasPoolViewModel: GasPoolViewModel by viewModels()

    override fun setupUI() {
        initToolbar(string(R.string.gas_pool_quota_record))

        mBinding.recyclerView.linear().setup {
            addType<GasPoolConsumeRecordModel> { R.layout.adapter_gas_pool_quota_record_all_item }

            onClick(R.id.itemView) {
                val model = getModel<GasPoolConsumeRecordModel>()
                // Swap records open the swap dialog by hash alone; every other type opens the
                // generic transaction dialog with a fixed "transfer" kind and "-" placeholder.
                if (model.record_type == "swap_transfer") {
                    DialogUtils.showSwapDetailDialog(this@GasPoolQuotaRecordActivity, null, model.tx_hash)
                } else {
                    DialogUtils.showTransactionDetailDialog(
                        this@GasPoolQuotaRecordActivity, false, "transfer",
                        "-", model.tx_hash, model.chain_index
                    )
                }
            }

            onBind {
                val binding = getBinding<AdapterGasPoolQuotaRecordAllItemBinding>()
                val model = getModel<GasPoolConsumeRecordModel>()

                // The lookup may return null for an unknown chain index, leaving the logo with an
                // empty symbol and the chain name null.
                val chain = WalletConfigHelper.obtainChainInfoByChainChainIndex(model.chain_index)
                binding.ivTokenLogo.setTokenLogo(chain?.tokenLogoUrl, chain?.symbol?.uppercase() ?: "")
                binding.tvChainName.text = chain?.name

                // amount is parsed as an integer string, so a non-numeric value throws here; the
                // leading minus marks every record as a spend.
                binding.tvAmountUsd.text = "-${toFormatUSDTGasTotalValue(false, BigInteger(model.amount), 6)}"

                binding.tvTime.text = model.created_at.formatTime()

                // Types not listed fall back to the transfer label.
                when (model.record_type) {
                    "deposit_pre_reduce_gas" -> binding.tvType.text = string(R.string.gas_pool_deposit_reduce_gas)
                    "transfer" -> binding.tvType.text = string(R.string.transfer)
                    "swap_approval" -> binding.tvType.text = string(R.string.approval)
                    "swap_transfer" -> binding.tvType.text = string(R.string.swap)
                    else -> binding.tvType.text = string(R.string.transfer)
                }

                when (model.status) {
                    "fail" -> {
                        binding.tvStatus.text = string(R.string.gas_pool_consume_status_fail)
                        binding.tvStatus.setTextColor(color(com.zennerio.core.R.color.red_color))
                    }

                    "pending" -> {
                        binding.tvStatus.text = string(R.string.gas_pool_consume_status_pending)
                        binding.tvStatus.setTextColor(color(R.color.orange_color))
                    }

                    "success" -> {
                        binding.tvStatus.text = string(R.string.gas_pool_consume_status_success)
                        binding.tvStatus.setTextColor(color(com.zennerio.core.R.color.sub_color))
                    }
                }

                // Hide the divider on the last item
                binding.line.setVisible(modelPosition != this@setup.mutable.size - 1)
            }
        }
    }

    override fun addListener() {

    }

    override fun loadData() {
        mGasPoolViewModel.consumeRecord.observe(this) {
            if (it is ResultResponse.Success) {
                // The lambda returns whether more pages may exist: a full page of 20 keeps
                // load-more enabled, while a page of 13 ends it.
                mBinding.page.addData(it.data) {
                    it.data.size == 20
                }
            } else {
                // Both finish calls are made because the failed request may have come from either
                // a refresh or a load-more.
                mBinding.page.finishRefresh()
                mBinding.page.finishLoadMore()
                mBinding.page.showError()
            }
        }
        mBinding.page.onRefresh {
            // page.index supplies the page number to request, and refresh and load-more send the
            // same call.
            mGasPoolViewModel.obtainGasPoolConsumeRecord(mBinding.page.index, 20)
        }.onLoadMore {
            mGasPoolViewModel.obtainGasPoolConsumeRecord(mBinding.page.index, 20)
        }.showLoading()
    }
}
