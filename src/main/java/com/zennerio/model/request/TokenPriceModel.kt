/*
 * Pairs a chain index with a contract address that may be null and defaults to an empty string.
 */
package com.zennerio.model.request

data class TokenPriceModel(val chainIndex: Int, val contractAddress: String? = "")
