/*
 * Fetches chain parameters for one chain id off the main thread and hands the single result to a
 * collector that posts it to the view model. On failure it logs, may toast, and posts nothing.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.core.http.api.TronApiService
import com.zennerio.model.repsonse.ChainParameters
import com.zennerio.model.repsonse.HttpResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

suspend fun TronViewModel.launchObtainChainParameters(
    toastShow: Boolean,
    chainId:String
) {
    flow<ChainParameters> {
        val list = coroutineScope {
            // The async is awaited at once, so the call runs sequentially. An exception from it
            // cancels the scope and reaches catch below.
            val accountDeferred = async { TronApiService.obtainChainParameters(chainId)}
            accountDeferred.await()
        }
       emit(list)
    }.distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .onStart { Timber.d("onStart:::---------------") }
        .catch {
            Timber.d("catch-----------${it.msg()}----${it?.cause?.message}")
            // With toastShow false, failures show only in the log.
            if (toastShow) toast(it.msg())
            if (it is ParseException){
                HttpResponseException(it.errorCode,it.msg())
            }else{
                HttpResponseException("",it.msg())
            }

        }
        .onCompletion { Timber.d("onCompletion:::---------------") }
        .collect(TronViewModelObtainChainParametersCollector(this))
}
