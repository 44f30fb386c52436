/*
 * Shows the TRX fee for a Tron transfer and feeds it into sending. Observers on TronViewModel
 * store account resources and chain parameters in fields, and the fee observer reads those fields
 * to work out the fees in the native token's smallest unit and render them. An edit to the address
 * field triggers a fee estimate, which emits on tranferGasFee. The estimateEnergy and rentEnergy
 * worked out there are later put into the TronTransactionRequest, and obtainGasParams returns the
 * last computed totals.
 */
package com.zennerio.wallet.ui.assets.send.gas

import android.content.Context
import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import com.zennerio.core.ext.fromTokenSmallestUnit
import com.zennerio.core.ext.gone
import com.zennerio.core.ext.toFormatCoinGasTotalValue
import com.zennerio.core.ext.visible
import com.zennerio.core.helper.WalletManagerHelper
import com.zennerio.model.IGasParam
import com.zennerio.model.TronGasParam
import com.zennerio.model.repsonse.ChainParameters
import com.zennerio.model.repsonse.Fee
import com.zennerio.model.request.TronTransactionRequest
import com.zennerio.wallet.databinding.ViewTronGasBinding
import com.zennerio.wallet.viewmodel.TronViewModel
import java.math.BigInteger

class TronGasView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : BaseGasView<ViewTronGasBinding, TronViewModel>(context, attributeSet) {

    private var chainParameters: ChainParameters? = null     //链参数
    /**
     * These resource fields stay 0 until accountInfo emits, so an earlier estimate treats the
     * account as having no free energy or bandwidth.
     */
    private var availableEnergy: Long = 0 //可用能量
    private var stakedBandwidth: Long = 0 //已质押的带宽
    private var availableBandwidth: Long = 0 //可用带宽
    private var estimateEnergy: Long = 0 //预估能量
    private var rentEnergy: Long = 0     //租赁能量
    private var gasPoolBandwidthFee: Long = 0     //GasPool带宽费用

    override fun setupUI() {
        // Native transfers hide the original and rent rows, because rentEnergy is only set for
        // tokens with a contract address.
        if (mToken.contractAddress.isNullOrEmpty()) { //原生资产
            gone(mBinding.llOriginalGasView)
            gone(mBinding.llRentGasView)
        }
    }

    override fun loadData() {
        // Each emission overwrites the fields, and the fee observer uses whatever values were
        // stored last.
        viewModel.accountInfo.observe(mLifecycleOwner) {
            availableBandwidth = it.availableBandwidth
            availableEnergy = it.availableEnergy
            stakedBandwidth = it.stakedBandwidth
        }
        viewModel.chainParameters.observe(mLifecycleOwner) {
            chainParameters = it
        }
        // Fees missing from model.fees count as zero, and prices missing from them use 1000 for
        // bandwidth, 420 for energy and 90 for rent.
        viewModel.tranferGasFee.observe(mLifecycleOwner) { model ->
            val bandwidthFee = model.fees?.firstOrNull { it is Fee.Bandwidth } as? Fee.Bandwidth
            val energyFee = model.fees?.firstOrNull { it is Fee.Energy } as? Fee.Energy
            val activationFee =
                model.fees?.firstOrNull { it is Fee.AccountActivation } as? Fee.AccountActivation
            val activationAmount = (activationFee?.amount) ?: 0L
            val energyRequired = (energyFee?.required) ?: 0L
            estimateEnergy = energyRequired
            val bandwidthRequired: Long = bandwidthFee?.points ?: 0L
            var normalBandwidthFree = 0L
            gasPoolBandwidthFee = 0L
            if (activationAmount > 0) { /*激活账户*/
                // When the account is being activated, the gas pool fee is a flat 300 bandwidth
                // units at the bandwidth price, whatever bandwidthRequired is.
                gasPoolBandwidthFee = (300 * (bandwidthFee?.price ?: 1000L))
                normalBandwidthFree =
                    if (bandwidthRequired > stakedBandwidth) {  //激活账户需要TRX支付（如果已质押的带宽够用就不需要加上带宽的费用）
                        bandwidthRequired
                    } else {
                        0
                    }
            } else {
                // Bandwidth is paid in TRX only when both staked and available bandwidth fall
                // short: with 345 required, 0 staked and 100 available, this gives 345 × 1000 =
                // 345000 for realNeedBandwidth and 300000 for the gas pool fee.
                if (bandwidthRequired > stakedBandwidth && bandwidthRequired > availableBandwidth) { /*带宽不够需要消耗TRX*/
                    normalBandwidthFree = bandwidthRequired
                    gasPoolBandwidthFee = (300 * (bandwidthFee?.price ?: 1000L))
                }
            }
            val realNeedBandwidth = normalBandwidthFree * (bandwidthFee?.price ?: 1000L) //带宽花费的TRX
            var originEnergyCost = 0L
            rentEnergy = 0L
            //判断合约地址是否为空(如果是空地址即这次选的交易币就不是TRC20代币，TRC10暂时不管)
            if (!mToken.contractAddress.isNullOrEmpty()) {
                // Available energy is compared only for contract tokens; with 65000 required and
                // 40000 available, 25000 is short and gets raised to 32000 below.
                if (energyRequired > availableEnergy) { //在这只判断原始的能量够不够
                    //这里少付的能量也就是租赁的能量
                    rentEnergy = energyRequired - availableEnergy
                    // Rentals are never below 32000 energy.
                    if (rentEnergy < 32000) {
                        rentEnergy = 32000
                    }
                    // The whole requirement is charged at the burn price, for example 65000 × 420
                    // = 27300000, and shown struck through as the cost without renting.
                    originEnergyCost = energyRequired * (energyFee?.price ?: 420L)
                }
            }
            val bandwidthCost = bandwidthRequired * (bandwidthFee?.price ?: 1000L) //带宽花费的TRX
            // With the example above this is 32000 × 90 = 2880000.
            val rentEnergyCost = if (rentEnergy > 0) (rentEnergy * (model.rentPrice ?: 90L)) else 0L
            if (rentEnergy > 0) {
                visible(mBinding.llOriginalGasView)
                visible(mBinding.llRentGasView)
            } else {
                gone(mBinding.llOriginalGasView)
                gone(mBinding.llRentGasView)
            }
            // When energy is rented, both totals add the full bandwidthCost as well as
            // realNeedBandwidth.
            val originGas =
                (originEnergyCost + realNeedBandwidth + activationAmount + if (rentEnergy > 0) bandwidthCost else 0L).toBigInteger()
            val realTotalGas =
                realNeedBandwidth + rentEnergyCost + activationAmount + if (rentEnergy > 0) bandwidthCost else 0L
            // mTransferGasFee is the fee shown, and mNeedGasPoolFee adds the gas pool bandwidth
            // fee to it for gas pool sends.
            mTransferGasFee = realTotalGas.toBigInteger()
            mNeedGasPoolFee = (realTotalGas + gasPoolBandwidthFee).toBigInteger()
            // The strike-through marks the original figure as the price the rental replaces.
            mBinding.tvOriginalGas.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            // The amount is converted with the native token's decimals and followed by its symbol
            // and the formatted value from toFormatCoinGasTotalValue.
            mBinding.tvOriginalGas.text = "${
                originGas.fromTokenSmallestUnit(
                    mNativeToken?.decimals!!
                )
            } ${mNativeToken!!.symbol}${
                toFormatCoinGasTotalValue(
                    true,
                    mNativeToken!!.chainIndex,
                    mNativeToken!!.contractAddress.orEmpty(), originGas,
                    mNativeToken!!.decimals
                )
            }"
            mBinding.tvEstimateGas.text = "${
                mTransferGasFee.fromTokenSmallestUnit(
                    mNativeToken?.decimals!!
                )
            } ${mNativeToken!!.symbol}${
                toFormatCoinGasTotalValue(
                    true,
                    mNativeToken!!.chainIndex,
                    mNativeToken!!.contractAddress.orEmpty(), mTransferGasFee,
                    mNativeToken!!.decimals
                )
            }"
            // The rent row shows the same total as the estimate row.
            mBinding.tvRentGas.text = "${
                mTransferGasFee.fromTokenSmallestUnit(
                    mNativeToken?.decimals!!
                )
            } ${mNativeToken!!.symbol}${
                toFormatCoinGasTotalValue(
                    true,
                    mNativeToken!!.chainIndex,
                    mNativeToken!!.contractAddress.orEmpty(), mTransferGasFee,
                    mNativeToken!!.decimals
                )
            }"

        }
        // These requests run after the observers are registered, so their results reach the fields
        // above.
        viewModel.obtainChainParameters(mToken.chainId)
        viewModel.obtainAccountInfo(mToken.chainId, mToken.ownerAddress)
    }

    override fun addListener() {
        addressInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Every change to the address text asks for a new estimate.
                obtainEstimateEnergy()
            }

        })
        amountInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Changing the amount only refreshes the USD value and does not ask for a new fee
                // estimate.
                setAmountUsd()
            }

        })
    }

    private fun obtainEstimateEnergy() {
        // No estimate is requested for an invalid address, so the fee from the last valid address
        // stays in place.
        if (WalletManagerHelper.isValidAddress(
                mToken.chainIndex,
                addressInput?.text.toString().trim()
            )
        ) {
            viewModel.obtainEstimateFee(
                chainParameters,
                mToken, addressInput!!.text.toString().trim()
            )
        }
    }

    override fun sendTransaction(
        gasParam: IGasParam,
        amount: BigInteger,
        privateKey: String,
        feePayer: String,
        isGasPooTransaction: Boolean
    ) {
        // The request carries estimateEnergy and rentEnergy from the last fee emission, and gasFee
        // from the supplied gasParam.
        viewModel.sendTransaction(
            TronTransactionRequest(
                addressInput?.text?.trim().toString(),
                amount,
                token = mToken,
                gasFee = gasParam.totalGasFee,
                privateKey = privateKey,
                needEnergy = estimateEnergy,
                rentEnergy = rentEnergy,
                isGasPooTransaction = isGasPooTransaction
            )
        )
    }

    override fun obtainGasParams(): IGasParam {
        // Returns the totals from the most recent fee emission.
        return TronGasParam(mTransferGasFee, needGasPoolFee = mNeedGasPoolFee)
    }
}
