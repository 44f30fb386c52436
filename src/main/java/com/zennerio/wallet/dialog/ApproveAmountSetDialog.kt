/*
 * Lets the user choose how much of a token a dapp may spend, either the unlimited maximum or a
 * typed amount, and returns the choice in the token's smallest unit through the callback. setupUI
 * fills the header and pre-fills the field from approveAmount, and addListener wires the buttons
 * and the field. Every handler shares the amountType flag: 0 makes the text watcher skip
 * validation so the unlimited label can sit in the field, and 1 makes each edit re-check the input
 * and toggle the confirm button.
 */
package com.zennerio.wallet.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.zennerio.core.base.BaseDialog
import com.zennerio.core.ext.fromTokenSmallestUnit
import com.zennerio.core.ext.isUnlimited
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.string
import com.zennerio.core.ext.toTokenSmallestUnit
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.DialogApproveAmountSetBinding
import com.zennerio.wallet.ext.loadCircleImageOrSVG
import java.math.BigInteger

class ApproveAmountSetDialog(
    context: Context,
    private val dappName: String,
    private val dappIcon: String,
    private val symbol: String,
    private val approveAmount: BigInteger,
    private val decimals: Int,
    private val transferAmount: BigInteger = BigInteger.ZERO,
    private val callback: ((amount: BigInteger) -> Unit)? = null
) : BaseDialog<DialogApproveAmountSetBinding>(context) {

    // 0: unlimited, 1: custom amount
    private var amountType = 0

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_approve_amount_set
    }


    override fun setupUI() {

        initToolbar(string(R.string.approve_amount))
        mBinding.ivDappLogo.loadCircleImageOrSVG(dappIcon)

        mBinding.tvDappName.text = dappName

        mBinding.tvTokenName.text = symbol

        // The unlimited label is shown instead of the raw number; any other amount is converted
        // with decimals and shown without trailing zeros.
        if (approveAmount.isUnlimited()) {
            mBinding.etAmount.setText(string(R.string.unlimited))
            amountType = 0
        } else {
            amountType = 1
            mBinding.etAmount.setText(approveAmount.fromTokenSmallestUnit(decimals).stripTrailingZeros().toPlainString())
        }

    }

    override fun addListener() {

        //确定
        mBinding.tvConfirm.onClick {
            dismissWith {
                val amount = mBinding.etAmount.text.toString()
                // In unlimited mode the field holds only the label, so the text is ignored and the
                // fixed maximum is sent instead.
                if (amountType == 0) {
                    // This is 2^256 − 1, the largest unsigned 256-bit integer.
                    val value = BigInteger.ONE.shiftLeft(256).subtract(BigInteger.ONE)
                    // The maximum is already in the smallest unit, so it is passed on unscaled.
                    callback?.invoke(value)
                    return@dismissWith
                }
                // Custom text is scaled by decimals into smallest units before being returned.
                callback?.invoke(amount.toTokenSmallestUnit(decimals).toBigInteger())
            }
        }

        //无限制
        mBinding.tvUnlimited.onClick {
            // This is set before setText so the watcher returns early instead of reading the label
            // as zero and disabling confirm.
            amountType = 0
            mBinding.etAmount.setText(string(R.string.unlimited))
            mBinding.tvConfirm.isEnabled = true
            mBinding.tvConfirm.text = string(R.string.confirm)
        }

        //输入
        mBinding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Validation is skipped while the unlimited label is in the field.
                if (amountType == 0) return
                // Text that does not parse as a number is treated like zero, so "", "abc" and
                // "0.00" all disable confirm with the zero-amount message.
                if (s.toString().length == 0 || (s.toString().toDoubleOrNull() ?: 0.0) == 0.0) {
                    mBinding.tvConfirm.isEnabled = false
                    mBinding.tvConfirm.text = string(R.string.dapp_error_approval_amount_zero)
                } else if (transferAmount > BigInteger.ZERO && transferAmount > s.toString().toTokenSmallestUnit(decimals)
                        .toBigInteger()
                ) {
                    // This branch is reached only when a positive transferAmount is set and the
                    // typed amount, in smallest units, is below it; the default ZERO skips this
                    // check.
                    mBinding.tvConfirm.isEnabled = false
                    mBinding.tvConfirm.text = string(R.string.approval_amount_less_than_swap)
                } else {
                    mBinding.tvConfirm.isEnabled = true
                    mBinding.tvConfirm.text = string(R.string.confirm)
                }
            }

        })

        //点击输入框
        mBinding.etAmount.onClick {
            // Tapping the field while it shows the label switches to custom mode and clears it;
            // amountType changes first, so the watcher then sees empty text and disables confirm.
            if ( mBinding.etAmount.text.toString() == string(R.string.unlimited)) {
                amountType = 1
                mBinding.etAmount.setText("")
            }
        }

        //获取焦点
        mBinding.etAmount.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // This applies the same reset when the field gains focus; a click on an already
                // focused field does not fire this listener, which is why the click handler also
                // exists.
                if ( mBinding.etAmount.text.toString() == string(R.string.unlimited)) {
                    amountType = 1
                    mBinding.etAmount.setText("")
                }
            }
        }
    }

    override fun loadData() {

    }
}
