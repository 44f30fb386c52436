/*
 * Gates the wallet behind its password. The keyboard view reports each finished entry, which is
 * hashed and compared with the stored value, and only a match closes the screen. Back presses are
 * absorbed, so the other way out is the reset link to the reset screen.
 */
package com.zennerio.wallet.ui.entry

import androidx.activity.OnBackPressedCallback
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.ext.navigation
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.sha256
import com.zennerio.core.ext.string
import com.zennerio.core.ext.toast
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.ActivityWalletLoginBinding
import com.zennerio.wallet.widget.PasswordKeyboardView

/**
 * 描述：钱包登录(通过密码验证登录)
 **/
class WalletLoginActivity : BaseActivity<ActivityWalletLoginBinding>() {

    /**
     * Read once on first use, so a password changed while this screen is open is not seen. An
     * entry's SHA-256 must equal this stored form to pass.
     */
    private val mPassword by lazy { WalletConfigHelper.obtainWalletPassword() }

    override fun setupUI() {

    }

    override fun loadData() {

    }

    override fun isToolbarEnabled(): Boolean {
        return false
    }

    override fun addListener() {
        // Back press is swallowed so the password screen cannot be skipped
        this.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

            }
        })
        mBinding.keyboardView.setOnPasswordInputFinish(object :
            PasswordKeyboardView.OnPasswordInputFinish {
            override fun inputFinish(password: String) {
                if (password.sha256() != mPassword) {
                    toast(string(R.string.wallet_ver_password_error))
                    // Clears the typed input so the user can retry after the error toast.
                    mBinding.keyboardView.resetPwd()
                    return
                }
                finish()
            }
        })

        mBinding.tvWalletReset.onClick {
            navigation("/entry/WalletResetActivity")
        }
    }
}
