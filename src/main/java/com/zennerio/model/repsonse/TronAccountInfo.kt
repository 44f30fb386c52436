/*
 * Holds Tron bandwidth and energy counters and derives each remaining amount as limit minus used.
 */
package com.zennerio.model.repsonse

data class TronAccountInfo(
    var freeNetUsed: Long,
    var freeNetLimit: Long,
    var NetUsed: Long,
    var NetLimit: Long,
    val EnergyUsed: Long,
    var EnergyLimit: Long
) {

    /**
     * Recomputed on every read; goes negative if used exceeds limit.
     */
    val availableBandwidth: Long get() = freeNetLimit - freeNetUsed
    val stakedBandwidth: Long get() = NetLimit - NetUsed
    val availableEnergy: Long get() = EnergyLimit - EnergyUsed
}
