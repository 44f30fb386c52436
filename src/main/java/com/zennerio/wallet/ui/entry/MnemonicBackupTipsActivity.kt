/*
 * Warns about mnemonic security before a backup and then either sends the bundle on to the backup
 * screen or skips it. Backup proceeds only once the checkbox is ticked, or once the bottom dialog
 * is accepted, which ticks the checkbox itself. While the screen is open, the view model checks
 * whether a wallet already exists for the mnemonic and password, and the answer is cached in
 * mWallet. Backing up later opens wallet setup only when no wallet has been observed, and the
 * screen closes in both cases.
 */
package com.zennerio.wallet.ui.entry

import android.os.Bundle
import androidx.activity.viewModels
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.ext.navigationWithBundle
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.routerInject
import com.zennerio.core.ext.string
import com.zennerio.model.db.Wallet
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.ActivityMneonicBackUpTipsBinding
import com.zennerio.wallet.utils.DialogUtils
import com.zennerio.wallet.viewmodel.WalletViewModel

class MnemonicBackupTipsActivity : BaseActivity<ActivityMneonicBackUpTipsBinding>() {

    //region ------- Field definition area -------
    lateinit var mBundle: Bundle

    private val mMnemonic by lazy {
        mBundle.getString("PARAMETER_MNEMONIC")!!
    }

    private val mPassword by lazy {
        // An absent key yields an empty password instead of null.
        mBundle.getString("PARAMETER_PASSWORD", "")!!
    }

    private val mWalletViewModel by viewModels<WalletViewModel>()

    /**
     * Stays null until the view model emits, and it is also null when the emitted value is null.
     */
    private var mWallet: Wallet? = null

    //endregion Field definition area -------

    override fun setupUI() {
        routerInject()

        initToolbar("")
    }

    override fun loadData() {
        // The observer is attached before the request, so the result of the existence check is
        // captured.
        mWalletViewModel.wallet.observe(this) {
            mWallet = it
        }
        mWalletViewModel.obtainWalletIsExist(mMnemonic, mPassword)
    }

    override fun addListener() {
        mBinding.tvBackupNow.onClick {
            if (mBinding.checkbox.isChecked) {
                navigationWithBundle("/entry/MnemonicBackupActivity", mBundle)
                finish()
            } else {
                DialogUtils.showCommBottomDialog(this,
                    R.mipmap.icon_cir_tips2,
                    string(R.string.wallet_mnemonic_security_tips_title),
                    string(R.string.wallet_mnemonic_security_tips_content),
                    string(R.string.wallet_agreement_confirm)) {
                    // Ticks the checkbox so the screen reflects the accepted terms before leaving
                    // it.
                    mBinding.checkbox.isChecked = true
                    navigationWithBundle("/entry/MnemonicBackupActivity", mBundle)
                    finish()
                }
            }
        }
        mBinding.tvBackupLater.onClick {
            // If tapped before the existence check answers, mWallet is still null and wallet setup
            // opens anyway.
            if (mWallet == null) {
                navigationWithBundle("/entry/WalletInitActivity", mBundle)
            }
            finish()
        }
    }
}
