/*
 * Pairs a feerate, kept as a String, with an Int count of blocks.
 */
package com.zennerio.model.repsonse

data class BtcFeeRateModel(val feerate: String, val blocks: Int)
