/*
 * Terminal collector for the config flow; it only logs each emitted Unit and holds no state.
 */
package com.zennerio.wallet.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ObtainSwapTokenConfigCollector : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        Timber.d("collect:::${value}---------------")
    }

}
