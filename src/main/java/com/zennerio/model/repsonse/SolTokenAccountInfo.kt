package com.zennerio.model.repsonse

/**
 *  sol token 账户信息
 */
data class SolTokenAccountInfo(
    var pubkey: String? = "",// 账户地址
    var data: SolAccountData // 账户资产信息
)
