/*
 * Handles errors from the swap detail flow. It logs the message and the cause, and shows the
 * message as a toast when toastShow is true. Nothing is emitted to the collector, so the flow just
 * ends.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import com.zennerio.model.repsonse.SwapRecord
import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

class SwapDetailCatch constructor(
    private val toastShow: Boolean,
) : suspend (FlowCollector<SwapRecord>, Throwable) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<SwapRecord>, throwable: Throwable) {
        Timber.d("catch-----------${throwable.msg()}----${throwable.cause?.message}")
        if (toastShow) throwable.msg().toast()
        when (throwable) {
            is ParseException -> HttpResponseException(
                throwable.errorCode,
                throwable.msg()
            )
            else -> HttpResponseException("", throwable.msg())
        }
    }
}
