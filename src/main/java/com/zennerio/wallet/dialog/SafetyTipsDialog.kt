/*
 * Shows a safety warning whose confirm button counts down in seconds and becomes enabled only when
 * an IntervalHelper finishes. Confirming dismisses the dialog and then runs callback, while the
 * close icon only dismisses it. The interval is stopped and cancelled when the dialog is
 * dismissed.
 */
package com.zennerio.wallet.dialog

import android.content.Context
import com.zennerio.core.base.BaseDialog
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.string
import com.zennerio.core.helper.IntervalHelper
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.DialogSafetyTipsBinding
import java.util.concurrent.TimeUnit

class SafetyTipsDialog(context: Context, private var callback: (() -> Unit)? = null) : BaseDialog<DialogSafetyTipsBinding>(context) {
    override fun getImplLayoutId() = R.layout.dialog_safety_tips
    private val interval: IntervalHelper by lazy { IntervalHelper(3, 1, TimeUnit.SECONDS, 0) }
    override fun setupUI() {
        // Count down before the confirm button becomes usable
        mBinding.tvDialogConfrim.text = string(R.string.wallet_mnemonic_view) + "(3s)"
        interval.subscribe {
            // The label shows 3 minus the tick value; for example, tick 1 gives (2s). The 3
            // matches the count given to IntervalHelper.
            mBinding.tvDialogConfrim.text = string(R.string.wallet_mnemonic_view) + "(${3 - it}s)"
        }.finish {
            // Enabling happens only here, so the button keeps its layout state until the countdown
            // ends.
            mBinding.tvDialogConfrim.isEnabled = true
            mBinding.tvDialogConfrim.text = string(R.string.wallet_mnemonic_view)
        }.life(this).start()
    }

    override fun addListener() {
        mBinding.tvDialogConfrim.onClick {
            dismissWith { callback?.invoke() }
        }
        mBinding.ivClose.onClick {
            dismiss()
        }
    }

    /**
     * Stops the interval before the base dismissal, so no tick or finish block writes to a closed
     * dialog's views.
     */
    override fun onDismiss() {
        interval.stop()
        interval.cancel()
        super.onDismiss()
    }

    override fun loadData() {
    }

}
