/*
 * Builds the catch handler for the change-data flow: it logs the failure, shows its message as a
 * toast when toastShow is true, and wraps it in an HttpResponseException with the parse error code
 * or an empty code.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.CoinChangeDataModel
import com.zennerio.model.repsonse.HttpResponseException
import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

internal fun coinsChangeDataError(
    toastShow: Boolean
): suspend FlowCollector<List<CoinChangeDataModel>>.(Throwable) -> Unit = { e ->
    Timber.d("catch-----------${msg(e)}----${e.cause?.message}")
    if (toastShow){
        toast(msg(e))
    }
    // the wrapped error is created but not rethrown
    if (e is ParseException) {
        HttpResponseException(
            e.errorCode,
            msg(e)
        )
    } else {
        // The handler emits nothing, so after a failure the flow completes with no value and no
        // coin change is posted.
        HttpResponseException(
            "",
            msg(
                e
            )
        )
    }
}
