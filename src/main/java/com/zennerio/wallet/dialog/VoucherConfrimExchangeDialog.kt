/*
 * Shows a centered confirmation popup for a voucher exchange. It fills in a description from the
 * supplied value string. Confirm closes the popup and then runs the optional callback, while
 * cancel only closes it.
 */
package com.zennerio.wallet.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.zennerio.core.ext.onClick
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.DialogVoucherConfirmExchangeBinding

class VoucherConfrimExchangeDialog @JvmOverloads constructor(
    context: Context,
    private val value: String,
    private var callback: (() -> Unit)? = null,
) : CenterPopupView(context) {
    private lateinit var mBinding: DialogVoucherConfirmExchangeBinding

    override fun onCreate() {
        super.onCreate()

        mBinding = DialogVoucherConfirmExchangeBinding.bind(popupImplView)

        // The same value fills both format arguments of the description string, so the string
        // resource must take exactly two placeholders.
        mBinding.tvVoucherExchangeValue.text = context.getString(R.string.voucher_exchange_value_desc, value,value)


        mBinding.tvDialogConfrim.onClick {
            // The callback runs only after the dismiss animation finishes, so the caller acts once
            // the popup is gone.
            dismissWith {
                callback?.invoke()
            }
        }

        mBinding.tvDialogCancle.onClick {
            dismiss()
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_voucher_confirm_exchange
}
