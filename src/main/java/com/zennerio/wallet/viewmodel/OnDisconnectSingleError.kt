/*
 * Reports a failed single-dapp disconnect: logs it, shows the message as a toast when asked, and
 * posts an error event.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import com.zennerio.model.repsonse.ResultResponse

import rxhttp.wrapper.exception.ParseException

import timber.log.Timber

internal fun WalletConnectViewModel.onDisconnectSingleError(throwable: Throwable, toastShow: Boolean) {
    val e = throwable
    Timber.d("catch-----------" + e.msg() + "----" + e.cause?.message)
    if (toastShow)
        e.msg().toast()
    // A ParseException keeps its error code, and any other failure gets an empty code with the
    // same message.
    _disconnectEvent.postValue(
        when (e) {
            is ParseException -> ResultResponse.Error(HttpResponseException(e.errorCode, e.msg()))
            else -> ResultResponse.Error(HttpResponseException("", e.msg()))
        }
    )
}
