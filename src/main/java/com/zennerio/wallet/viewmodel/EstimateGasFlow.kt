/*
 * Runs one gas-estimate request as a flow and collects its result into the view model. The request
 * runs on Dispatchers.IO, while the start, catch and completion hooks run in the caller's context.
 * A failure goes to estimateGasCatch instead, so nothing is emitted.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.GasPoolEstimateGasModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import java.math.BigInteger

internal suspend fun estimateGasFlowCollect(
    viewModel: GasPoolViewModel,
    toastShow: Boolean,
    chainIndex: Int,
    contractAddress: String,
    ownerAddress: String,
    chainId: String,
    toAddress: String,
    amount: BigInteger
) {
    // The flow emits a single value, so distinctUntilChanged never drops anything here.
    flow { emit(estimateGasRequest(chainIndex, contractAddress, ownerAddress, chainId, toAddress, amount)) }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .onStart { obtainEstimateGasOnStart() }
        .catch { estimateGasCatch(it, toastShow) }
        .onCompletion { estimateGasCompletion() }
        .collect(EstimateGasCollector(viewModel))
}
