package com.zennerio.wallet.viewmodel

import com.zennerio.core.http.api.TronApiService
import com.zennerio.model.repsonse.TronAccountInfo

/**
 * apiService 对应的 async{}
 */
class AccountInfoAsync(
    private val chainId: String,
    private val ownerAddress:String
) {
    /**
     * The result can be null, and callers must handle a missing account.
     */
    suspend fun run(): TronAccountInfo? = TronApiService.obtainAccountInfo(chainId,ownerAddress)
}
