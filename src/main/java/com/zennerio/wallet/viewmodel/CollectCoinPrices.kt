/*
 * Reads all stored tokens, asks the API for prices of each distinct contract and chain pair, saves
 * the returned list to wallet config, then emits Unit once.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.core.http.api.ApiService
import com.zennerio.model.request.TokenPriceModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun collectCoinPrices(): Flow<Unit> = flow {
    // one price request per contract address and chain
    val requestThatResponses = AppDatabase.db!!.mTokenDao().getAllToken()
        .distinctBy {
            it.contractAddress + "_" + it.chainIndex
        }
        .map {
            TokenPriceModel(it.chainIndex, it.contractAddress)
        }
    // With no stored tokens the API call is skipped, but Unit is still emitted.
    if (requestThatResponses.isNotEmpty()) {
        val priceList = ApiService.obtainCoinsPrice(requestThatResponses).list
        WalletConfigHelper.setCoinPriceList(priceList)
    }
    emit(Unit)
}
