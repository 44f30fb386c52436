package com.zennerio.model.repsonse

/**
 * 请求网络-单个数据响应: the backend's data holds the value under "value".
 */
data class HttpResult<T>(
    val value: T
)
