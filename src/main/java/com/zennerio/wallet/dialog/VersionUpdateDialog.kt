/*
 * Shows a centered popup with the new version number and the first localized description. A forced
 * update hides the close icon, so the user cannot close it that way. Pressing update only runs the
 * callback; the popup itself does not dismiss.
 */
package com.zennerio.wallet.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.zennerio.core.ext.gone
import com.zennerio.core.ext.onClick
import com.zennerio.model.repsonse.AppVersionModel
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.DialogVersionUpdateBinding

class VersionUpdateDialog(
    context: Context,
    private var appVersionModel: AppVersionModel,
    private var callback: (() -> Unit)? = null
) : CenterPopupView(context) {

    private lateinit var mBinding: DialogVersionUpdateBinding

    override fun onCreate() {
        super.onCreate()
        mBinding = DialogVersionUpdateBinding.bind(popupImplView)
        mBinding.tvNewVersion.text = appVersionModel.version
        // Reads index 0, so i18n_descriptions must hold at least one entry.
        mBinding.tvVersionContent.text = appVersionModel.i18n_descriptions[0].description
        if (appVersionModel.force_update) {
            mBinding.closeIv.gone()
        }
        mBinding.closeIv.onClick {
            dismiss()
        }
        mBinding.tvUpdate.onClick {
            callback?.invoke()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_version_update
}
