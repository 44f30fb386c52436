/*
 * Parcelable name and summary pair, one entry of DappModel.i18ns.
 */
package com.zennerio.model.repsonse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DappNameModel(
    val name: String,
    val summary: String
) : Parcelable
