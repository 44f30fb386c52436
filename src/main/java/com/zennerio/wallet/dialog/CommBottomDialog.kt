/*
 * Bottom dialog showing a caller-supplied drawable icon, title and message, with a confirm button
 * whose text defaults to the confirm string. Confirm dismisses the dialog and then runs
 * confrimCallback; the close icon only dismisses it without calling it.
 */
package com.zennerio.wallet.dialog

import android.content.Context
import com.zennerio.core.base.BaseDialog
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.string
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.DialogCommBottomBinding

class CommBottomDialog(context: Context,
                       private val icon: Int,
                       private val title: String,
                       private val content: String,
                       private val confirmBtnText: String = string(R.string.confirm),
                       private val confrimCallback: (() -> Unit)? = null) :
    BaseDialog<DialogCommBottomBinding>(context) {


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_comm_bottom
    }

    override fun setupUI() {

        mBinding.tvDialogTitle.text = title
        mBinding.tvDialogContent.text = content
        mBinding.tvDialogConfrim.text = confirmBtnText
        mBinding.icon.setImageResource(icon)
    }

    override fun addListener() {
        mBinding.tvDialogConfrim.onClick {
            // The callback waits until dismissal finishes, so it runs with the dialog already
            // gone.
            dismissWith {
                confrimCallback?.invoke()
            }
        }

        mBinding.ivClose.onClick {
            dismiss()
        }

    }

    override fun loadData() {

    }
}
