/*
 * Supplies the ids of chains that support swaps. It reads the WalletConfigHelper cache, calls the
 * API only when that cache is empty, then emits the ids to the collector.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.core.http.api.ApiService
import kotlinx.coroutines.flow.FlowCollector

class ObtainSwapChainListFetch {

    suspend fun collect(collector: FlowCollector<List<String>>) {

        var swapChainList: List<String> = WalletConfigHelper.obtainSwapChainList()

        // Only hit the API when nothing is cached yet
        if (swapChainList.isEmpty()) {
            val result = ApiService.obtainSwapChainList()
            // Fetched ids are written back so later calls skip the network. If the API returns no
            // chains, the cache stays empty and the next call fetches again.
            swapChainList = result.list.map { it.chain_id }
            WalletConfigHelper.setSwapChainList(swapChainList)
        }

        collector.emit(swapChainList)


    }
}
