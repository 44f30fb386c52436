package com.zennerio.wallet.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

suspend fun ConfigViewModel.obtainCurrencyRateFlow(toastShow: Boolean) {

    flow(ObtainCurrencyRateFetch()).distinctUntilChanged().flowOn(Dispatchers.IO)
        .onStart(ObtainCurrencyRateStart()).catch(ObtainCurrencyRateError(toastShow))
        .onCompletion(ObtainCurrencyRateCompletion()).collect(ObtainCurrencyRateCollector(this))

}
