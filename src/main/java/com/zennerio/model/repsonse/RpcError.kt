/*
 * Error with an integer code, a message and a JSONObject payload.
 */
package com.zennerio.model.repsonse

import org.json.JSONObject

data class RpcError(
    val code: Int,
    val message: String,
    val data: JSONObject
)
