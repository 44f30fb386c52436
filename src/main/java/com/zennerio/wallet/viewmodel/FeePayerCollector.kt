/*
 * Receives fee payer addresses from the flow and forwards each one to the view model.
 */
package com.zennerio.wallet.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.Timber

internal class FeePayerCollector constructor(val vm: GasPoolViewModel): FlowCollector<String> {
    override suspend fun emit(value: String) {
        Timber.d("collect:::$value---------------")
        // The launch returns at once, so forwarding runs in viewModelScope rather than the flow's
        // coroutine.
        vm.viewModelScope.launch {
            vm.emitFeePayer(value)
        }
    }

}
