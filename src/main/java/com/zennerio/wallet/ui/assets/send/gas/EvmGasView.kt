/*
 * Estimates, shows and lets the user pick an EVM network fee for a send screen, then builds the
 * transaction from the chosen tier. Estimates arrive through the view model's gasList, fill
 * mGasTypeList, and refreshGasInfo turns the selected tier into the shown fee, fiat value, gwei
 * price and speed label. New estimates are requested by the loading state, a valid address, a
 * nonzero amount and each finished countdown. gasSelectIndex is shared by the display, the dialog
 * callback and obtainGasParams, so all three use the same tier.
 */
package com.zennerio.wallet.ui.assets.send.gas

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import com.zennerio.core.ext.formatGasSpeed
import com.zennerio.core.ext.fromTokenSmallestUnit
import com.zennerio.core.ext.isNonZeroDecimal
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.string
import com.zennerio.core.ext.toFormatCoinGasTotalValue
import com.zennerio.core.ext.toGwei
import com.zennerio.core.helper.IntervalHelper
import com.zennerio.core.helper.WalletManagerHelper
import com.zennerio.model.EvmGasParam
import com.zennerio.model.IGasParam
import com.zennerio.model.repsonse.EvmEstimateGasModel
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.request.EvmTransactionRequest
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.ViewEvmGasBinding
import com.zennerio.wallet.dialog.EvmGasDialog
import com.zennerio.wallet.viewmodel.EvmViewModel
import com.lxj.xpopup.XPopup
import org.web3j.utils.Convert
import java.math.BigDecimal
import java.math.BigInteger
import java.util.concurrent.TimeUnit

class EvmGasView(
    context: Context, attributeSet: AttributeSet? = null
) : BaseGasView<ViewEvmGasBinding, EvmViewModel>(context, attributeSet) {

    /**
     * Starts at 1, so mGasTypeList needs at least two entries before refreshGasInfo or
     * obtainGasParams runs, or indexing throws.
     */
    private var gasSelectIndex = 1
    private val mGasTypeList: MutableList<EvmEstimateGasModel> = mutableListOf()

    /**
     * Built on first open and then reused; loadData pushes later estimates into it through
     * refreshList.
     */
    private var mEvmGasDialog: EvmGasDialog? = null
    /**
     * Assigned in setupUI, which is why onDetachedFromWindow checks isInitialized before stopping
     * it.
     */
    private lateinit var interval: IntervalHelper

    override fun setupUI() {
        // Re-estimates gas every 10 seconds, showing the countdown meanwhile
        interval = IntervalHelper(10, 1, TimeUnit.SECONDS, 0)
            .subscribe { poll ->
                mBinding.progressCircular.setProgress(mBinding.progressCircular.progress.plus(10), true)
                // The label shows 10 minus the tick value, so a tick of 3 reads 7.
                mBinding.tvRefreshTime.text = context.getString(
                    R.string.send_countdown_text,
                    (10 - poll).toString()
                )
            }.finish {
                // Each finished countdown requests a fresh estimate and puts the progress ring
                // back to 0.
                obtainEthEstimateGas()
                mBinding.progressCircular.setProgress(0)
                reset()
                start()
            }
            .start()
    }

    override fun loadData() {
        // Only Success is handled; other results keep the previous list and display. The list is
        // replaced whole, then the view and any dialog are refreshed.
        viewModel.gasList.observe(mLifecycleOwner) {
            when (it) {
                is ResultResponse.Success -> {
                    mBinding.stateLayout.showContent()
                    mGasTypeList.clear()
                    mGasTypeList.addAll(it.data)
                    refreshGasInfo()
                    mEvmGasDialog?.refreshList(it.data)
                }
                else -> {}
            }
        }
        // Registers the first estimate request as the loading action and shows the loading state
        // until a Success calls showContent.
        mBinding.stateLayout.onLoading {
            obtainEthEstimateGas()
        }.showLoading()
    }

    private fun obtainEthEstimateGas() {
        // Inputs are read at call time; the address is trimmed, the amount is passed as typed.
        viewModel.obtainEstimateGas(
            mToken.balance,
            mToken.decimals,
            mToken.contractAddress,
            mToken.ownerAddress,
            mToken.chainId,
            addressInput?.text.toString().trim(),
            amountInput?.text.toString()
        )
    }

    /**
     *  refresh Gas view info
     *
     */
    private fun refreshGasInfo() {
        val model = mGasTypeList[gasSelectIndex]
        // fee = gasPrice * gasLimit + L1 data fee, in wei
        val gasPriceInGwei = Convert.fromWei(model.gasPrice.toString(), Convert.Unit.GWEI)
        // Example: gasPrice 2,000,000,000 wei is 2 gwei; times gasLimit 21000 gives 42000 gwei,
        // which is 42,000,000,000,000 wei before the L1 fee is added.
        val calculatedGas =
            Convert.toWei(gasPriceInGwei.multiply(BigDecimal(model.gasLimit)), Convert.Unit.GWEI)
        val totalGasFee = calculatedGas.add(BigDecimal(model.l1DataFee))
        mTransferGasFee = totalGasFee.toBigInteger()
        // The pool fee is twice the transfer fee, e.g. 42,000,000,000,000 wei becomes
        // 84,000,000,000,000.
        mNeedGasPoolFee = mTransferGasFee.multiply(2.toBigInteger())
        mBinding.tvGasFee.text =
            "${totalGasFee.toBigInteger().fromTokenSmallestUnit(mNativeToken?.decimals!!).toPlainString()} ${mNativeToken!!.symbol}"
        mBinding.tvGasFeeUsd.text = toFormatCoinGasTotalValue(
            isNeedEqual = false,
            mNativeToken!!.chainIndex,
            mNativeToken!!.contractAddress.orEmpty(),
            totalGasFee.toBigInteger(),
            mNativeToken!!.decimals
        )
        mBinding.tvGwei.text = gasPriceInGwei.toGwei()
        val estimateTime = model.time.toString().formatGasSpeed()
        // Types 0, 1 and 2 map to fast, normal and slow; any other value leaves the previous
        // label.
        when (model.type) {
            0 -> mBinding.tvGasType.text =
                string(R.string.send_gas_type_fast) + "(" + estimateTime + ")"

            1 -> mBinding.tvGasType.text =
                string(R.string.send_gas_type_normal) + "(" + estimateTime + ")"

            2 -> mBinding.tvGasType.text =
                string(R.string.send_gas_type_slow) + "(" + estimateTime + ")"
        }
    }

    override fun addListener() {
        mBinding.llSwitchGas.onClick {
            showEvmGasDialog()
        }
        addressInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Only addresses valid for the token's chain trigger a request, so partial typing
                // sends none.
                if (WalletManagerHelper.isValidAddress(mToken.chainIndex, s.toString())) {
                    obtainEthEstimateGas()
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        amountInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A request is made only for a nonzero decimal amount, but the fiat amount is
                // updated on every edit.
                if (s.toString().isNonZeroDecimal()) {
                    obtainEthEstimateGas()
                }
                setAmountUsd()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    override fun sendTransaction(
        gasParam: IGasParam,
        amount: BigInteger,
        privateKey: String,
        feePayer: String,
        isGasPooTransaction: Boolean
    ) {
        // gasPrice and gasLimit are asserted non-null and throw if the parameter lacks them.
        viewModel.sendTransaction(
            EvmTransactionRequest(
                addressInput?.text.toString().trim(),

                amount,
                mToken,
                gasPrice = gasParam.gasPrice!!,
                gasLimit = gasParam.gasLimit!!,
                gasFee = gasParam.totalGasFee,
                privateKey = privateKey,
                isGasPooTransaction = isGasPooTransaction
            )
        )
    }

    /**
     * The fee totals come from the last refreshGasInfo, which the dialog callback also runs on a
     * new choice, so they match the tier read here.
     */
    override fun obtainGasParams(): IGasParam {
        return EvmGasParam(
            mTransferGasFee,
            mGasTypeList[gasSelectIndex].gasPrice,
            mGasTypeList[gasSelectIndex].gasLimit,
            mNeedGasPoolFee
        )
    }

    private fun showEvmGasDialog() {
        if (null == mEvmGasDialog) {
            // The callback stores the chosen index and redraws the fee with it.
            mEvmGasDialog = EvmGasDialog(context, mGasTypeList, mNativeToken!!, gasSelectIndex, callback = {
                gasSelectIndex = it
                refreshGasInfo()
            })
        }
        XPopup.Builder(context).asCustom(mEvmGasDialog).show()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detach can come before setupUI; the dialog is destroyed only inside this check.
        if (this::interval.isInitialized) {
            interval.stop()
            interval.cancel()
            mEvmGasDialog?.destroy()
        }
    }
}
