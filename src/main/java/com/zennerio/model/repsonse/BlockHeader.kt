/*
 * Holds a block header's raw data as a single BlockRaw field.
 */
package com.zennerio.model.repsonse

data class BlockHeader(val raw_data: BlockRaw)
