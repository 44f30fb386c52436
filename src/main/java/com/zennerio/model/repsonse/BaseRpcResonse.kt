/*
 * Pairs an id and result with an optional RpcError, which hasError tests for non-null.
 */
package com.zennerio.model.repsonse

data class BaseRpcResonse<out T>(val id: Long, val result: T, val error: RpcError?) {
    fun hasError(): Boolean {
        return error != null
    }
}
