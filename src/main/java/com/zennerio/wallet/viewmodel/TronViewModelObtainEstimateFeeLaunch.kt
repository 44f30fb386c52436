/*
 * Runs the transfer fee estimate once on the IO dispatcher and feeds the result to a collector
 * that posts it to the view model. Errors are logged and optionally toasted instead of posted, so
 * the previously posted value stays in place.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.db.Token
import com.zennerio.model.repsonse.ChainParameters
import com.zennerio.model.repsonse.HttpResponseException
import com.zennerio.model.repsonse.TransferGasFeeModel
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

suspend fun TronViewModel.launchObtainEstimateFee(
    toastShow: Boolean,
    token: Token,
    chainParameters: ChainParameters?,
    toAddress:String
) {
    // Emits one value pairing the fee list with the token's rent price.
    flow<TransferGasFeeModel> {
       // estimateTransferFee runs inside the flow block, so its work happens on IO through flowOn,
       // and any exception it throws ends up in catch.
       emit(estimateTransferFee(token, chainParameters, toAddress))
    }.distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .onStart { Timber.d("onStart:::---------------") }
        .catch {
            Timber.d("catch-----------${it.msg()}----${it?.cause?.message}")
            if (toastShow) toast(it.msg())
            if (it is ParseException){
                HttpResponseException(it.errorCode,it.msg())
            }else{
                HttpResponseException("",it.msg())
            }

        }
        .onCompletion { Timber.d("onCompletion:::---------------") }
        .collect(TronViewModelObtainEstimateFeeCollector(this))
}
