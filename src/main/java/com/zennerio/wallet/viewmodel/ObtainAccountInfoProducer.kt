/*
 * Fetches the account info for one address on one chain through TronApiService. It emits the
 * result, which may be null, as the only value sent to the given collector.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.http.api.TronApiService
import com.zennerio.model.repsonse.TronAccountInfo
import kotlinx.coroutines.flow.FlowCollector

class ObtainAccountInfoProducer(
    private val chainId: String,
    private val address: String
) {
    suspend operator fun invoke(collector: FlowCollector<TronAccountInfo?>) {
        collector.emit(
            TronApiService.obtainAccountInfo(
                chainId,
                address
            )
        )
    }
}
