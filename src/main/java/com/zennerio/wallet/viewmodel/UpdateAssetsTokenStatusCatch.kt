/*
 * Handles an error raised upstream of the token-status flow: it logs the error message and its
 * cause's message, and shows the message as a toast when toastShow is set.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

internal class UpdateAssetsTokenStatusCatch constructor(private val toastShow: Boolean) : suspend (FlowCollector<Int>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Int>, error: Throwable) {
        Timber.d("catch-----------${msg(error)}----${error.cause?.message}")
        if (toastShow) {
            toast(msg(error))
        }
        // A ParseException carries its own error code, while any other error gets an empty code.
        if (error is ParseException) {
            HttpResponseException(error.errorCode, msg(error))
        } else {
            HttpResponseException("", msg(error))
        }
    }
}
