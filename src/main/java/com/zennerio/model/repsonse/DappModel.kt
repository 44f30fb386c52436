/*
 * Parcelable dapp listing with logo, link, tags, hot flag, name entries and supported chains; only
 * isCollect can change.
 */
package com.zennerio.model.repsonse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DappModel(
    val logo: String? = "",
    val link: String = "",
    val tags: String? = "",
    val hot: Boolean = false,
    var isCollect: Boolean = false,
    val i18ns: List<DappNameModel> = arrayListOf(),
    val networks: List<DappSupportChainModel> = arrayListOf()
) : Parcelable
