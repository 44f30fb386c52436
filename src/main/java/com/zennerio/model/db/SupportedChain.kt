/*
 * Room entity for the chains table describing each supported chain: name, logos, token symbol and
 * decimals, sort order and block-explorer URL parts, made Parcelable so it can pass between
 * Android components.
 */
package com.zennerio.model.db

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * chainId alone is the primary key, so each chain id maps to at most one row.
 */
@Parcelize
@Entity(tableName = "chains")
data class SupportedChain(
    @PrimaryKey
    @ColumnInfo(name = "chain_id")
    var chainId: String,

    @ColumnInfo(name = "chainIndex")
    var chainIndex: Int,

    @ColumnInfo(defaultValue = "")
    var tokenLogoUrl: String? = "",

    @ColumnInfo(defaultValue = "")
    var chainLogoUrl: String? = "",

    @ColumnInfo(name = "chain_name")
    var name: String,

    @ColumnInfo(defaultValue = "0")
    var decimals: Int = 0,

    @ColumnInfo(defaultValue = "")
    var symbol: String = "",

    @ColumnInfo(defaultValue = "0")
    var sort: Int = 0,

    @ColumnInfo(defaultValue = "")
    var explorerUrl: String = "",

    @ColumnInfo(defaultValue = "")
    var explorerTxPath: String = "",

    @ColumnInfo(defaultValue = "")
    var explorerAddressPath: String = ""
) : Parcelable
