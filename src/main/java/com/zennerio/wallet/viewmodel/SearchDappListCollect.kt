/*
 * Runs a keyword search on Dispatchers.IO and posts the result to _dappList. A loaded value is
 * wrapped in ResultResponse.Success, and any thrown error is wrapped in ResultResponse.Error. The
 * caller suspends until the single-value flow completes.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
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

suspend fun DappViewModel.searchDappListCollect(keyword: String, toastShow: Boolean) {
    flow {
        // flowOn below moves only this block onto Dispatchers.IO; the catch and collect steps run
        // in the caller's context.
        emit(SearchDappListFlowBody(keyword).load())
    }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .onStart {
            Timber.d("onStart:::---------------")
        }
        .catch { throwable ->
            Timber.d("catch-----------${throwable.msg()}----${throwable.cause?.message}")
            if (toastShow) {
                throwable.msg().toast()
            }
            // A ParseException keeps its errorCode; any other throwable gets an empty code, so the
            // error code may be blank.
            _dappList.postValue(
                ResultResponse.Error(
                    if (throwable is ParseException) {
                        HttpResponseException(throwable.errorCode, throwable.msg())
                    } else {
                        HttpResponseException("", throwable.msg())
                    }
                )
            )
        }
        .onCompletion {
            Timber.d("onCompletion:::---------------")
        }
        .collect {
            Timber.d("collect:::${it}---------------")
            _dappList.postValue(ResultResponse.Success(it))
        }
}
