package com.zennerio.model.repsonse

/**
 * 矿池转账响应
 */
data class GasPoolTransactionResultModel(
    val tx_hash: String                             //交易hash
)
