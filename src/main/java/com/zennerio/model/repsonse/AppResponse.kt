package com.zennerio.model.repsonse

/**
 * The backend's whole reply envelope; code 200 is success, msg is the server's text.
 */
data class AppResponse<T>(
    val code: Int = 0,
    val msg: String? = "",
    val data: T
)
