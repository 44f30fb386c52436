/*
 * Shows a mnemonic phrase as a numbered two-column grid and warns the user when the shared image
 * store changes while the phrase is on screen. All screen state comes from mBundle, which the
 * injector assigns from the launching intent, so the lazy fields must not be read before
 * routerInject runs. initRv reads mMnemonics, while loadData and the button listener both branch
 * on mBackUpState. The button either closes an already confirmed backup or forwards the same
 * bundle to the verify screen. The content observer is registered in setupUI and unregistered in
 * onDestroy.
 */
package com.zennerio.wallet.ui.entry

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup
import com.lxj.xpopup.XPopup
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.ext.navigationWithBundle
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.routerInject
import com.zennerio.core.ext.string
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.ActivityMneonicBackUpBinding
import com.zennerio.wallet.databinding.AdapterMnemonicBackUpItemBinding
import com.zennerio.wallet.dialog.CommConfrimDialog
import com.zennerio.wallet.utils.ScreenshotObserver

class MnemonicBackupActivity : BaseActivity<ActivityMneonicBackUpBinding>() {

    //region ------- Field definition area -------
    lateinit var mBundle: Bundle

    private val mMnemonics by lazy {
        // Splits on single spaces, so "apple ball cat" gives three words, a double space yields an
        // empty word, and a missing key throws through the non-null assertion.
        mBundle.getString("PARAMETER_MNEMONIC")!!.split(" ").toMutableList()
    }

    private val mBackUpState by lazy {
        // Defaults to false, so the screen offers verification unless the caller explicitly marks
        // the backup as done.
        mBundle.getBoolean("PARAMETER_BACKUP_STATE", false)
    }

    private lateinit var mScreenshotObserver: ScreenshotObserver

    /**
     * Built on the first detected change and then reused, so repeated screenshots never stack
     * several dialogs.
     */
    private var mCommConfrimDialog: CommConfrimDialog? = null

    //endregion Field definition area -------

    override fun setupUI() {
        routerInject()

        initToolbar("")

        registerScreenshotObserver()

        initRv()
    }

    private fun initRv() {
        mBinding.recyclerView.grid(2).divider {
            setDivider(10, true)
            orientation = DividerOrientation.GRID
        }.setup {
            addType<String> { R.layout.adapter_mnemonic_back_up_item }
            onBind {
                val binding = getBinding<AdapterMnemonicBackUpItemBinding>()
                // modelPosition is zero-based, so the first word is labelled 1.
                binding.tvPosition.text = (modelPosition + 1).toString()
                binding.tvValue.text = getModel<String>()
            }
        }.models = mMnemonics
    }

    override fun loadData() {
        if (mBackUpState) {
            mBinding.tvVerifyBackup.text = string(R.string.wallet_mnemonic_backup_confirmed)
        } else {
            mBinding.tvVerifyBackup.text = string(R.string.wallet_mnemonic_verify_backup)
        }
    }

    override fun addListener() {
        mBinding.tvVerifyBackup.onClick {
            if (mBackUpState) {
                finish()
            } else {
                // Forwards the whole bundle, mnemonic included, so the verify screen can compare
                // against it.
                navigationWithBundle("/entry/MnemonicVerifyActivity", mBundle)
            }
        }
    }

    private fun registerScreenshotObserver() {
        // A main-looper handler delivers the change callback on the UI thread, where the dialog
        // can be shown.
        mScreenshotObserver = ScreenshotObserver(Handler(Looper.getMainLooper()), this) {
            if (mCommConfrimDialog == null) {
                mCommConfrimDialog = CommConfrimDialog(this,
                    title = string(R.string.wallet_mnemonic_disable_screenshot),
                    content = string(R.string.wallet_mnemonic_screenshot_warning),
                    confirmBtnText = string(R.string.understood),
                    confrimCallback = {})

                // Keeping the popup after dismissal lets the same instance be shown again on later
                // screenshots.
                XPopup.Builder(this).isDestroyOnDismiss(false).asCustom(mCommConfrimDialog)

            }
            // Skips show while the dialog is already visible, so rapid repeated changes cause no
            // duplicate calls.
            if (!mCommConfrimDialog!!.isShow()) {
                mCommConfrimDialog!!.show()
            }

        }
        // Passing true also reports changes to individual image rows under this URI, not just the
        // collection URI itself.
        contentResolver.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, mScreenshotObserver
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops callbacks that would otherwise reach this destroyed activity.
        contentResolver.unregisterContentObserver(mScreenshotObserver)
    }
}
