package com.zennerio.model.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A dapp the user marked as favourite, one row per link.
 */
@Entity(tableName = "DappFavorite")
data class DappFavorite(
    @PrimaryKey
    var link: String,
    var icon: String?,
    var chainId: String?,
    var name: String?,
    var desc: String?,
    var date: Long? = System.currentTimeMillis(),
)
