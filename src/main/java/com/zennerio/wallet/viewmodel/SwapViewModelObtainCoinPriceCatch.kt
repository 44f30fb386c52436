/*
 * Handles a failed price request by logging the error and, if asked, showing a toast. It emits
 * nothing, so no price list reaches the collector.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.CoinPriceModel
import com.zennerio.model.repsonse.HttpResponseException
import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

suspend fun FlowCollector<List<CoinPriceModel>>.swapViewModelObtainCoinPriceCatch(
    e:Throwable,
    toastShow:Boolean
){
    // The cause part prints "null" when the exception has no cause.
    Timber.d("catch-----------" + msg(e) + "----" + e.cause?.message)
    if (toastShow) {
        toast(msg(e))
    }
    if (e is ParseException) {
        HttpResponseException(e.errorCode,msg(e))
    }else{
        HttpResponseException("",msg(e))
    }

}
