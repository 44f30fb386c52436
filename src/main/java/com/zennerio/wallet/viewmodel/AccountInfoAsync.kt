package com.zennerio.wallet.viewmodel

import com.zennerio.core.http.api.TronApiService
import com.zennerio.model.repsonse.TronAccountInfo

/**
 * Tron account lookup; failures propagate to the caller unhandled.
 */
internal suspend fun accountInfoAsync(
    chainId: String,
    ownerAddress: String
): TronAccountInfo? {
    return TronApiService.obtainAccountInfo(chainId, ownerAddress)
}
