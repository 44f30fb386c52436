package com.zennerio.model.db

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * An address-book entry: an address on one chain with the user's remark.
 */
@Parcelize
@Entity(tableName = "Book")
data class Book(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var address: String = "",
    var remark: String = "",
    var chainId: String = "",
) : Parcelable
