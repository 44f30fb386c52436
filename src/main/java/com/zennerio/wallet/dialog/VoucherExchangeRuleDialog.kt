/*
 * Shows a centered popup with the voucher exchange rules and a single confirm button. The button
 * closes the popup and then runs the optional callback.
 */
package com.zennerio.wallet.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.zennerio.core.ext.onClick
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.DialogVoucherExchangeRuleBinding

class VoucherExchangeRuleDialog @JvmOverloads constructor(
    context: Context,
    private var callback: (() -> Unit)? = null,
) : CenterPopupView(context) {
    private lateinit var mBinding: DialogVoucherExchangeRuleBinding

    override fun onCreate() {
        super.onCreate()

        mBinding = DialogVoucherExchangeRuleBinding.bind(popupImplView)

        // This is the only listener. The popup offers no cancel button, so this path is the one
        // that fires the callback.
        mBinding.tvDialogConfrim.onClick {
            dismissWith {
                callback?.invoke()
            }
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_voucher_exchange_rule
}
