package com.zennerio.model.repsonse

/** 最近的优先级费用 */
data class RecentPrioritizationFees(
    val prioritizationFee: Long
)
