/*
 * Handles an error caught from DappCollectStatusCollector's flow. It logs the message and cause,
 * shows the message as a toast only when toastShow is set, and builds an HttpResponseException
 * that takes the ParseException error code when there is one.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

class DappCollectStatusCatch(private val toastShow: Boolean,) {
    suspend operator fun invoke(it: Throwable){
        Timber.d("catch-----------${it.msg()}----${it.cause?.message}")
        if (toastShow) {
            toast(it.msg())
        }
        if (it is ParseException) {
            HttpResponseException(it.errorCode, it.msg())
        } else {
            HttpResponseException("", it.msg())
        }
    }
}
