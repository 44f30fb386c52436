/*
 * Estimates gas in a cold flow that runs on the IO dispatcher and passes each distinct result to
 * an ObtainEstimateGasCollector bound to this view model. The start, error and completion hooks
 * run in the caller's context.
 */
package com.zennerio.wallet.viewmodel

import java.math.BigInteger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun EvmViewModel.obtainEstimateGasWithCollect(
    toastShow: Boolean,
    inputAmount: String,
    isGetBalance: Boolean,
    contractAddress: String?,
    ownerAddress: String,
    chainId: String,
    decimals: Int,
    tokenBalance: BigInteger,
    toAddress: String,
    functionMethod: String
) {

    // A new collector is built for each call around this view model, and it receives every value
    // that gets past distinctUntilChanged.
    val collector = ObtainEstimateGasCollector(this)

    // flowOn below moves only this block and distinctUntilChanged onto IO. catch handles failures
    // from those and from onStart, and onCompletion runs after success, failure or cancellation.
    flow {
        obtainEstimateGasCollect(
            inputAmount,
            isGetBalance,
            contractAddress,
            ownerAddress,
            chainId,
            decimals,
            tokenBalance,
            toAddress,
            functionMethod
        )
    }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .onStart { obtainEstimateGasOnStart() }
        .catch { obtainEstimateGasOnCatch(toastShow, it) }
        .onCompletion { obtainEstimateGasOnCompletion() }
        .collect(collector = collector)

}
