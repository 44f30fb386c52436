/*
 * Ends the swap chain config flow by logging each emitted list; the chain ids were already stored
 * during the fetch.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.ChainConfigModel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ObtainSwapChainConfigCollector : FlowCollector<List<ChainConfigModel>> {


    override suspend fun emit(value : List<ChainConfigModel>) {

        Timber.d("collect:::${value}---------------")
    }

}
