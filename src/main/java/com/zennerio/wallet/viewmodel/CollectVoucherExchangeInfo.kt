/*
 * Fetches voucher exchange info for a nickname and code, then publishes the outcome to
 * _voucherInfoModel. The request runs on Dispatchers.IO. Any upstream failure is logged, shown as
 * a toast when toastShow is set, and posted as ResultResponse.Error, while the fetched data is
 * posted as ResultResponse.Success.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.core.http.api.ApiService
import com.zennerio.model.repsonse.HttpResponseException
import com.zennerio.model.repsonse.ResultResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

private suspend fun VoucherViewModel.collectVoucherExchangeInfo(
    toastShow: Boolean,
    nickname: String,
    code: String
) {
    // flowOn moves this block and distinctUntilChanged onto IO, while onStart, catch and collect
    // stay in the caller's context.
    flow {
        val resp = ApiService.obtainVoucherExchangeInfo(nickname, code)
        emit(resp.data)
    }.distinctUntilChanged().flowOn(Dispatchers.IO).onStart {
        Timber.d("onStart:::---------------")
    }.catch { e ->
        Timber.d("catch-----------${e.msg()}" + "----${e.cause?.message}")
        if (toastShow) {
            e.msg().toast()
        }
        // A ParseException keeps its errorCode in the posted error, and any other throwable gets
        // an empty code with the same message.
        _voucherInfoModel.postValue(
            if (e is ParseException) {
                ResultResponse.Error(
                    HttpResponseException(e.errorCode, e.msg())
                )
            } else {
                ResultResponse.Error(
                    HttpResponseException("", e.msg())
                )
            }
        )
    }.onCompletion {
        Timber.d("onCompletion:::---------------")
    }.collect {
        Timber.d("collect:::${it}---------------")
        _voucherInfoModel.postValue(ResultResponse.Success(it))
    }
}
