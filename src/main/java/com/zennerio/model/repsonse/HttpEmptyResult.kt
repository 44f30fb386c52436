package com.zennerio.model.repsonse

/**
 * 请求网络-空数据响应
 */
class HttpEmptyResult
