/*
 * Confirms that a wallet import succeeded; a tap on Confirm runs the optional callback and then
 * dismisses the dialog.
 */
package com.zennerio.wallet.dialog

import android.content.Context
import com.zennerio.core.base.BaseDialog
import com.zennerio.core.ext.onClick
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.DialogImportWalletSuccessBinding

class ImportWalletSuccessDialog(
    context: Context,
    private var callback: (() -> Unit)? = null
) : BaseDialog<DialogImportWalletSuccessBinding>(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_import_wallet_success
    }

    override fun setupUI() {

    }

    override fun loadData() {
    }

    override fun addListener() {
        mBinding.tvConfirm.onClick {
            // The callback runs before dismiss, so it executes while the dialog is still showing.
            // When the callback is null, the tap only closes the dialog.
            callback?.let { it() }
            dismiss()
        }
    }
}
