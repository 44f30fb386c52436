package com.zennerio.model.repsonse

/**
 * 请求网络-列表数据响应
 */
data class HttpListResult<T>(
    var list: List<T>,
    val count: Int = 0,
    val pageSize: Int = 0
)
