/*
 * Fetches the dapp tab list, stores it in WalletConfigHelper and posts it to _dappTabConfig. All
 * work before collection runs on IO, and any failure ends by posting an empty list.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.core.http.api.ApiService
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

suspend fun ConfigViewModel.obtainDappTabConfigFlow(toastShow: Boolean) {
    flow {
        val list = ApiService.obtainDappTabList().list
        WalletConfigHelper.setDappTabConfig(list)
        // The helper is updated before emitting, so it already holds the list when observers
        // receive it.
        emit(list)
    }.distinctUntilChanged().flowOn(Dispatchers.IO).onStart {
        Timber.d("onStart:::---------------")
    }.catch {
        Timber.d("catch-----------" + it.msg() + "----" + it.cause?.message)
        // A toast appears only when toastShow is true, but logging and the empty post always
        // happen.
        if (toastShow) toast(it.msg())
        val exception = if (it is ParseException) {
            HttpResponseException(it.errorCode, it.msg())
        } else {
            HttpResponseException("", it.msg())
        }
        // Observers see an empty list on any failure, replacing the previous value.
        _dappTabConfig.postValue(emptyList())
    }.onCompletion {
        Timber.d("onCompletion:::---------------")
    }.collect {
        Timber.d("collect:::${it}---------------")
        _dappTabConfig.postValue(it)
    }

}
