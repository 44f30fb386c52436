/*
 * Pairs a blockID string with a BlockHeader that carries number and timestamp.
 */
package com.zennerio.model.repsonse

data class BlockModel(val blockID: String, val block_header: BlockHeader)
