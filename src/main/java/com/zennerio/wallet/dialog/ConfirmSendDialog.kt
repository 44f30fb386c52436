/*
 * Shows a confirmation sheet for an outgoing transfer, with the token and chain logos, the negated
 * amount, both addresses and the gas fee in native units plus a formatted value. When the gas-pool
 * option qualifies, its switch decides whether confirm is enabled at once or only after the native
 * balance covers the fee (and, for native sends, the amount). Confirming dismisses the dialog and
 * passes the switch's checked state to the callback. Tapping either address copies it.
 */
package com.zennerio.wallet.dialog

import android.content.Context
import com.zennerio.core.adapter.setChainLogo
import com.zennerio.core.adapter.setTokenLogo
import com.zennerio.core.base.BaseDialog
import com.zennerio.core.ext.copy
import com.zennerio.core.ext.fromTokenSmallestUnit
import com.zennerio.core.ext.gone
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.string
import com.zennerio.core.ext.toFormatCoinGasTotalValue
import com.zennerio.core.ext.toTokenScale
import com.zennerio.core.ext.toTokenSmallestUnit
import com.zennerio.core.ext.visible
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.model.db.Token
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.DialogConfirmSendBinding
import java.math.BigInteger

/**
 * gasFee and the native token balance are compared as BigInteger smallest units, while
 * gasPoolBalance and needGaPoolFee are Doubles compared directly.
 */
class ConfirmSendDialog(
    context: Context,
    private var amountInput: String,
    private var logoUrl: String,
    private var symbol: String,
    private var ownerAddress: String,
    private var mNativeToken: Token,
    private var toAddress: String,
    private var contractAddress: String,
    private var gasFee: BigInteger,
    private var transferType: String,
    private var gasPoolBalance: Double,
    private var needGaPoolFee: Double,
    private var gasPoolEnabled: Boolean,
    private var callback: ((isGaPool: Boolean) -> Unit)? = null,
) : BaseDialog<DialogConfirmSendBinding>(context) {
    override fun setupUI() {
        initToolbar(string(R.string.send_confirm))
    }

    override fun loadData() {
        mBinding.ivTokenLogo.setTokenLogo(logoUrl, symbol)
        mBinding.ivChainLogo.setChainLogo(mNativeToken.chainIndex)
        mBinding.tvAmount.text = "-${amountInput.toTokenScale()}"
        mBinding.tvTokenName.text = symbol
        mBinding.tvFromAddress.text = ownerAddress
        mBinding.tvToAddress.text = toAddress
        mBinding.tvGasFee.text =
            "${
                gasFee.fromTokenSmallestUnit(mNativeToken.decimals).toPlainString()
            } ${mNativeToken.symbol} (${
                toFormatCoinGasTotalValue(
                    chainIndex = mNativeToken.chainIndex,
                    contractAddress = mNativeToken.contractAddress.orEmpty(),
                    balance = gasFee,
                    decimals = mNativeToken.decimals
                )
            })"
        // The tip is filled here, but only disableConfirmButton makes it visible.
        mBinding.tvUseGasPoolTips.text = context.getString(
            R.string.gas_fee_use_tips,
            mNativeToken.symbol,
            "${
                gasFee.fromTokenSmallestUnit(mNativeToken.decimals).toPlainString()
            } ${mNativeToken.symbol}"
        )
        // The switch panel appears only for non-deposit transfers on a chain index other than 0,
        // with a non-zero fee and a pool balance that covers the needed fee. For example, a
        // balance of 0.5 against a need of 0.3 qualifies, but 0.2 does not. Otherwise
        // setGasPoolSwitchInfo is not run here, so the confirm button keeps its layout state.
        if (gasPoolEnabled
            && "deposit" != transferType
            && "deposit_pre_reduce_gas" != transferType
            && mNativeToken.chainIndex != 0
            && gasFee != BigInteger.ZERO && gasPoolBalance != 0.0 && gasPoolBalance >= needGaPoolFee
        ) {
            mBinding.llGasPool.visible()
            // The stored switch value seeds both the switch and the first button state.
            val obtainGasPoolSwitch = WalletConfigHelper.obtainGasPoolSwitch()
            mBinding.switchBt.isChecked = obtainGasPoolSwitch
            setGasPoolSwitchInfo(obtainGasPoolSwitch)
        } else if ("deposit_pre_reduce_gas" == transferType) {
            mBinding.llGasPool.visible()
            mBinding.switchBt.gone()
            mBinding.tvGasPoolSwitchTips.text = string(R.string.gas_fee_pre_reduce_gas_fee)
        }
    }

    /**
     * With the switch on, confirm is enabled without any balance check. With it off, the native
     * balance must cover the gas fee.
     */
    private fun setGasPoolSwitchInfo(isSwitch: Boolean) {
        if (isSwitch) {
            enableConfirmButton()
        } else {
            // A non-empty contract address means only the gas fee is checked against the native
            // balance. The sent amount is not compared here.
            if (contractAddress.isNotEmpty()) {
                if (gasFee > mNativeToken.balance) {
                    disableConfirmButton(string(R.string.insufficient_gas_fee))
                } else {
                    enableConfirmButton()
                }
            } else {
                if (gasFee > mNativeToken.balance) {
                    disableConfirmButton(string(R.string.insufficient_balance))
                } else {
                    val toDouble =
                        mNativeToken.balance.fromTokenSmallestUnit(mNativeToken.decimals)
                    val toTokenSmallestUnit =
                        amountInput.toTokenSmallestUnit(mNativeToken.decimals).toBigInteger()
                    // An amount equal to the whole native balance passes, regardless of gas.
                    // Otherwise gas plus amount must fit. For example, a balance of 1000 units,
                    // gas of 10 and an amount of 500 units gives 510, which fits; an amount of 995
                    // units gives 1005, which does not.
                    if (amountInput.toDouble() == toDouble.toDouble()
                        || gasFee.add(toTokenSmallestUnit) <= mNativeToken.balance
                    ) {
                        enableConfirmButton()
                    } else {
                        disableConfirmButton(string(R.string.insufficient_balance))
                    }
                }
            }
        }
    }

    private fun enableConfirmButton() {
        mBinding.tvConfirm.isEnabled = true
        mBinding.tvConfirm.text = string(R.string.send_confirm_transfer)
        mBinding.tvUseGasPoolTips.gone()
    }

    /**
     * The parameter shadows the string() helper, so inside this method `string` is the label text.
     */
    private fun disableConfirmButton(string: String) {
        mBinding.tvConfirm.isEnabled = false
        mBinding.tvConfirm.text = string
        mBinding.tvUseGasPoolTips.visible()
    }

    override fun addListener() {
        mBinding.switchBt.setOnCheckedChangeListener { _, isSwitch ->
            setGasPoolSwitchInfo(isSwitch)
        }
        // The checked state is sent even when the switch is hidden in the pre-reduce case.
        mBinding.tvConfirm.onClick {
            dismissWith {
                callback?.invoke(mBinding.switchBt.isChecked)
            }
        }
        mBinding.tvFromAddress.onClick {
            ownerAddress.copy()
        }
        mBinding.tvToAddress.onClick {
            toAddress.copy()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_confirm_send
}
