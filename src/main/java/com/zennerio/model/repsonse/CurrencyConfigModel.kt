package com.zennerio.model.repsonse

/**
 * 币种配置模型
 */
data class CurrencyConfigModel(
    val id: Int, //id
    val symbol: String, //代币名称
    val unit: String, //代币单位
    var rate: Double = 0.0, //汇率
    var icon: Int = 0, //图标
    val name: String = ""
)
