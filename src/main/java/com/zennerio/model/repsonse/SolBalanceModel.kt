package com.zennerio.model.repsonse

/**
 *  sol 余额数据模型
 */
data class SolBalanceModel(
    val value: String? = "0"
)
