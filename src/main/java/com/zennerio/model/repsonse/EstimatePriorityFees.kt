/*
 * Holds an optional PerComputeUnit value, which may be null.
 */
package com.zennerio.model.repsonse

data class EstimatePriorityFees(
    val per_compute_unit: PerComputeUnit?
)
