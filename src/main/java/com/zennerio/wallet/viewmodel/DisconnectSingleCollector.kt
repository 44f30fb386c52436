/*
 * Receives a single-dapp disconnect result, logs it and posts a success event.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.ResultResponse

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class DisconnectSingleCollector(
    private val model: WalletConnectViewModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        Timber.d("collect:::$value---------------")
        // The event is success whether the emitted value is true or false.
        model._disconnectEvent.postValue(ResultResponse.Success("success"))
    }
}
