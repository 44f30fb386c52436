/*
 * Kotlin extension forms of the BindingAdapter image setters. Each passes the receiving ImageView
 * as the first argument and returns what that call returns. Defaults fill the round, tokenName and
 * chainLogoUrl arguments when the caller leaves them out.
 */
package com.zennerio.core.adapter

import android.widget.ImageView

/** Extension forms of the [BindingAdapter] image setters, for use from Kotlin code. */

fun ImageView.setRoundImage(imageUrl: String?, round: Int = 0) =
    BindingAdapter.setRoundImage(this, imageUrl, round)

fun ImageView.setTokenLogo(tokenLogoUrl: String?, tokenName: String = "") =
    BindingAdapter.setTokenLogo(this, tokenLogoUrl, tokenName)

fun ImageView.setChainLogo(chainIndex: Int, chainLogoUrl: String? = null) =
    BindingAdapter.setChainLogo(this, chainIndex, chainLogoUrl)

fun ImageView.setSelectIcon(isSelect: Boolean) =
    BindingAdapter.setSelectIcon(this, isSelect)

fun ImageView.setImageResId(resId: Int) =
    BindingAdapter.setImageResId(this, resId)
