/*
 * Extension helpers load token, chain, wallet and general images into views through Glide, using
 * the application context from BaseApp. Most loaders build a RequestOptions with a crop transform,
 * a bundled placeholder and error image, and full disk caching, then call into on the receiver.
 * Token and chain loaders pick a fallback first: a generated letter drawable from
 * createTextDrawable, or a bundled icon chosen from the chain index. drawableTokenTextImg instead
 * loads into a CustomTarget and sets the result as the left icon of an RTextView. It keeps one
 * target per view in a weak map so each new call can cancel the previous load.
 */
package com.zennerio.core.ext

import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.core.content.res.ResourcesCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ruffian.library.widget.RTextView
import com.zennerio.core.R
import com.zennerio.core.base.BaseApp
import com.zennerio.core.drawable.TextDrawable
import com.zennerio.core.helper.WalletConfigHelper
import java.lang.ref.WeakReference
import java.util.WeakHashMap

fun ImageView.loadTokenLogo(
    logoUrl: String?,
    tokenName: String = "",
    size: Int = 42,
    fontSize: Float = 18f
) {
    // The same drawable serves as placeholder and error image. A bundled USDT icon is used only
    // when logoUrl is null or empty; for example, tokenName "usdt" with an empty URL gives
    // icon_usdt, while any non-empty URL gives the letter drawable.
    val placeholder: Drawable = when {
        !logoUrl.isNullOrEmpty() -> {
            createTextDrawable(
                tokenName,
                size,
                size,
                fontSize
            )
        }

        tokenName.equals("usdt", ignoreCase = true) -> {
            drawable(R.mipmap.icon_usdt)
        }

        else -> {
            createTextDrawable(
                tokenName,
                size,
                size,
                fontSize
            )
        }
    }
    val requestOptions = RequestOptions()
        .transform(CircleCrop())
        .placeholder(placeholder)
        .error(placeholder)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
    Glide.with(BaseApp.mContext)
        .load(logoUrl)
        .apply(requestOptions)
        .into(this)
}

/**
 * Builds a round badge showing the first character of name, for example "e" for "eth", or "?" when
 * name is empty. Width and height are taken as dp and the font size as sp, then converted to
 * pixels.
 */
fun createTextDrawable(
    name: String,
    width: Int = 42,
    height: Int = 42,
    fontSize: Float = 18f
): Drawable {
    val drawable = TextDrawable.builder()
        .beginConfig()
        .textColor(color(R.color.basic_color))
        .fontSize(fontSize.sp2px().toInt())
        .useFont(
            ResourcesCompat.getFont(
                BaseApp.mContext,
                R.font.misans_demibold
            )
        )
        .width(width.dp2px())
        .height(height.dp2px())
        .endConfig()
        .buildRound(name.firstOrNull()?.toString() ?: "?", color(R.color.theme_color))
    return drawable
}

fun ImageView.loadChainLogo(
    chainLogoUrl: String? = "",
    chainIndex: Int = 0,
    isTitleLogo: Boolean = false
) {
    // An empty or null URL is replaced by the chain's configured logo URL. That lookup can also
    // return null, and then Glide has no model and shows the error image.
    val logoUrl =
        if (chainLogoUrl.isNullOrEmpty()) {
            WalletConfigHelper.obtainChainInfoByChainChainIndex(chainIndex)?.chainLogoUrl
        } else {
            chainLogoUrl
        }
    // Both fallbacks come from getDefaultChainLogo, so an unknown index shows the generic
    // all-chain icon.
    val requestOptions = RequestOptions()
        .transform(CircleCrop())
        .error(getDefaultChainLogo(chainIndex))
        .placeholder(getDefaultChainLogo(chainIndex))
        .diskCacheStrategy(DiskCacheStrategy.ALL)
    // A negative index ignores the URL and loads the bundled all-chain icon. The small variant is
    // used when isTitleLogo is true.
    if (chainIndex < 0) {
        Glide.with(BaseApp.mContext)
            .load(
                if (isTitleLogo) R.mipmap.icon_small_all_chain else R.mipmap.icon_all_chain
            )
            .apply(requestOptions)
            .into(this)
    } else {
        Glide.with(BaseApp.mContext)
            .load(logoUrl)
            .apply(requestOptions)
            .into(this)
    }
}


// Maps a chain index to its bundled fallback logo
fun getDefaultChainLogo(chainIndex: Int): Int {
    return when (chainIndex) {
        966 -> R.mipmap.icon_pol
        20000714 -> R.mipmap.icon_bnb
        60 -> R.mipmap.icon_eth
        195 -> R.mipmap.icon_trx
        501 -> R.mipmap.icon_sol
        8453 -> R.mipmap.icon_base
        10000070 -> R.mipmap.icon_op
        0 -> R.mipmap.icon_btc
        10042221 -> R.mipmap.icon_arb
        else -> R.mipmap.icon_all_chain
    }
}

/**
 * A defaultIcon of 0 means no placeholder or error image is set. CenterCrop runs before
 * RoundedCorners so the corners are cut on the cropped bitmap; the default 12 is a dp radius
 * converted to pixels.
 */
fun ImageView.loadRoundImage(
    url: String?,
    round: Int = 12,
    defaultIcon: Int = R.mipmap.icon_default_round
) {
    val requestOptions = if (defaultIcon == 0) {
        RequestOptions().transform(
            CenterCrop(),
            RoundedCorners(round.dp2px())
        ).diskCacheStrategy(DiskCacheStrategy.ALL)
    } else {
        RequestOptions().transform(
            CenterCrop(),
            RoundedCorners(round.dp2px())
        ).error(defaultIcon)
            .placeholder(defaultIcon)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
    }
    Glide.with(BaseApp.mContext)
        .load(url)
        .apply(requestOptions)
        .into(this)
}

/**
 * No transform, placeholder or cache options are applied, so Glide's defaults hold.
 */
fun ImageView.loadImage(
    url: String?,
    ) {
    Glide.with(BaseApp.mContext)
        .load(url)
        .into(this)
}

fun ImageView.loadCircleImage(
    url: String?,
    defaultIcon: Int = R.mipmap.icon_default_circle
) {
    val requestOptions = RequestOptions()
        .transform(CircleCrop())
        .error(defaultIcon)
        .placeholder(defaultIcon)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
    Glide.with(BaseApp.mContext)
        .load(url)
        .apply(requestOptions)
        .into(this)
}

fun ImageView.loadWalletLogo(logoUrl: String?) {
    val requestOptions = RequestOptions()
        .transform(CircleCrop())
        .error(R.mipmap.icon_default_avatar)
        .placeholder(R.mipmap.icon_default_avatar)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
    Glide.with(BaseApp.mContext)
        .load(logoUrl)
        .apply(requestOptions)
        .into(this)
}

/**
 * Sets the background image at once from bundled resources, with no network load. Unlisted indexes
 * use icon_btc_bg.
 */
fun ImageView.loadChainBg(chainIndex: Int) {
    val iconBg = when (chainIndex) {
        20000714 -> R.mipmap.icon_btc_bg
        60 -> R.mipmap.icon_eth_bg
        195 -> R.mipmap.icon_trx_bg
        501 -> R.mipmap.icon_solana_bg
        966 -> R.mipmap.icon_pol_bg
        8453 -> R.mipmap.icon_base_bg
        10000070 -> R.mipmap.icon_trx_bg
        0 -> R.mipmap.icon_btc_bg
        10042221 -> R.mipmap.icon_arb_bg
        else -> R.mipmap.icon_btc_bg
    }
    setImageResource(iconBg)
}

/**
 * Weak keys let a destroyed view drop out of the map. The value tracks the view's latest load so
 * it can be cleared.
 */
private val tokenTextTargets = WeakHashMap<RTextView, WeakReference<CustomTarget<Drawable?>>>()

fun RTextView.drawableTokenTextImg(logoUrl: String?, name: String) {
    // Clearing the earlier target stops a slower, older load from overwriting the icon of a newer
    // call on a reused view.
    tokenTextTargets[this]?.get()?.let { Glide.with(BaseApp.mContext).clear(it) }
    val target: CustomTarget<Drawable?> = Glide.with(BaseApp.mContext).load(logoUrl)
        .into(object : CustomTarget<Drawable?>() {
            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                // The fallback choice is the same as in loadTokenLogo, only at 16dp with 12sp
                // text. mutate gives each view its own drawable state.
                val bitmapLogo = when {
                    !logoUrl.isNullOrEmpty() -> {
                        createTextDrawable(
                            name,
                            16,
                            16,
                            12f
                        ).mutate()
                    }

                    name.equals("usdt", ignoreCase = true) -> {
                        drawable(R.mipmap.icon_usdt)
                    }

                    else -> {
                        createTextDrawable(
                            name,
                            16,
                            16,
                            12f
                        ).mutate()
                    }
                }
                // The icon is fixed at 16dp square with 4dp of padding before the text. This
                // matches the success path, so both results lay out alike.
                helper.setIconSizeLeft(16.dp2px(), 16.dp2px())
                helper.setIconNormalLeft(bitmapLogo)
                compoundDrawablePadding = 4.dp2px()

            }

            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable?>?
            ) {
                helper.setIconSizeLeft(16.dp2px(), 16.dp2px())
                helper.setIconNormalLeft(resource)
                compoundDrawablePadding = 4.dp2px()
            }

            // Left empty, so the current icon stays on the view when the request is cleared.
            override fun onLoadCleared(placeholder: Drawable?) {

            }
        })
    tokenTextTargets[this] = WeakReference(target)
}
