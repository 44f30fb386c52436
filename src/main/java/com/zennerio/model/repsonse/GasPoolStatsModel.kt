package com.zennerio.model.repsonse

/**
 * 矿池统计数据响应
 */
data class GasPoolStatsModel(
    val total_deposit_amount: String = "",                          //总投放金额
    val total_reduce_amount: String = "",                           //总消耗金额
    val total_credit_amount: String = "",                           //总取消金额
    val total_reduce_count: String = "",                            //总交易数
    val chain_count: String = ""                                    //支持公链数量
)
