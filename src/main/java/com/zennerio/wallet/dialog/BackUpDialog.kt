/*
 * Bottom popup with a close icon that only dismisses it and a confirm button that dismisses it and
 * then runs the optional callback.
 */
package com.zennerio.wallet.dialog

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.zennerio.core.ext.onClick
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.DialogBackUpBinding

/*
    *@desc  备份
*/
class BackUpDialog(context: Context, private val callback: (() -> Unit)? = null) : BottomPopupView(context) {

    private lateinit var mBinding: DialogBackUpBinding

    override fun onCreate() {
        super.onCreate()
        // This binds to the already inflated popup content, so mBinding is usable only after
        // onCreate.
        mBinding = DialogBackUpBinding.bind(popupImplView)

        mBinding.ivClose.onClick { dismiss() }

        mBinding.tvDialogConfrim.onClick {
            dismissWith {
                callback?.invoke()
            }
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_back_up
    }
}
