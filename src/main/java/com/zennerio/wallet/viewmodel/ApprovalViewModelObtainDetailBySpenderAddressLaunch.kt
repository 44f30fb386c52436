/*
 * Fetches the dapp approval list for one spender address, several owner addresses and one chain,
 * then posts the outcome to _approvalSpenderAddressDappList. The request runs inside a flow
 * launched in viewModelScope. A success is posted as ResultResponse.Success and a thrown error as
 * ResultResponse.Error, so observers of that live data get either the list or an error.
 */
package com.zennerio.wallet.viewmodel

import androidx.lifecycle.viewModelScope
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
import kotlinx.coroutines.launch
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

fun ApprovalViewModel.obtainApprovalDappDetailBySpenderAddress(toastShow: Boolean,ownerAddress:List<String>,spenderAddress:String,chainIndex:Int) {
    viewModelScope.launch {
        flow {
            // The request and this single emission run on Dispatchers.IO because of the flowOn
            // below, while collect runs on the scope's own dispatcher.
            emit(ApiService.obtainApprovalDappDetailBySpenderAddress(ownerAddress, spenderAddress, chainIndex).list)
        }.distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .onStart {
                Timber.d("onStart:::---------------")
            }
            .catch { e ->
                Timber.d("catch-----------" + e.msg() + "----" + e.cause?.message)
                // toastShow only controls the toast; the error is posted to observers either way.
                if (toastShow) {
                    toast(e.msg())
                }
                // Parse errors carry the server's error code; everything else reports an empty code
                if (e is ParseException) {
                    _approvalSpenderAddressDappList.postValue(ResultResponse.Error(HttpResponseException(e.errorCode, e.msg())))
                } else {
                    _approvalSpenderAddressDappList.postValue(ResultResponse.Error(HttpResponseException("", e.msg())))
                }
            }
            .onCompletion {
                Timber.d("onCompletion:::---------------")
            }
            .collect {
                Timber.d("collect:::" + it + "---------------")
                // postValue lets the result be handed over whatever thread collect runs on.
                _approvalSpenderAddressDappList.postValue(ResultResponse.Success(it))
            }
    }
}
