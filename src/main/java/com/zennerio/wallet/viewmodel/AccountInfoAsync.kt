/*
 * Fetches Tron account info for an owner on a chain, either through a suspend function or a class
 * that holds both values until run is called.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.http.api.TronApiService
import com.zennerio.model.repsonse.TronAccountInfo

internal suspend fun accountInfoAsync(
    chainId: String,
    ownerAddress: String
): TronAccountInfo? {
    return TronApiService.obtainAccountInfo(chainId, ownerAddress)
}

/**
 * apiService 对应的 async{}
 */
class AccountInfoAsync(
    private val chainId: String,
    private val ownerAddress:String
) {
    suspend fun run(): TronAccountInfo? = TronApiService.obtainAccountInfo(chainId,ownerAddress)
}
