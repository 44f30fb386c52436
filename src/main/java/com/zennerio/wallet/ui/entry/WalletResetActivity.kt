/*
 * Resets the wallet after two confirmations: a confirm dialog, then a verification dialog whose
 * callback asks the view model to reset. Any emission of the view model's load state counts as
 * completion and restarts at the entry screen with all other activities finished.
 */
package com.zennerio.wallet.ui.entry

import androidx.activity.viewModels
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.ext.navigationWithFinishAll
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.string
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.ActivityWalletResetBinding
import com.zennerio.wallet.utils.DialogUtils
import com.zennerio.wallet.viewmodel.WalletViewModel

class WalletResetActivity : BaseActivity<ActivityWalletResetBinding>() {

    private val mWalletViewModel: WalletViewModel by viewModels()

    override fun setupUI() {
        initToolbar("")
    }

    override fun loadData() {
        // The emitted value is ignored, so any update, not only a successful one, triggers the
        // navigation.
        mWalletViewModel.loadState.observe(this) {
            navigationWithFinishAll("/entry/WalletEntryActivity")
            finish()
        }
    }

    override fun addListener() {
        mBinding.tvWalletReset.onClick {
            DialogUtils.showCommConfrimDialog(this, string(R.string.wallet_reset_dialog_title),
                string(R.string.wallet_reset_dialog_content),
                string(R.string.wallet_now_reset),
                string(R.string.cancel)) {
                DialogUtils.showWalletResetVerDialog(this) {
                    mWalletViewModel.resetWallet()
                }
            }
        }
    }
}
