/*
 * Returns the unit limit it is given, with no lookup or conversion.
 */
package com.zennerio.wallet.viewmodel

suspend fun gasLimitConstant(unitLimit: String): String {
    return unitLimit
}
