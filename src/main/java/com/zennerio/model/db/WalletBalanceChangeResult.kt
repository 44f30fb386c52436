/*
 * Holds a wallet balance change amount and percentage, both defaulting to zero.
 */
package com.zennerio.model.db

data class WalletBalanceChangeResult(
    val change_amount: Double = 0.0, val change_percent: Double = 0.0
)
