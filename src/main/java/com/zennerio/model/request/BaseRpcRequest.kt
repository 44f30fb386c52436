/*
 * JSON-RPC 2.0 request envelope whose default id is a random value in [0, Long.MAX_VALUE).
 */
package com.zennerio.model.request

import kotlin.random.Random

data class BaseRpcRequest(
    val id: Long = Random.nextLong(Long.MAX_VALUE),
    val jsonrpc: String = "2.0",
    val method: String,
    val params: Any
)
