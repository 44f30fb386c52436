/*
 * Lets the user enter a recovery phrase or private key by typing, pasting from the clipboard or
 * scanning a code. It works out which kind the input is and rejects a wallet that already exists.
 * It then forwards the input to WalletInitActivity. setupUI runs routerInject first, so mBundle is
 * filled before any click handler reads it. The confirm handler adds its fields to that same
 * bundle and passes it on. Scan results come back through onActivityResult under request code 1.
 */
package com.zennerio.wallet.ui.entry

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import com.alibaba.android.arouter.facade.annotation.Route
import com.king.camera.scan.CameraScan
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.ext.cleanBlank
import com.zennerio.core.ext.getClipboardText
import com.zennerio.core.ext.navigationForResult
import com.zennerio.core.ext.navigationWithBundle
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.routerInject
import com.zennerio.core.ext.string
import com.zennerio.core.ext.toast
import com.zennerio.core.helper.WalletManagerHelper
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.ActivityWalletImportBinding
import com.zennerio.wallet.utils.DialogUtils

@Route(path = "/entry/WalletImportActivity")
class WalletImportActivity : BaseActivity<ActivityWalletImportBinding>() {
    // Injected from the "PARAMETER_BUNDLE" extra by WalletImportActivity$$ARouter$$Autowired
    lateinit var mBundle: Bundle
    /**
     * Set on each confirm by the branch that classified the input, and only read afterwards to
     * choose the forwarding path.
     */
    private var mWalletType = "IMPORT_WALLET"
    /**
     * Lazy so that mBundle is read only after routerInject has run; a missing key gives an empty
     * string.
     */
    private val mPassword by lazy { mBundle.getString("PARAMETER_PASSWORD", "") }

    override fun setupUI() {
        routerInject()
        initToolbar("")
    }

    override fun addListener() {
        // The parent is told not to intercept touches while the finger is down or moving, and is
        // released on up or cancel, so the multi-line field can scroll itself; returning false
        // keeps the field's own touch handling.
        mBinding.etKeys.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                v.parent.requestDisallowInterceptTouchEvent(true)
            }
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            false
        }

        mBinding.ivScan.onClick {
            // Request code 1 must match the check in onActivityResult.
            navigationForResult("/home/ScanActivity", 1)
        }

        mBinding.ivPaste.onClick {
            mBinding.etKeys.setText(getClipboardText())
        }

        mBinding.tvConfirm.onClick {
            val keys = mBinding.etKeys.text.toString().trim().cleanBlank()
            if (keys.isEmpty()) {
                toast(string(R.string.wallet_import_title))
                return@onClick
            }

            val mnemonic: String
            when {
                // The phrase check runs first, so input that passes both checks is treated as a
                // phrase.
                WalletManagerHelper.isValidMnemonic(keys) -> {
                    mnemonic = keys
                    mWalletType = "IMPORT_WALLET"

                }
                WalletManagerHelper.isValidPrivateKey(keys) -> {
                    // The private key is converted into the value later stored as
                    // PARAMETER_MNEMONIC, so WalletInitActivity reads one field for both kinds of
                    // input.
                    mnemonic = WalletManagerHelper.decodePrivateKey(keys)
                    mWalletType = "IMPORT_PRIVATTE"
                }
                else -> {
                    toast(string(R.string.wallet_import_error_hint))
                    return@onClick
                }
            }

            // 检查钱包是否已存在
            val pair =
                WalletManagerHelper.obtainAllWalletMnemonic(mPassword).firstOrNull { it.first == keys }
            // An entry whose first element equals the typed input and whose second element is
            // non-null counts as already imported.
            if (null != pair?.second) {
                toast(string(R.string.wallet_already_exists))
                return@onClick
            }

            // The incoming bundle, with its password, is extended rather than replaced, so the
            // next screen receives the same password.
            if (mWalletType == "IMPORT_WALLET") {
                mBundle.putString("PARAMETER_TYPE", "IMPORT_WALLET")
                mBundle.putBoolean("PARAMETER_BACKUP_STATE", true)
                mBundle.putString("PARAMETER_MNEMONIC", mnemonic)
                navigationWithBundle("/entry/WalletInitActivity", mBundle)
                // Removes this screen so that going back does not return to it.
                finish()
            } else if (mWalletType == "IMPORT_PRIVATTE") {
                // Nothing is forwarded until this callback runs; the chain it supplies is stored
                // as PARAMETER_MODEL.
                DialogUtils.showSwitchChainDialog(this@WalletImportActivity, 0, false, "-1") {
                    mBundle.putString("PARAMETER_TYPE", "IMPORT_PRIVATTE")
                    mBundle.putBoolean("PARAMETER_BACKUP_STATE", true)
                    mBundle.putString("PARAMETER_MNEMONIC", mnemonic)
                    mBundle.putParcelable("PARAMETER_MODEL", it)
                    navigationWithBundle("/entry/WalletInitActivity", mBundle)
                    finish()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results of the scan request are used; missing or empty scan text leaves
        // the field unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            val scanResult = data?.getStringExtra(CameraScan.SCAN_RESULT)
            if (!scanResult.isNullOrEmpty())
                mBinding.etKeys.setText(scanResult)
        }
    }



    override fun loadData() {}
}
