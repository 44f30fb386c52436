/*
 * Asks for the wallet password on a custom keypad and checks it against the value stored by
 * WalletConfigHelper. A matching entry closes the dialog and hands the raw password to the
 * callback. A wrong entry keeps the dialog open for another try.
 */
package com.zennerio.wallet.dialog

import android.content.Context
import android.view.WindowManager
import com.lxj.xpopup.util.KeyboardUtils
import com.zennerio.core.base.BaseDialog
import com.zennerio.core.ext.sha256
import com.zennerio.core.ext.string
import com.zennerio.core.ext.toast
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.DialogWalletPwdBinding
import com.zennerio.wallet.widget.PasswordKeyboardView

class WalletPwdDialog(
    context: Context,
    private var callback: ((password: String) -> Unit)? = null,
) : BaseDialog<DialogWalletPwdBinding>(context) {
    /**
     * This is read on the first finished entry, not when the dialog is built, so it reflects the
     * stored value at that time.
     */
    private val mPassword: String by lazy {
        WalletConfigHelper.obtainWalletPassword()
    }

    override fun setupUI() {
        // Keeps the system keyboard hidden so input comes only from the keypad view in the layout.
        activity.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )
        KeyboardUtils.hideSoftInput(mBinding.root)
    }

    override fun loadData() {

    }

    override fun addListener() {
        mBinding.keyboardView.setOnPasswordInputFinish(object : PasswordKeyboardView.OnPasswordInputFinish {
            override fun inputFinish(password: String) {
                // The entry is passed through sha256() and compared with the stored value. On a
                // mismatch, a toast appears, the keypad is cleared and the callback does not run.
                if (password.sha256() != mPassword) {
                    toast(string(R.string.wallet_ver_password_error))
                    mBinding.keyboardView.resetPwd()
                    return
                }
                mBinding.keyboardView.releaseFocusAndHide()
                // The callback receives the plain entered password, not its digest, after the
                // dismiss completes.
                dismissWith {
                    callback?.invoke(password)
                }
            }
        })
    }

    override fun getImplLayoutId() = R.layout.dialog_wallet_pwd

    override fun onShow() {
        super.onShow()

    }
}
