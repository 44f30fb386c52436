/*
 * Pairs a Token with a total balance and an optional list of strings, for parcelling and data
 * binding.
 */
package com.zennerio.model.db

import android.os.Parcelable
import androidx.databinding.BaseObservable
import kotlinx.parcelize.Parcelize
import java.math.BigInteger

/**
 * Parcelize writes only the three constructor properties.
 */
@Parcelize
data class TokenSum(
    val totalBalance: BigInteger,
    var token: Token,
    var lineData: ArrayList<String>? = null
) : BaseObservable(), Parcelable
