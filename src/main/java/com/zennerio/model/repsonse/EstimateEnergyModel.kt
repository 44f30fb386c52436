/*
 * Carries a TronResult with the energy required and used, both defaulting to 0.
 */
package com.zennerio.model.repsonse

data class EstimateEnergyModel(
    val result: TronResult,
    val energy_required: Long = 0,
    val energy_used: Long = 0,
)
