/*
 * Shows the user's swap history as a paged list with pull-to-refresh and load-more. The page
 * layout's refresh and load-more callbacks both ask SwapViewModel for the page at the layout's
 * current index. The activity observes swapRecordList and either appends each result to the page
 * or ends the loading state on failure. Each row shows the token and chain logos, the signed
 * amounts, the time and a status label. Tapping a row opens a detail dialog.
 */
package com.zennerio.wallet.ui.swap

import androidx.activity.viewModels
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.zennerio.core.adapter.setChainLogo
import com.zennerio.core.adapter.setTokenLogo
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.ext.color
import com.zennerio.core.ext.formatTime
import com.zennerio.core.ext.gone
import com.zennerio.core.ext.string
import com.zennerio.core.ext.toBalance
import com.zennerio.core.ext.visible
import com.zennerio.core.http.api.ApiService
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.SwapRecord
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.ActivitySwapRecordBinding
import com.zennerio.wallet.databinding.AdapterSwapRecordItemBinding
import com.zennerio.wallet.utils.DialogUtils
import com.zennerio.wallet.viewmodel.SwapViewModel
import com.zennerio.core.R as CoreR

class SwapRecordActivity : BaseActivity<ActivitySwapRecordBinding>() {

    /**
     * Scoped to this activity, so the requests made by the page callbacks and the observer
     * registered in loadData use the same swapRecordList.
     */
    private val mSwapViewModel by viewModels<SwapViewModel>()

    override fun setupUI() {
        initToolbar(string(R.string.swap_record))
        initRv()
    }

    override fun loadData() {
        mSwapViewModel.swapRecordList.observe(this) { response ->
            if (response is ResultResponse.Success) {
                mBinding.page.addData(response.data) {
                    // A full page means more may exist. If the limit were 20, a 20-item result
                    // keeps load-more enabled, while a 13-item result marks the end.
                    response.data.size == ApiService.limit
                }
            } else {
                // Both finish calls are made because a failed response can follow either a refresh
                // or a load-more.
                mBinding.page.finishRefresh()
                mBinding.page.finishLoadMore()
                //第一页加载失败, 则显示错误界面
                if (mBinding.page.index == 1) {
                    mBinding.page.showError()
                }
            }
        }

        mBinding.page.onRefresh {
            // Both callbacks send page.index and let the page layout track which page is next.
            mSwapViewModel.obtainSwapRecord(mBinding.page.index)
        }.onLoadMore {
            mSwapViewModel.obtainSwapRecord(mBinding.page.index)
        }.showLoading()
    }

    override fun addListener() {

    }

    private fun initRv() {
        // Only SwapRecord items have a layout registered here.
        mBinding.rvList.linear().setup {
            addType<SwapRecord> { R.layout.adapter_swap_record_item }
            onClick(R.id.itemView) {
                val model = getModel<SwapRecord>()
                DialogUtils.showSwapDetailDialog(this@SwapRecordActivity, model)
            }
            onBind {
                // Any exception while binding, such as an amount string that is not an integer, is
                // printed and leaves the row partly bound.
                try {
                    val binding = getBinding<AdapterSwapRecordItemBinding>()
                    val model = getModel<SwapRecord>()
                    binding.ivFromTokenLogo.setTokenLogo(
                        model.from.token_logo,
                        model.from.symbol.uppercase()
                    )
                    binding.ivFromChainLogo.setChainLogo(model.from.chain_index)
                    //to
                    binding.ivToTokenLogo.setTokenLogo(
                        model.to.token_logo,
                        model.to.symbol.uppercase()
                    )
                    binding.ivToChainLogo.setChainLogo(model.to.chain_index)

                    //from &to
                    val fromAmount =
                        model.from.amount.toBigInteger().toBalance(model.from.decimals)
                    // Raw amounts are converted with toBalance using each token's decimals. The
                    // sent amount is prefixed with a minus sign and the received amount with a
                    // plus sign.
                    binding.tvFromAmount.text =
                        "-" + fromAmount + " " + model.from.symbol.uppercase()
                    val toAmount = model.to.amount.toBigInteger().toBalance(model.to.decimals)
                    binding.tvToAmount.text = "+" + toAmount + " " + model.to.symbol.uppercase()
                    // Both colours are reset on every bind because rows are reused. Otherwise a
                    // recycled row would keep the green or red from an earlier record.
                    binding.tvToAmount.setTextColor(color(CoreR.color.basic_color))
                    binding.tvStatus.setTextColor(color(R.color.orange_color))
                    binding.tvTime.text = model.swapped_at.formatTime()
                    // Only these three status strings are matched. Any other value leaves tvStatus
                    // with whatever visibility and text the view already had.
                    when (model.status) {
                        "fail" -> {
                            binding.tvStatus.visible()
                            binding.tvStatus.text = string(R.string.swap_status_fail)
                            // A failed swap changes the status text from the default orange to
                            // red.
                            binding.tvStatus.setTextColor(color(CoreR.color.red_color))
                        }

                        "pending" -> {
                            binding.tvStatus.text = string(R.string.swap_status_pending)
                            binding.tvStatus.visible()
                        }

                        "success" -> {
                            // A successful swap shows the received amount in green and hides the
                            // status label.
                            binding.tvToAmount.setTextColor(color(CoreR.color.green_color))
                            binding.tvStatus.gone()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
