/*
 * Fetches the gas price for one chain on the IO dispatcher and posts it to _gasPrice, logging each
 * stage. On failure the error is logged and optionally toasted, and the flow ends without posting
 * a value.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.core.http.api.EvmApiService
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

suspend fun EvmViewModel.obtainGasPriceWithCollect(toastShow: Boolean, chainId: String) {
    flow {
        // Only one value is emitted here, so distinctUntilChanged never drops anything.
        emit(EvmApiService.obtainGasPrice(chainId = chainId))
    }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .onStart { Timber.d("onStart:::---------------") }
        .catch {
            Timber.d("catch-----------${msg(it)}----${it.cause?.message}")
            // toastShow controls only the toast, because the log line above is always written.
            if (toastShow) {
                toast(msg(it))
            }
            if (it is ParseException) {
                HttpResponseException(it.errorCode, msg(it))
            } else {
                HttpResponseException("", msg(it))
            }
        }
        .onCompletion { Timber.d("onCompletion:::---------------") }
        .collect {
            Timber.d("collect:::$it---------------")
            // postValue updates the LiveData no matter which thread collect runs on.
            _gasPrice.postValue(it)
        }
}
