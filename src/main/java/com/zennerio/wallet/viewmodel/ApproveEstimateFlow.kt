/*
 * Builds a cold flow that emits a single approval fee estimate. Each time the flow is collected,
 * approveEstimateFee computes that estimate from the stored chain, owner, contract, spender and
 * amount.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.ApproveGasFeeModel

import java.math.BigInteger

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * apiService 对应的 Flow
 */
class ApproveEstimateFlow(
    private val chainId: String,
    private val ownerAddress: String,
    private val contractAddress: String?,
    private val spenderAddress: String,
    private val amount: BigInteger,
) {
    fun create(): Flow<ApproveGasFeeModel> = flow {
        emit(coroutineScope { approveEstimateFee(chainId, ownerAddress, contractAddress, spenderAddress, amount) })
    }
}
