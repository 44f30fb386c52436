package com.zennerio.core.db

import androidx.room.TypeConverter
import java.math.BigInteger

/**
 * Balances are stored as decimal strings, so no precision is lost.
 */
class RoomTypeConverters {

    @TypeConverter
    fun bigIntegerToString(value: BigInteger?): String? = value?.toString()

    @TypeConverter
    fun bigIntegerFromString(value: String?): BigInteger? = value?.let { BigInteger(it) }
}
