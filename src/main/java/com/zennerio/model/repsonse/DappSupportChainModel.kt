/*
 * Parcelable chain id entry; DappModel.networks holds a list of these.
 */
package com.zennerio.model.repsonse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DappSupportChainModel(
    val chain_id: String
) : Parcelable
