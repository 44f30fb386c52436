/*
 * Returns the unit price it is given, with no lookup or conversion.
 */
package com.zennerio.wallet.viewmodel

suspend fun gasPriceConstant(unitPrice: String): String {
    return unitPrice
}
