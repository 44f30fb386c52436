/*
 * Offers two wallet entries, create and import. Each closes the dialog, asks for a password
 * through the password dialog and routes to the next entry screen. The password and a type flag
 * travel in a Bundle.
 */
package com.zennerio.wallet.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.zennerio.core.base.BaseDialog
import com.zennerio.core.ext.navigationWithBundle
import com.zennerio.core.ext.onClick
import com.zennerio.core.helper.WalletManagerHelper
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.DialogAddWalletBinding
import com.zennerio.wallet.utils.DialogUtils

class AddWalletDialog @JvmOverloads constructor(
    context: Context,
    private var callback: (() -> Unit)? = null
) : BaseDialog<DialogAddWalletBinding>(context) {

    override fun setupUI() {

    }

    override fun addListener() {
        mBinding.ivClose.onClick {
            dismiss()
        }
        mBinding.llWalletCreate.onClick {
            dismissWith {
                // it is the password entered in the password dialog; navigation happens only from
                // this callback.
                DialogUtils.showWalletPwdDialog(context, {
                    Bundle().apply {
                        putString("PARAMETER_TYPE", "CREATE_WALLET")
                        // The phrase is generated inside the callback, so each confirmed password
                        // produces a new mnemonic for the backup screen.
                        putString("PARAMETER_MNEMONIC", WalletManagerHelper.generateMnemonic())
                        putString("PARAMETER_PASSWORD", it)
                    }.let {
                        (context as Activity).navigationWithBundle(
                            "/entry/MnemonicBackupTipsActivity",
                            it
                        )
                    }
                })
            }
        }
        mBinding.llWalletImport.onClick {
            dismissWith {
                DialogUtils.showWalletPwdDialog(context, {
                    Bundle().apply {
                        // Import sends no mnemonic, only the type and the password.
                        putString("PARAMETER_TYPE", "IMPORT_WALLET")
                        putString("PARAMETER_PASSWORD", it)
                    }.let {
                        (context as Activity).navigationWithBundle(
                            "/entry/WalletImportActivity",
                            it
                        )
                    }
                })
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_add_wallet

    override fun loadData() {

    }

}
