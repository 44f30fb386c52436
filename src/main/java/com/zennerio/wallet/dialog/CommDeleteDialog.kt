/*
 * Shows a bottom-sheet XPopup dialog with a title, one or two lines of text and confirm, close and
 * cancel controls. onCreate binds the inflated layout and fills it. The confirm click runs the
 * callback and then dismisses, while close and cancel only dismiss.
 */
package com.zennerio.wallet.dialog

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.zennerio.core.ext.gone
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.visible
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.DialogCommDeleteBinding

class CommDeleteDialog(
    context: Context,
    private val title: String,
    private val content1: String,
    private val content2: String? = null,
    private val confrimCallback: (() -> Unit)? = null
) : BottomPopupView(context) {
    private lateinit var mBinding: DialogCommDeleteBinding
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_comm_delete
    }

    override fun onCreate() {
        super.onCreate()
        mBinding = DialogCommDeleteBinding.bind(popupImplView)
        mBinding.tvDialogTitle.text = title
        mBinding.tvDialogContent1.text = content1
        mBinding.tvDialogContent2.text = content2 ?: ""
        // The second line shows only when content2 is neither null nor empty.
        if (!content2.isNullOrEmpty()) {
            mBinding.tvDialogContent2.visible()
        } else {
            mBinding.tvDialogContent2.gone()
        }
        mBinding.tvDialogConfrim.onClick {
            // The callback runs synchronously before dismiss starts, so it runs while the dialog
            // is still showing.
            confrimCallback?.invoke()
            dismiss()
        }
        mBinding.ivClose.onClick {
            dismiss()
        }
        mBinding.tvDialogCancle.onClick {
            dismiss()
        }
    }
}
