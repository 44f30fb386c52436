/*
 * Loads swap detail for a transaction hash through a cold flow whose source, SwapDetailSource,
 * runs on Dispatchers.IO, then hands start, failure, completion and each value to the SwapDetail
 * handler objects inside viewModelScope.
 */
package com.zennerio.wallet.viewmodel

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

fun SwapViewModel.obtainSwapDetailLaunchFlowAnyWithCollect(
    toastShow: Boolean,
    hash: String
) = viewModelScope.launch {
    // flowOn affects only the operators above it, so the catch handler sees source failures but
    // not errors thrown by the collector.
    flow(SwapDetailSource(hash))
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .onStart(SwapDetailOnStart())
        .catch(SwapDetailCatch(toastShow))
        .onCompletion(SwapDetailCompletion())
        .collect(SwapDetailCollector(this@obtainSwapDetailLaunchFlowAnyWithCollect))
}
