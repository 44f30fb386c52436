/*
 * Handles a failure of the disconnect-all flow: logs it, shows a toast only when toastShow is
 * true, and posts an error result to the disconnect event.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import com.zennerio.model.repsonse.ResultResponse
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

fun WalletConnectViewModel.handleDisconnectAllError(e: Throwable, toastShow: Boolean) {
    Timber.d("catch-----------${e.msg()}----${e.cause?.message}")
    if (toastShow) {
        toast(e.msg())
    }
    // A ParseException keeps its error code in the posted HttpResponseException; any other
    // throwable gets an empty code with the same message.
    when (e) {
        is ParseException -> _disconnectEvent.postValue(
            ResultResponse.Error(
                HttpResponseException(e.errorCode, e.msg())
            )
        )

        else -> _disconnectEvent.postValue(
            ResultResponse.Error(
                HttpResponseException("", e.msg())
            )
        )
    }
}
