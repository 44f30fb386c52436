/*
 * Shows a photo-source chooser whose album and camera rows close the dialog and report a code to
 * the optional callback, while cancel closes it without reporting.
 */
package com.zennerio.wallet.dialog

import android.content.Context
import com.zennerio.core.base.BaseDialog
import com.zennerio.core.ext.onClick
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.DialogSelectPhotoBinding

class SelectPhotoDialog(context: Context, private var callback: ((Int) -> Unit)? = null) : BaseDialog<DialogSelectPhotoBinding>(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_select_photo
    override fun addListener() {
        mBinding.rlAlbum.onClick { // 0 = album, 1 = camera
            // The callback runs inside dismissWith instead of directly; a null callback makes the
            // tap only close the dialog.
            dismissWith { callback?.invoke(0) }
        }
        mBinding.rlCamera.onClick {
            dismissWith { callback?.invoke(1) }
        }
        mBinding.tvCancel.onClick { dismiss() }
    }

    override fun loadData() {
    }

    override fun setupUI() {
    }
}
