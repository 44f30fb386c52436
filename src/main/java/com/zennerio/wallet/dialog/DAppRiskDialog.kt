/*
 * Shows a DApp risk notice with an empty toolbar title. Agreeing dismisses it and then runs the
 * optional callback, and it has no other handled action.
 */
package com.zennerio.wallet.dialog

import android.content.Context
import com.zennerio.core.base.BaseDialog
import com.zennerio.core.ext.onClick
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.DialogDappRiskBinding

class DAppRiskDialog(
    context: Context,
    private var callback: (() -> Unit)? = null,
) : BaseDialog<DialogDappRiskBinding>(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_dapp_risk

    override fun setupUI() {
        initToolbar("")
    }

    override fun loadData() {}

    override fun addListener() {
        // The callback runs inside dismissWith, after the dialog starts closing.
        mBinding.tvAgree.onClick {
            dismissWith {
                callback?.invoke()
            }
        }
    }
}
