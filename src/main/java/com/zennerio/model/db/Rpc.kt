/*
 * Room entity storing RPC endpoint URLs per chain id in the rpc table.
 */
package com.zennerio.model.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id at 0 lets Room assign a new key on insert.
 */
@Entity(tableName = "rpc")
data class Rpc(
    @PrimaryKey(autoGenerate = true)
    var id: Int =0,
    @ColumnInfo(name = "chain_id")
    var chainId: String = "",
    @ColumnInfo(name = "url")
    var url: String = "",
    @ColumnInfo(name = "isChecked", defaultValue = "0")
    var isChecked: Boolean = false,
)
