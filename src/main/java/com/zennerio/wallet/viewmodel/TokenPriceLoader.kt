/*
 * Refreshes the price of one token, given by chain index and contract address, in the coin price
 * list held by WalletConfigHelper. load runs a one-shot flow on Dispatchers.IO that fetches the
 * price, updates the matching stored entry or appends a new one, writes the list back and emits
 * one Unit to TokenPriceCollector, which only logs it. Errors are logged, shown as a toast only
 * when toastShow is true, and absorbed by catch, so load returns normally.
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

class TokenPriceLoader(
    private val toastShow: Boolean,
    private val chainIndex: Int,
    private val contractAddress: String,
) {


    suspend fun load() {
        flow<Unit> {
            val responses = ApiService.obtainTokenCurrentPrice(chainIndex, contractAddress)
            val coinPriceList = WalletConfigHelper.obtainCoinPriceList().toMutableList()
            // An entry matches on equal chain index and a contract address equal ignoring case; an
            // appended CoinPriceModel keeps contractAddress exactly as it was passed in.
            coinPriceList.find { it.chain_index == chainIndex && it.address.equals(contractAddress, true) }?.let {
                it.price = responses.price
            } ?: let { coinPriceList.add(CoinPriceModel(chainIndex, contractAddress, price = responses.price)) }
            WalletConfigHelper.setCoinPriceList(coinPriceList)
            emit(Unit)
        }.distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .onStart {
                Timber.d("onStart:::---------------")
            }.catch { throwable ->
                Timber.d("catch-----------${throwable.msg()}----${throwable.cause?.message}")
                if (toastShow) {
                    toast(throwable.msg())
                }
                if (throwable is ParseException) {
                    HttpResponseException(throwable.errorCode, throwable.msg())
                } else {
                    HttpResponseException("", throwable.msg())
                }
            }.onCompletion {
                Timber.d("onCompletion:::---------------")
            }.collect(TokenPriceCollector<Unit>())

    }
}
