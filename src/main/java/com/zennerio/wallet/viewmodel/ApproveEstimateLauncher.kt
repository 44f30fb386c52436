/*
 * Runs one approval fee estimate and delivers the outcome to the view model:
 * ApproveEstimateCollector posts a success, and ApproveEstimateCatch posts an error. The estimate
 * and the duplicate filter run on the IO dispatcher, while the hooks and the collector run in the
 * caller's context.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.ApproveGasFeeModel

import java.math.BigInteger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 在 IO 线程估算授权手续费并收集结果
 */
class ApproveEstimateLauncher(
    private val toastShow: Boolean,
    private val chainId: String,
    private val ownerAddress: String,
    private val contractAddress: String?,
    private val spenderAddress: String,
    private val amount: BigInteger,
    private val viewModel : TronViewModel
) {
    suspend fun run() {
        // catch sits below flowOn, so it sees failures from the estimate. An exception thrown
        // while the collector posts is not caught here.
        ApproveEstimateFlow(chainId, ownerAddress, contractAddress, spenderAddress, amount).create()
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .onStart { ApproveEstimateOnStart().invoke() }
            .catch { ApproveEstimateCatch(toastShow, viewModel).invoke(it) }
            .onCompletion { ApproveEstimateCompletion().invoke() }
            .collect(ApproveEstimateCollector<ApproveGasFeeModel>(viewModel))
    }
}
