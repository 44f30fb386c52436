/*
 * Asks for the password a second time and compares it with the one passed from the previous
 * screen. On a match it routes to mnemonic backup when creating a wallet, or to the import screen
 * otherwise. The page Bundle comes from the syringe's inject. It is read lazily for the type and
 * in loadData for the first password, and the same Bundle, possibly extended with a mnemonic, is
 * passed on.
 */
package com.zennerio.wallet.ui.entry

import android.os.Bundle

import androidx.activity.viewModels

import com.alibaba.android.arouter.facade.annotation.Route
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.ext.navigationWithBundle
import com.zennerio.core.ext.routerInject
import com.zennerio.core.ext.string
import com.zennerio.core.ext.toast
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.ActivityVerifyWalletPwdBinding
import com.zennerio.wallet.viewmodel.WalletViewModel
import com.zennerio.wallet.widget.PasswordKeyboardView

/**
 * 确认钱包密码
 */
@Route(path = "/entry/VerifyWalletPwdActivity")
class VerifyWalletPwdActivity : BaseActivity<ActivityVerifyWalletPwdBinding>() {

    // 页面参数
    lateinit var mBundle: Bundle

    // 要创建的钱包类型
    private val mWalletType by lazy {
        // Evaluated once, on first use; a Bundle without PARAMETER_TYPE is treated as creating a
        // wallet.
        mBundle.getString("PARAMETER_TYPE", "CREATE_WALLET")!!
    }

    // 之前的password
    var mPassword = ""

    // 钱包模块 viewModel
    private val mWalletViewModel by viewModels<WalletViewModel>()

    override fun setupUI() {
        routerInject()
        initToolbar("")
    }

    override fun loadData() {
        // Needs mBundle to be set by now; if the intent had no PARAMETER_BUNDLE, the lateinit
        // field is still unset and this read throws.
        mPassword = mBundle.getString("PARAMETER_PASSWORD", "")
    }

    override fun addListener() {
        mBinding.keyboardView.setOnPasswordInputFinish(object : PasswordKeyboardView.OnPasswordInputFinish {
            override fun inputFinish(password: String) {
                // On a mismatch the keypad is cleared and the screen stays open, so only the
                // second entry is retried; mPassword is kept.
                if (mPassword != password) {
                    toast(string(R.string.wallet_ver_password_error))
                    mBinding.keyboardView.resetPwd()
                    return
                }
                // The mnemonic is written into mBundle itself, so the next screen gets it together
                // with the password and the type.
                if (mWalletType == "CREATE_WALLET") {
                    // 生成助记词
                    mBundle.putString("PARAMETER_MNEMONIC", mWalletViewModel.generateMnemonic())
                    // 跳转到 "备份助记词" 的提示页面
                    navigationWithBundle("/entry/MnemonicBackupTipsActivity", mBundle)
                } else {
                    // 导入钱包的页面
                    navigationWithBundle("/entry/WalletImportActivity", mBundle)
                }
                finish()
            }
        })
    }

}
