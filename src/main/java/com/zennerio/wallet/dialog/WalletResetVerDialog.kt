/*
 * Guards a wallet reset behind a typed confirmation word in a centered popup. Confirm proceeds
 * only when the input matches. It then closes the popup and runs the optional callback, while
 * cancel just closes the popup.
 */
package com.zennerio.wallet.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.string
import com.zennerio.core.ext.toast
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.DialogWalletResetVerBinding

class WalletResetVerDialog @JvmOverloads constructor(
    context: Context,
    private var callback: (() -> Unit)? = null,
) : CenterPopupView(context) {
    private lateinit var mBinding: DialogWalletResetVerBinding

    override fun onCreate() {
        super.onCreate()

        mBinding = DialogWalletResetVerBinding.bind(popupImplView)

        mBinding.tvDialogConfrim.onClick {
            // The trimmed input must equal "Delete" exactly, including case; for example, " Delete
            // " passes but "delete" fails. On a failed match, a hint toast appears and the popup
            // stays open.
            if ("Delete" != mBinding.etInput.text.toString().trim()) {
                toast(string(R.string.wallet_input_delete_hint))
                return@onClick
            }

            dismissWith {
                callback?.invoke()
            }
        }

        // Cancel closes the popup without invoking the callback.
        mBinding.tvDialogCancle.onClick {
            dismiss()
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_wallet_reset_ver
}
