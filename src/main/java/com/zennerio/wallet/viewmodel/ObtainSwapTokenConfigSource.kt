/*
 * Downloads the swap configuration list and stores it in WalletConfigHelper, then emits Unit so a
 * collector learns the stored list is ready.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.core.http.api.ApiService
import kotlinx.coroutines.flow.FlowCollector

internal class ObtainSwapTokenConfigSource {

    @Throws(Exception::class)
    suspend operator fun invoke(flowCollector: FlowCollector<Unit>) {
        val configList = ApiService.obtainSwapConfigList().list
        WalletConfigHelper.setSwapConfigList(configList)
        flowCollector.emit(Unit)
    }

}
