/*
 * Handles a failure while loading coin prices by logging it, showing a toast when enabled, and
 * wrapping it as an HTTP response exception. It never emits, so the collector is not notified.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

class ObtainCoinPriceError(private val toastShow: Boolean) {

    suspend fun invoke(collector: FlowCollector<Unit>, throwable: Throwable) {
        Timber.d("catch-----------${throwable.msg()}----${throwable.cause?.message}")
        // The toast and the log use the same message text.
        if (toastShow) {
            toast(throwable.msg())
        }
        // The exception is only built, not rethrown, so the flow ends normally.
        when (throwable) {
            is ParseException -> {
                // A parse exception passes its own error code; every other throwable contributes
                // only its message.
                HttpResponseException(
                    throwable.errorCode,
                    throwable.msg()
                )
            }
            else -> {
                HttpResponseException(
                    "", throwable.msg()
                )
            }
        }
    }
}
