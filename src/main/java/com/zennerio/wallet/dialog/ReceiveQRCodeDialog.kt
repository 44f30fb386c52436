/*
 * Shows a receiving address as a QR code with a logo, for either a token or an account. setupUI
 * finds the chain and fills address. loadData then draws the code without a logo and draws it
 * again when Glide delivers a logo or a fallback. Tapping copy puts the address on the clipboard
 * and swaps the shown address for a copied hint, which the interval's finish block reverts.
 */
package com.zennerio.wallet.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.king.zxing.util.CodeUtils
import com.zennerio.core.base.BaseDialog
import com.zennerio.core.ext.copy
import com.zennerio.core.ext.createTextDrawable
import com.zennerio.core.ext.dp2px
import com.zennerio.core.ext.drawable
import com.zennerio.core.ext.getDefaultChainLogo
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.string
import com.zennerio.core.helper.BitmapHelper
import com.zennerio.core.helper.IntervalHelper
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.model.db.Account
import com.zennerio.model.db.SupportedChain
import com.zennerio.model.db.Token
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.DialogReceiveQrcodeBinding
import java.util.concurrent.TimeUnit

/**
 * Either mToken or mAccount must be non-null, and mToken wins when both are given; with neither,
 * setupUI throws on mAccount!!. The chain id must also map to a known chain, because later code
 * forces mChain non-null.
 */
class ReceiveQRCodeDialog(context: Context, private var mToken: Token? = null, private var mAccount: Account? = null, private var callback: (() -> Unit)? = null) : BaseDialog<DialogReceiveQrcodeBinding>(context) {
    override fun getImplLayoutId() = R.layout.dialog_receive_qrcode

    private var mChain: SupportedChain? = null
    /**
     * Filled in setupUI and read by setQRCode and the copy handler, so setupUI must run before
     * loadData draws the code.
     */
    private var address = ""
    private val interval: IntervalHelper by lazy { IntervalHelper(3, 1, TimeUnit.SECONDS, 0) }


    override fun setupUI() {
        mChain = if (mToken != null) {
            WalletConfigHelper.obtainChainInfoByChainId(mToken!!.chainId)
        } else {
            WalletConfigHelper.obtainChainInfoByChainId(mAccount!!.chainId)
        }
        initToolbar("${mChain?.name}${string(R.string.address)}")
        if (mToken != null) {
            mBinding.tvAddressType.text = context.getString(R.string.receive_address_type, mToken!!.symbol)
            address = mToken!!.ownerAddress
        } else {
            mBinding.tvAddressType.text = context.getString(R.string.receive_address_type, mChain!!.name)
            address = mAccount!!.ownerAddress
        }
        mBinding.tvAddressTypeTips.text = context.getString(R.string.receive_address_tip, mChain!!.name)
        mBinding.tvAddress.text = address
    }

    override fun loadData() {
        // Draws a logo-less code right away so the view has content while the logo loads; a later
        // setQRCode call replaces it.
        setQRCode(null)
        if (mToken != null) {
            Glide.with(this).asBitmap().load(mToken!!.logoUrl).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    setQRCode(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // Fallback when the token logo fails: a bundled icon for USDT in any letter
                    // case, otherwise a 40x40 drawable of the symbol text. Either one becomes a
                    // 40dp bitmap before it is drawn into the code.
                    val drawable = if (mToken!!.symbol.equals("usdt", ignoreCase = true)) {
                        drawable(com.zennerio.core.R.mipmap.icon_usdt)
                    } else {
                        createTextDrawable(mToken!!.symbol, 40, 40).mutate()
                    }
                    setQRCode(BitmapHelper.drawableToBitmap(drawable, dp2px(40), dp2px(40)))


                }

                // Nothing to release here, because the logo is drawn into the QR bitmap and no
                // view holds it.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        } else {
            // The chain path gets its fallback from error(), so onLoadFailed receives the default
            // chain logo as errorDrawable. If that drawable is null, the logo-less code stays.
            Glide.with(this).asBitmap().load(mChain!!.chainLogoUrl).error(getDefaultChainLogo(mChain!!.chainIndex))
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        setQRCode(resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        errorDrawable?.run {
                            setQRCode(BitmapHelper.drawableToBitmap(this, dp2px(40), dp2px(40)))
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
    }

    fun setQRCode(logoBitmap: Bitmap?) {
        // Encodes address as a 246dp code, using the logo (or null) after
        // addWhiteRoundedBackground has processed it.
        val bitmap = CodeUtils.createQRCode(address, dp2px(246), BitmapHelper.addWhiteRoundedBackground(logoBitmap))
        mBinding.ivQrcode.setImageBitmap(bitmap)
    }

    override fun addListener() {
        mBinding.ivCopy.onClick {
            // Show the "copied" hint for the interval, then restore the address text
            interval.reset(true)
            interval.subscribe {
                copy(address, false)
                mBinding.tvAddress.text = string(com.zennerio.core.R.string.copied)
            }.finish {
                mBinding.tvAddress.text = address
            }.life(this).start()
        }
    }
}
