/*
 * Bitcoin fee panel: loadData subscribes to the view model's UTXO list and fee rate and then
 * requests both. Each edit of the address or amount reruns culTransacitonFee. That step collects
 * the UTXOs, records an insufficient-balance message when their total is below the amount, and
 * otherwise stores the BitcoreSigner estimate in mTransferGasFee. sendTransaction signs with the
 * UTXO list and vbFeeRate left by the last estimation, so an estimation on the current input has
 * to come first.
 */
package com.zennerio.wallet.ui.assets.send.gas

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import com.zennerio.core.ext.isNonZeroDecimal
import com.zennerio.core.ext.string
import com.zennerio.core.ext.toHexString
import com.zennerio.core.ext.toTokenSmallestUnit
import com.zennerio.core.ext.toast
import com.zennerio.core.helper.WalletManagerHelper
import com.zennerio.core.signer.BitcoreSigner
import com.zennerio.model.BitcoinGasParam
import com.zennerio.model.IGasParam
import com.zennerio.model.repsonse.UtxoModel
import com.zennerio.model.request.BitcoinTransactionRequest
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.ViewBitcoinGasBinding
import com.zennerio.wallet.viewmodel.BitcoinViewModel
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import timber.log.Timber
import wallet.core.jni.proto.Common

class BitcoinGasView(
    context: Context, attributeSet: AttributeSet? = null
) :
    BaseGasView<ViewBitcoinGasBinding, BitcoinViewModel>(context, attributeSet) {

    /**
     * Filled by culTransacitonFee and read by sendTransaction for signing.
     */
    private var consumeUtxoList = mutableListOf<UtxoModel>()

    private var utxoList = mutableListOf<UtxoModel>()

    /**
     * "0" marks that no rate has arrived yet; fee estimation returns early while it holds.
     */
    private var feeRate: String = "0"
    /**
     * Derived in culTransacitonFee. For example, a converted rate of 2500 gives 2500 / 1000 = 2.5,
     * rounded up to 3, then doubled to 6.
     */
    private var vbFeeRate: Long = 0L

    override fun setupUI() {

    }

    override fun loadData() {
        // The !! throws NullPointerException if the view model emits a null list.
        viewModel.utxoList.observe(mLifecycleOwner) { datas ->
            utxoList.clear()
            utxoList.addAll(datas!!)
        }
        viewModel.feeRate.observe(mLifecycleOwner) {
            feeRate = it
        }

        // Requested after the observers are attached, so the results reach utxoList and feeRate.
        viewModel.obtainUtxoList(mToken)
        viewModel.obtainFeeRate(mToken.chainId)
    }

    override fun addListener() {
        addressInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                culTransacitonFee()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        amountInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                culTransacitonFee()
                setAmountUsd()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    private fun culTransacitonFee() {
        // Leaves the previous fee and error message untouched until both the UTXOs and the fee
        // rate are loaded.
        if (utxoList.isEmpty() || feeRate == "0") {
            return
        }
        val amountStr = amountInput!!.text.toString().trim()
        val address = addressInput!!.text.toString().trim()
        // With an invalid address or an empty or zero amount, nothing is recomputed, and
        // mTransferGasFee keeps its last value.
        if (WalletManagerHelper.isValidAddress(mToken.chainIndex, address) && amountStr.isNonZeroDecimal()) {
            consumeUtxoList.clear()
            mTransactionErrorMsg = ""
            var isSufficient = false
            var loadAmount = 0L
            val amount = amountStr.toTokenSmallestUnit(mToken.decimals).toBigInteger()
            vbFeeRate = (feeRate.toTokenSmallestUnit(mToken.decimals).divide(BigDecimal(1000))
                .setScale(0, RoundingMode.UP).toLong()) * 2
            // The loop never breaks, so every UTXO is added. With values 30000 and 50000 and an
            // amount of 60000, loadAmount goes 30000 then 80000, isSufficient becomes true, and
            // both UTXOs are kept.
            for (utxo in utxoList) {
                loadAmount += utxo.value
                consumeUtxoList.add(utxo)
                // 判断可以消耗的utxo是否大于发送额
                if (loadAmount >= amount.toLong()) {
                    isSufficient = true
                }
            }

            // The error is set, but mTransferGasFee still holds the previous estimate.
            if (!isSufficient) {
                mTransactionErrorMsg = string(R.string.insufficient_balance)
                return
            }

            //获取交易费
            val planFee = BitcoreSigner.obtainEstimateGas(
                address,
                amount,
                consumeUtxoList,
                mToken,
                vbFeeRate
            )
            Timber.d("btc fee ---" + planFee.fee + " -----availableAmount::" + planFee.availableAmount + "----amount::" + planFee.amount)
            mTransferGasFee = planFee.fee.toBigInteger()
        }
    }

    override fun sendTransaction(
        gasParam: IGasParam,
        amount: BigInteger,
        privateKey: String,
        feePayer: String,
        isGasPooTransaction: Boolean
    ) {
        // Reads the address field again instead of using the value from the last estimation.
        val addressInputText = addressInput?.text.toString().trim()
        val signData = BitcoreSigner.obtainTransactionSignData(
            addressInputText,
            amount,
            consumeUtxoList,
            mToken,
            vbFeeRate,
            privateKey
        )

        // A non-zero signing error is shown by its SigningError enum name, and nothing is sent.
        if (signData.error.number != 0) {
            toast(Common.SigningError.forNumber(signData.error.number).name)
            return
        }
        // The signed transaction bytes are sent as a hex string.
        val signData1 = signData.encoded.toByteArray().toHexString()
        // The fee comes from the passed gasParam, not directly from mTransferGasFee.
        val request = BitcoinTransactionRequest(
            addressInput?.text.toString().trim(),
            amount,
            mToken,
            gasParam.totalGasFee,
            signData1
        )
        viewModel.sendTransaction(request)
    }

    /**
     * Wraps the fee from the latest successful estimation, or zero if none has run.
     */
    override fun obtainGasParams(): IGasParam {
        return BitcoinGasParam(mTransferGasFee)
    }

}
