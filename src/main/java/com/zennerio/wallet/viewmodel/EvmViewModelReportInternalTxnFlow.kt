/*
 * Builds a cold flow that calls reportInternalTxn on each collection and emits that single result
 * in the collector's context.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.http.api.ApiService

import kotlinx.coroutines.flow.flow

fun EvmViewModel.reportInternalTxnFlow(txHash: String, chainIndex: Int) = flow {
    emit(
        ApiService.reportInternalTxn(
            txHash,
            chainIndex
        )
    )
}
