/*
 * Pairs a parameter key with a value that defaults to "0".
 */
package com.zennerio.model.repsonse

data class ChainParameter (
    val key:String,
    val value:String? = "0"
)
