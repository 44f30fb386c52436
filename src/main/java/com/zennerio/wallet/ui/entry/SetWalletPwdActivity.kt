/*
 * Lets the user type a new wallet password on a keypad and, once the keypad reports a finished
 * entry, passes it to the confirmation route together with the wallet type. The type is not chosen
 * here: the companion syringe's inject copies it into mWalletType, and this screen only forwards
 * it.
 */
package com.zennerio.wallet.ui.entry

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.ext.navigationWithBundle
import com.zennerio.core.ext.routerInject
import com.zennerio.wallet.databinding.ActivitySetWalletPwdBinding
import com.zennerio.wallet.widget.PasswordKeyboardView

/**
 * 设置钱包密码
 */
@Route(path = "/entry/ActivitySetWalletPwdBinding")
class SetWalletPwdActivity : BaseActivity<ActivitySetWalletPwdBinding>() {

    // 钱包类型
    var mWalletType: String = ""

    override fun setupUI() {
        routerInject()
        initToolbar("")
    }

    override fun loadData() {
    }

    override fun addListener() {
        mBinding.keyboardView.setOnPasswordInputFinish(object : PasswordKeyboardView.OnPasswordInputFinish {
            override fun inputFinish(password: String) {
                val bundle = Bundle().apply {
                    putString("PARAMETER_PASSWORD", password)
                    putString("PARAMETER_TYPE", mWalletType)
                }
                navigationWithBundle("/entry/VerifyWalletPwdActivity", bundle)
                // Finishing removes this screen from the back stack, so going back from the
                // confirmation screen does not return here.
                finish()
            }
        })
    }

}
