/*
 * Holds endpoint configuration as one string in the endpoints field.
 */
package com.zennerio.model.repsonse

data class RpcConfigModel(
    val endpoints: String
)
