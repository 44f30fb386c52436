/*
 * Fetches the current currency rates and writes a rate into each stored currency config from the
 * response. It then saves the list back and emits once to signal the update.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.core.http.api.ApiService
import com.zennerio.model.repsonse.CurrencyRateModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * 网络请求 货币汇率
 */
internal suspend fun FlowCollector<Unit>.obtainCurrencyRateSource() {
    val dataModel: CurrencyRateModel =  ApiService.obtainCurrencyRate().value

    val currencyOldList = WalletConfigHelper.obtainCurrencyConfigList()

    currencyOldList.forEach {
        when {
            // Symbols match ignoring case: cny and jpy take their own rates, and every other
            // symbol falls back to the usd rate.
            it.symbol.equals("cny", true) -> {
                it.rate = dataModel.cny.toDouble()
            }
            it.symbol.equals("jpy", true) -> {
                it.rate = dataModel.jpy.toDouble()
            }
            else -> {
                it.rate = dataModel.usd.toDouble()
            }
        }
    }
    // Saving before emit means a collector sees rates that are already stored.
    WalletConfigHelper.setCurrencyConfigList(currencyOldList)
    emit(Unit)
}
