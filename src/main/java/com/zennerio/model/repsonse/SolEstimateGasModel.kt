package com.zennerio.model.repsonse

import java.math.BigInteger

/**
 *  sol 估算 gas 费 数据模型
 */
data class SolEstimateGasModel(
    var baseFee: Long = 5000,// gas 费 x
    val unitPrice: Long = 0,// 优先费 y
    val unitLimit: Long = 200000,// 计算单元 z
    val activationFee: BigInteger = BigInteger.ZERO, //ata create fee
    val type: Int = 0,
    val time: Int = 0// 上链时间
)
