package com.zennerio.model.repsonse

/**
 * 请求网络-异常响应
 */
class HttpResponseException (
    val code:String = "",
    val message:String? = ""
)
