/*
 * Flow body that calls the API once with the owner address and chain index and emits the result,
 * while API exceptions propagate to downstream operators.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.http.api.ApiService
import com.zennerio.model.repsonse.ApprovalAddressDappModel
import kotlinx.coroutines.flow.FlowCollector

class ApprovalDappByAddressSource(private val ownerAddress: String,private val chainIndex: Int) {
    suspend operator fun FlowCollector<ApprovalAddressDappModel>.invoke() =
        emit(ApiService.obtainApprovalDappListByWalletAddress(ownerAddress,chainIndex))
}
