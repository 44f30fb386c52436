package com.zennerio.model.repsonse

/**
 *  sol token 账户资产信息
 */
data class SolAccountData(
    var parsed: Parsed
)
