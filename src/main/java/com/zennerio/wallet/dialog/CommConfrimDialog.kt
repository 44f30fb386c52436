/*
 * Shows a centered XPopup dialog with an optional title, a message, a confirm button and an
 * optional cancel button. The library inflates the layout named by getImplLayoutId, and onCreate
 * then binds it and fills each view from the constructor arguments. The confirm click hands the
 * callback to dismissWith, so the callback runs once the dismissal ends, not straight away.
 */
package com.zennerio.wallet.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.zennerio.core.ext.gone
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.string
import com.zennerio.core.ext.visible
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.DialogCommConfirmBinding

class CommConfrimDialog @JvmOverloads constructor(
    context: Context,
    private val title: String? = null,
    private val content: String,
    private val confirmBtnText: String = string(R.string.confirm),
    private val cancelBtnText: String? = null,
    private val confrimCallback: (() -> Unit)? = null,
) :
    CenterPopupView(context) {

    private lateinit var mBinding: DialogCommConfirmBinding
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_comm_confirm
    }

    override fun onCreate() {
        super.onCreate()
        // popupImplView is ready only after super.onCreate, so binding must come after that call.
        mBinding = DialogCommConfirmBinding.bind(popupImplView)
        mBinding.tvDialogTitle.text = title ?: ""
        if (title?.isNotEmpty() == true) {
            mBinding.tvDialogTitle.visible()
        } else {
            mBinding.tvDialogTitle.gone()
        }
        // Cancel is hidden when its text is null or empty, but its text and click handler are
        // still set below.
        if (cancelBtnText?.isNotEmpty() != true) {
            mBinding.tvDialogCancle.gone()
        }
        mBinding.tvDialogCancle.text = cancelBtnText ?: ""
        // Content is split at the first line break into two text views
        if (content.contains("\n")) {
            // For "Delete?\nThis cannot be undone" the index is 7, so the first view gets
            // "Delete?" and the second view gets the rest, including any later line breaks.
            val index = content.indexOf("\n")
            mBinding.tvDialogContent1.text = content.substring(0, index)
            mBinding.tvDialogContent2.text = content.substring(index + 1, content.length)
        } else {
            mBinding.tvDialogContent1.text = content
            mBinding.tvDialogContent2.gone()
        }
        mBinding.tvDialogConfrim.text = confirmBtnText
        mBinding.tvDialogConfrim.onClick {
            dismissWith {
                confrimCallback?.invoke()
            }
        }
        mBinding.tvDialogCancle.onClick {
            dismiss()
        }
    }
}
