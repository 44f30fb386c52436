/*
 * Maps a chain index to three speed values for each supported chain, resolved by index through
 * createFromValue.
 */
package com.zennerio.model

enum class GasSpeed(var chainIndex: Int, var slow: Int, var normal: Int, var fast: Int) {
    Ethereum(60, 900, 180, 60),
    BNBChain(20000714, 60, 25, 10),
    Polygon(966, 60, 25, 10),
    Optimism(10000070, 60, 25, 10),
    Arbitrum(10042221, 60, 25, 10),
    Base(8453, 60, 25, 10),
    Solana(501, 600, 60, 15);

    companion object {
        /**
         * Linear scan that returns null for an unknown index, for example 501 gives Solana and 195
         * gives null.
         */
        fun createFromValue(value: Int): GasSpeed? {
            return entries.firstOrNull { it.chainIndex == value }
        }
    }
}
