/*
 * Shows a dialog that lists swap quotes for one target token. Each row shows the DEX logo and
 * name, the received amount converted from its raw integer string using the token's decimals, that
 * amount's USD value, and its percentage difference from the first quote. setupUI stores the first
 * quote's raw amount before initRv binds rows, so that quote acts as the best route. Row 0 gets a
 * highlighted border and the best label. The list must be non-empty, and swapToToken must be
 * non-null by the time rows bind.
 */
package com.zennerio.wallet.dialog

import android.annotation.SuppressLint
import android.content.Context
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.zennerio.core.base.BaseDialog
import com.zennerio.core.ext.color
import com.zennerio.core.ext.fromTokenSmallestUnit
import com.zennerio.core.ext.gone
import com.zennerio.core.ext.string
import com.zennerio.core.ext.toFormatCoinTotalValue
import com.zennerio.core.ext.visible
import com.zennerio.model.repsonse.SwapQuoteModel
import com.zennerio.model.repsonse.SwapTokenModel
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.AdapterSwapBestRouteBinding
import com.zennerio.wallet.databinding.DialogSwapBestRouteBinding
import com.zennerio.wallet.ext.loadCircleImageOrSVG
import java.math.RoundingMode

/**
 * swap最優路徑
 */
@SuppressLint("SetTextI18n")
class SwapBestRouteDialog @JvmOverloads constructor(
    context: Context,
    private var swapQuoteList: List<SwapQuoteModel>,
    private var swapToToken: SwapTokenModel?,
    private var tokenPrice: String,
    private var callback: (() -> Unit)? = null
) : BaseDialog<DialogSwapBestRouteBinding>(context) {

    /**
     * Raw, unconverted amount of the first quote. Every row's percentage is measured against this
     * value.
     */
    private var bestReceiveAmount = ""

    override fun setupUI() {
        initToolbar(string(R.string.swap_best_route_dialog_title))
        // Throws on an empty list. This must run before initRv, because onBind reads
        // bestReceiveAmount.
        bestReceiveAmount = swapQuoteList[0].receive_token_amount
        initRv()
    }

    private fun initRv() {
        mBinding.rvList.linear().divider {
            setDivider(10, true)
            endVisible = true
        }.setup {
            addType<SwapQuoteModel> { R.layout.adapter_swap_best_route }
            onBind {
                val mBind = getBinding<AdapterSwapBestRouteBinding>()
                val model = getModel<SwapQuoteModel>()

                mBind.ivRouteLogo.loadCircleImageOrSVG(model.dex_logo)
                mBind.tvRouteName.text = model.dex

                // Both this amount and the best amount stay in raw units for the percentage below.
                // Only the displayed and USD values use this converted figure.
                val receiveAmount = model.receive_token_amount.toBigInteger()
                    .fromTokenSmallestUnit(swapToToken!!.decimals.toInt()).toPlainString()

                mBind.tvReceiveAmount.text = "$receiveAmount ${swapToToken!!.symbol.uppercase()}"
                // Example: best 2000 and row 1990 give (1990−2000)×100/2000 = -0.50.
                // RoundingMode.DOWN truncates toward zero at two decimals.
                val percent = model.receive_token_amount.toBigDecimal()
                    .subtract(bestReceiveAmount.toBigDecimal())
                    .multiply("100".toBigDecimal()) //乘以100換算成百分比，保留兩位小數
                    .divide(bestReceiveAmount.toBigDecimal(), 2, RoundingMode.DOWN)
                // Zero counts as non-negative, so an equal quote shows green "+0.00%". Only a
                // quote below the first one turns red.
                if (percent.toDouble() >= 0) {
                    mBind.tvRoutePercent.helper.setBorderColorNormal(
                        color(
                            com.zennerio.core.R.color.green_color
                        )
                    )
                    mBind.tvRoutePercent.setTextColor(
                        color(
                            com.zennerio.core.R.color.green_color
                        )
                    )
                    mBind.tvRoutePercent.text =
                        "+${percent.toPlainString()}%"
                } else {
                    mBind.tvRoutePercent.helper.setBorderColorNormal(
                        color(
                            com.zennerio.core.R.color.red_color
                        )
                    )

                    mBind.tvRoutePercent.setTextColor(
                        color(
                            com.zennerio.core.R.color.red_color
                        )
                    )
                    mBind.tvRoutePercent.text =
                        "${percent.toPlainString()}%"
                }

                // The USD value is computed from the converted display amount, not from the raw
                // amount.
                mBind.tvReceiveAmountUsd.text =
                    toFormatCoinTotalValue(
                        true,
                        tokenPrice,
                        receiveAmount
                    )
                // Both branches set the border and the visibility of both views, so a recycled row
                // never keeps the styling of another position.
                if (modelPosition == 0) {
                    mBind.itemView.helper.setBorderColorNormal(color(com.zennerio.core.R.color.theme_color))
                    mBind.tvRouteBest.visible()
                    mBind.tvRoutePercent.gone()
                } else {
                    mBind.itemView.helper.setBorderColorNormal(color(com.zennerio.core.R.color.app_bg_color))
                    mBind.tvRouteBest.gone()
                    mBind.tvRoutePercent.visible()
                }
            }
        }.models = swapQuoteList
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_swap_best_route
    }

    /**
     * Nothing is fetched here. All rows come from the constructor's swapQuoteList.
     */
    override fun loadData() {

    }

    override fun addListener() {

    }

}
