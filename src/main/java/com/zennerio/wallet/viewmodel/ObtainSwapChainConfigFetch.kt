/*
 * Fetches the swap chain list from the API, caches its chain ids in WalletConfigHelper, then emits
 * the full list to the given collector.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.core.http.api.ApiService
import com.zennerio.model.repsonse.ChainConfigModel
import kotlinx.coroutines.flow.FlowCollector

class ObtainSwapChainConfigFetch {

    suspend fun collect(collector: FlowCollector<List<ChainConfigModel>>) {

        val result = ApiService.obtainSwapChainList()
        val list = result.list
        // The ids are saved before emitting, so they stay cached even if downstream collection
        // fails.
        WalletConfigHelper.setSwapChainList(list.map { it.chain_id })

        collector.emit(list)


    }
}
