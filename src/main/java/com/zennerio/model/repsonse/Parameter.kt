package com.zennerio.model.repsonse

/**
 * 参数对象解析
 */
data class Parameter(
    val value: Value,
    val type_url: String
)
