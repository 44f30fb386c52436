package com.zennerio.wallet.ext

import android.graphics.drawable.PictureDrawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zennerio.core.R
import com.zennerio.core.base.BaseApp
import com.zennerio.core.ext.dp2px
import com.zennerio.wallet.svg.SvgSoftwareLayerSetter

/**
 * Loads an image or SVG into the ImageView, cropped to a circle for non-SVG images.
 *
 * @param url The image URL or SVG URL to load
 * @param defaultIcon Drawable resource ID for placeholder and error icon
 */
fun ImageView.loadCircleImageOrSVG(url: String?, @DrawableRes defaultIcon: Int = R.mipmap.icon_default_circle) {
    // The ".svg" suffix is matched case-insensitively, and a null url takes the bitmap branch
    // below.
    if (url?.endsWith(".svg", true) == true) {
        // SVGs are drawn as a PictureDrawable, which needs a software layer on this view to
        // render.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // The application context is used, so the request is not tied to the hosting screen's
        // lifecycle.
        Glide.with(BaseApp.mContext)
            .`as`(PictureDrawable::class.java)
            .listener(SvgSoftwareLayerSetter())
            .placeholder(defaultIcon)
            .error(defaultIcon)
            .load(url)
            .into(this)
    } else {
        // Only raster images get the circle crop; the SVG branch applies no transform.
        val options = RequestOptions()
            .transform(CircleCrop())
            .error(defaultIcon)
            .placeholder(defaultIcon)
            .diskCacheStrategy(DiskCacheStrategy.ALL)

        Glide.with(BaseApp.mContext)
            .load(url)
            .apply(options)
            .into(this)
    }
}

/**
 * Loads an image or SVG into the ImageView with rounded corners and default icon.
 *
 * @param url The image URL or SVG URL to load
 * @param round Corner radius in dp
 * @param defaultIcon Drawable resource ID for placeholder and error icon
 */
fun ImageView.loadRoundImageOrSVG(
    url: String?,
    round: Int = 12,
    @DrawableRes defaultIcon: Int = R.mipmap.icon_default_round
) {
    if (url?.endsWith(".svg", true) == true) {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        Glide.with(BaseApp.mContext)
            .`as`(PictureDrawable::class.java)  // Load SVG as PictureDrawable
            .listener(SvgSoftwareLayerSetter())
            .placeholder(defaultIcon)
            .error(defaultIcon)
            .load(url)
            .into(this)
    } else {
        // CenterCrop runs first so corners are rounded on the cropped bounds; round is in dp, so
        // the default 12 is converted with dp2px.
        val options = RequestOptions()
            .transform(CenterCrop(), RoundedCorners(dp2px(round)))
            .error(defaultIcon)
            .placeholder(defaultIcon)
            .diskCacheStrategy(DiskCacheStrategy.ALL)

        Glide.with(BaseApp.mContext)
            .load(url)
            .apply(options)
            .into(this)
    }
}
