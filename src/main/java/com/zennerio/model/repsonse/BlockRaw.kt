/*
 * Carries a block's number and timestamp, both as Long values.
 */
package com.zennerio.model.repsonse

data class BlockRaw(val number: Long, val timestamp: Long)
