/*
 * Turns the recent prioritization fees fetched for a chain into three per-compute-unit tiers, and
 * returns all zeros when no fees come back.
 */
package com.zennerio.core.provider

import com.zennerio.core.http.api.SolanaApiService
import com.zennerio.model.repsonse.PerComputeUnit

import timber.log.Timber

object SolanaFeeProvider {

    suspend fun obtainRecentPrioritizationFees(chainId: String): PerComputeUnit {
        val fees = SolanaApiService.obtainRecentPrioritizationFees(chainId)
        if (fees.isEmpty()) return PerComputeUnit(0, 0, 0)

        // Non-zero fees are sorted ascending and the 30 lowest dropped; for example, 40 leave 10,
        // so slow averages those 10, immediate averages the top 5 and extreme is the largest,
        // while an empty remainder averages to NaN, which toLong turns into 0.
        val sorted = fees.sortedBy { it.prioritizationFee }.filter {
            it.prioritizationFee > 0
        }.drop(30)
        val slow = sorted.map { it.prioritizationFee }.average().toLong()
        val immediate =
            sorted.takeLast(sorted.size / 2).map { it.prioritizationFee }.average().toLong()
        val extreme = sorted.lastOrNull()?.prioritizationFee ?: 0L
        Timber.d("obtainRecentPrioritizationFees--------medium:$slow------high:$immediate-------extreme:$extreme")
        return PerComputeUnit(extreme, immediate, slow)
    }
}
