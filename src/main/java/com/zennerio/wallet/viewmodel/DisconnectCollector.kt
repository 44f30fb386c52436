/*
 * Receives the per-session disconnect results and posts a success result to the disconnect event.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.ResultResponse
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class DisconnectCollector(private val model: WalletConnectViewModel) : FlowCollector<List<Boolean>> {
    override suspend fun emit(value: List<Boolean>) {
        Timber.d("collect:::${value}---------------")
        // The Boolean values are only logged; any emitted list, even an empty one, posts the same
        // success result.
        model._disconnectEvent.postValue(ResultResponse.Success("success"))
    }
}
