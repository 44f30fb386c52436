/*
 * Loads all stored tokens, asks the API for their prices, saves the returned list to the wallet
 * config, and then emits once.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.core.http.api.ApiService
import com.zennerio.model.request.TokenPriceModel
import kotlinx.coroutines.flow.FlowCollector

class ObtainCoinPriceFetch {

    suspend fun invoke(collector: FlowCollector<Unit>) {
        // Throws a null-pointer exception if the database is not set, so no request is made and
        // nothing is emitted.
        val tokens = AppDatabase.db!!.mTokenDao().getAllToken()

        // For example, two tokens with the same contract address on chain 1 produce one request
        // entry.
        val distinctTokenList = tokens.distinctBy {
            "${it.contractAddress}_${it.chainIndex}"
        }

        val request = distinctTokenList.map {
            TokenPriceModel(it.chainIndex, it.contractAddress)
        }
        val value = ApiService.obtainCoinsPrice(request)
        WalletConfigHelper.setCoinPriceList(value.list)
        collector.emit(Unit)
    }
}
