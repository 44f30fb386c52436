package com.zennerio.model.repsonse

/**
 * Amounts are strings, not numbers; unconfirmedTxs defaults to zero when omitted.
 */
data class BtcBalanceModel(
    val balance: String, //主链币可用余额
    val totalReceived: String, //主链币已确认总收入
    val totalSent: String, //主链币已确认总支出
    val unconfirmedBalance: String, //主链币未确认余额 wsat: 聪 1 聪 = 0.00000001 BTC
    val unconfirmedTxs: Int = 0
)
