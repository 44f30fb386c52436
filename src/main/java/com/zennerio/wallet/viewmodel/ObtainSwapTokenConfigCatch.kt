/*
 * Handles an error from the upstream swap-token-config flow. It logs the throwable's message and
 * its cause's message, and shows the message as a toast only when toastShow was set at
 * construction. It emits nothing and rethrows nothing, so the flow then ends without an error
 * reaching later operators.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

class ObtainSwapTokenConfigCatch(private val toastShow: Boolean) : suspend (FlowCollector<Unit>, Throwable) -> Unit {

    override suspend fun invoke(p1: FlowCollector<Unit>, p2: Throwable) {
        Timber.d("catch-----------${p2.msg()}----${p2.cause?.message}")
        if (toastShow) {
            p2.msg().toast()
        }
        if (p2 is ParseException) {
            HttpResponseException(p2.errorCode, p2.msg())
        } else {
            HttpResponseException("", p2.msg())
        }
    }

}
