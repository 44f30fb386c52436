/*
 * Fetches current prices for two fixed addresses on chain index 0 and merges them into the coin
 * price list held by WalletConfigHelper. load builds a one-shot flow whose body runs on
 * Dispatchers.IO: it calls the price API, reads the stored list, updates or appends one entry per
 * response, writes the list back and emits a single Unit. Failures are logged, shown as a toast
 * only when toastShow is true, and absorbed by catch, so load returns without throwing. The lone
 * Unit goes to CoinPriceCollector, which only logs it.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.core.http.api.ApiService
import com.zennerio.model.repsonse.CoinPriceModel
import com.zennerio.model.repsonse.HttpResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

class CoinPriceLoader(
    private val toastShow: Boolean
) {

    suspend fun load() {
        flow<Unit> {
            val list = mutableListOf<String>().apply {
                add("2Id6Q3gPUiFMcQt5jdQDQoDZpfVFxFscVs6EBqTT2dvW")
                add("JCKpdSKomzrYkSYMSGfeVJD5KXuXXehgb5X9VWyQ9vXo")
            }
            val responses = ApiService.obtainCoinCurrentPrice(0, list)
            Timber.d("step03:::${responses.size}")
            val coinPriceList = WalletConfigHelper.obtainCoinPriceList().toMutableList()
            Timber.d("step04:::${coinPriceList.size}")
            responses.forEach { response ->
                coinPriceList.find { it.chain_index == 0 && it.address.equals(response.address, true) }?.let {
                    it.price = response.price
                } ?: let { coinPriceList.add(CoinPriceModel(0, response.address, price = response.price)) }
            }
            Timber.d("step05:::end---")
            WalletConfigHelper.setCoinPriceList(coinPriceList)
            emit(Unit)
        }.distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .onStart {
                Timber.d("onStart:::---------------")
            }.catch { throwable ->
                Timber.d("catch-----------${msg(throwable)}----${throwable.cause?.message}")
                if (toastShow) {
                    toast(msg(throwable))
                }
                if (throwable is ParseException) {
                    HttpResponseException(throwable.errorCode, msg(throwable))
                } else {
                    HttpResponseException("", msg(throwable))
                }
            }.onCompletion {
                Timber.d("onCompletion:::---------------")
            }.collect(CoinPriceCollector<Unit>())

    }
}
