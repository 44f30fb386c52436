/*
 * Looks up a token online by chain id and contract address on the IO dispatcher, posting each
 * collected value to _nativeToken. Any failure is logged and ends the flow without reaching the
 * caller, and is shown as a toast only when toastShow is true.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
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

/**
 * 通过合约地址在线查询Token
 */
suspend fun TokenViewModel.obtainNativeTokenBlock(
    toastShow: Boolean,
    chainId: String,
    address: String
) {
    // flowOn moves only the upstream lookup to IO, and distinctUntilChanged drops a value equal to
    // the previous one.
    flow { obtainNativeTokenSource(chainId, address) }.distinctUntilChanged()
        .flowOn(Dispatchers.IO).onStart {
            Timber.d("onStart:::---------------")
        }.catch { exception ->
            Timber.d("catch-----------${exception.msg()}----${exception.cause?.message}")
            if (toastShow) {
                exception.msg().toast()
            }
            if (exception is ParseException) {
                HttpResponseException(exception.errorCode, exception.msg())
            } else {
                HttpResponseException("", exception.msg())
            }

        }.onCompletion {
            Timber.d("onCompletion:::---------------")
        }.collect {
            Timber.d("collect:::$it---------------")
            // postValue lets observers get the value even when collection runs off the main
            // thread.
            _nativeToken.postValue(it)
        }
}
