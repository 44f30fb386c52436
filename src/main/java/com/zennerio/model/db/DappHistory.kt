package com.zennerio.model.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A dapp the user opened, one row per link; opening it again moves its date forward.
 */
@Entity(tableName = "DappHistory")
data class DappHistory(
    @PrimaryKey
    var link: String,
    var icon: String?,
    var chainId: String?,
    var name: String?,
    var desc: String?,
    var date: Long? = System.currentTimeMillis(),
)
