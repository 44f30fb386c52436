/*
 * Records a wallet's initial and current balance for one date, with a time value.
 */
package com.zennerio.model.db

data class WalletBalanceChanges(
    var walletId: String = "",
    var date: String, //日期
    var initial_balance: Double = 0.0,
    var current_balance: Double = 0.0,
    var initialBalanceTime: Long
)
