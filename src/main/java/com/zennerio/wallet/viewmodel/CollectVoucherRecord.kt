/*
 * Loads one page of voucher records for the accounts returned by getAccountByWalletId, then
 * publishes the outcome to _voucherRecordList. The database read and the request both run on
 * Dispatchers.IO. Failures are logged, shown as a toast when toastShow is set, and posted as
 * ResultResponse.Error, while the record list is posted as ResultResponse.Success.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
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

private suspend fun VoucherViewModel.collectVoucherRecord(
    toastShow: Boolean,
    page: Int
) {
    flow {
        // db!! throws if the database is unset, and because that happens upstream, the catch below
        // posts it as an Error just like a failed request.
        val accounts = AppDatabase.db!!.mAccountDao().getAccountByWalletId()
        val recordList = ApiService.obtainVoucherRecord(page, accounts).list
        emit(recordList)
    }.distinctUntilChanged().flowOn(Dispatchers.IO).onStart {
        Timber.d("onStart:::---------------")
    }.catch { e ->
        Timber.d("catch-----------${e.msg()}" + "----${e.cause?.message}")
        if (toastShow) {
            e.msg().toast()
        }
        _voucherRecordList.postValue(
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
        // catch sits upstream of collect, so an exception thrown here is not turned into an Error.
        _voucherRecordList.postValue(ResultResponse.Success(it))
    }
}
