package com.zennerio.model.repsonse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 请求联通情况响应
 */
@Parcelize
data class NetworkModel(
    var chain_id: String
): Parcelable
