/*
 * Links a chain, by string id and integer index, to a url.
 */
package com.zennerio.model.repsonse

data class RpcModel(
    val chain_id: String,
    val chain_index: Int,
    val url: String
)
