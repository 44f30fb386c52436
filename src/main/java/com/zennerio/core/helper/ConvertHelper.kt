package com.zennerio.core.helper

import java.math.BigDecimal

/**
 * Converts amounts between a chain's smallest unit and the unit people read, by the token's
 * decimals: with decimals 6, "1234567891" is 1234.567891 and "1.5" is 1500000.
 */
object ConvertHelper {

    fun fromBaseCoin(value: String, decimals: Int): BigDecimal = BigDecimal(value).movePointLeft(decimals)

    fun toBaseCoin(value: String, decimals: Int): BigDecimal = BigDecimal(value).movePointRight(decimals)
}
