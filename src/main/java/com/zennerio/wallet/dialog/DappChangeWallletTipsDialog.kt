/*
 * Asks the user to confirm switching the wallet used for a DApp, and shows the current wallet's
 * formatted name. loadData observes the WalletViewModel's wallet LiveData and then triggers the
 * load. Tapping change dismisses the dialog and runs the callback.
 */
package com.zennerio.wallet.dialog

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.zennerio.core.base.BaseDialog
import com.zennerio.core.ext.formatWalletName
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.string
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.DialogDappChangeWalletTipsBinding
import com.zennerio.wallet.viewmodel.WalletViewModel

class DappChangeWallletTipsDialog @JvmOverloads constructor(
    context: Context,
    private var callback: (() -> Unit)? = null
) :
    BaseDialog<DialogDappChangeWalletTipsBinding>(context) {

    /**
     * Resolved lazily from the host context, which must be a ViewModelStoreOwner or the cast
     * throws. The instance is scoped to that owner, not to the dialog.
     */
    private val mValletViewModel: WalletViewModel by lazy {
        ViewModelProvider(context as ViewModelStoreOwner).get(WalletViewModel::class.java)
    }

    override fun setupUI() {
        initToolbar(string(R.string.dapp_change_wallet))
    }

    override fun loadData() {
        // The observer is attached before obtainWalletById is called so that the loaded value
        // reaches it. A null wallet throws through the !! operator.
        mValletViewModel.wallet.observe(this) { it ->
            mBinding.tvWalletName.text = it!!.name.formatWalletName(
                walletType = it.walletType,
                privateKeyIndex = it.privateKeyIndex
            )
        }
        mValletViewModel.obtainWalletById()
    }

    override fun addListener() {
        mBinding.tvChangeWallet.onClick {
            dismissWith {
                callback?.invoke()
            }
        }

        mBinding.tvCancel.onClick {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_dapp_change_wallet_tips
    }
}
