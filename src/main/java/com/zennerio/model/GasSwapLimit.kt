/*
 * Per-chain swap defaults keyed by the same chain indices as GasSpeed plus TRON (195), holding gas
 * limits for on-chain and cross-chain swaps and a gas price, resolved through createFromValue.
 */
package com.zennerio.model

import java.math.BigInteger

/**
 * Fields are var, so changing one alters the shared enum constant for every caller in the process.
 */
enum class GasSwapLimit(var chainIndex: Int, var onChainGasLimit: BigInteger, var crossChainGasLimit: BigInteger, var gasPrice: BigInteger) {
    Ethereum(60, BigInteger("550000"), BigInteger("715000"), BigInteger("1146449962")),
    BNBChain(20000714, BigInteger("1200000"), BigInteger("1200000"), BigInteger("100000000")),
    Polygon(966, BigInteger("1200000"), BigInteger("1200000"), BigInteger("25000000000")),
    Optimism(10000070, BigInteger("1200000"), BigInteger("1200000"), BigInteger("1100000")),
    Arbitrum(10042221, BigInteger("1200000"), BigInteger("1200000"), BigInteger("21000000")),
    Base(8453, BigInteger("1200000"), BigInteger("1200000"), BigInteger("4700000")),
    Solana(501, BigInteger("400000"), BigInteger("400000"), BigInteger("30000000")),
    TRON(195, BigInteger("300000"), BigInteger("300000"), BigInteger("100"));


    companion object {
        /**
         * Returns the first entry whose chainIndex matches, or null when none does; 195 yields
         * TRON here but null in GasSpeed.
         */
        fun createFromValue(value: Int): GasSwapLimit? {
            return entries.firstOrNull { it.chainIndex == value }
        }
    }
}
