/*
 * Holds a single blockhash string in a one-field data class.
 */
package com.zennerio.model.repsonse

data class Blockhash(val blockhash: String)
