/*
 * Decrypts a wallet private key, then shows it as text and as a QR code, with a tap-to-copy
 * action. Both lazy properties read mBundle, so routerInject in setupUI must run before loadData
 * first touches them.
 */
package com.zennerio.wallet.ui.assets.account

import android.os.Bundle
import com.king.zxing.util.CodeUtils
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.ext.copy
import com.zennerio.core.ext.dp2px
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.routerInject
import com.zennerio.core.helper.WalletManagerHelper
import com.zennerio.wallet.databinding.ActivityPrivateKeyBinding

class PrivateKeyActivity : BaseActivity<ActivityPrivateKeyBinding>() {
    lateinit var mBundle: Bundle

    private val mChainIndex: Int by lazy {
        mBundle.getInt("PARAMETER_CHAININDEX")
    }

    private val mPrivateKey: String by lazy {
        // The !! throws NullPointerException if the bundle has no PARAMETER_PRIVATE_KEY entry.
        mBundle.getString("PARAMETER_PRIVATE_KEY")!!
    }


    /**
     * Starts empty and is set by loadData. The copy listener reads it when the tap happens, not
     * when the listener is attached.
     */
    private var privateKey: String = ""
    override fun setupUI() {
        routerInject()
        initToolbar("")
    }

    override fun loadData() {
        privateKey = WalletManagerHelper.decryptPrivate(mPrivateKey, mChainIndex)
        mBinding.tvPrivateKey.text = privateKey
        // The QR side is dp2px(240) pixels, so its pixel size grows with screen density.
        CodeUtils.createQRCode(privateKey, dp2px(240)).also {
            mBinding.ivQrcode.setImageBitmap(it)
        }
    }

    override fun addListener() {
        mBinding.tvCopy.onClick {
            privateKey.apply {
                copy()
            }
        }
    }
}
