package com.zennerio.model.repsonse

/**
 * 解析后的代币信息
 */
data class Parsed(
    var info: SolTokenInfo
)
