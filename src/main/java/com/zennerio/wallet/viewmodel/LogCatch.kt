/*
 * Handles a failure from a flow pipeline. It logs the error's message and its cause's message at
 * debug level, and shows the message as a toast when that option is set.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

class LogCatch(
    private val toastShow: Boolean
) {

    suspend fun run(e: Throwable) {
        Timber.d("catch-----------${msg(e)}----${e.cause?.message}")
        if (toastShow) {
            msg(e).toast()
        }
        if (e is ParseException) {
            HttpResponseException(e.errorCode, msg(e))
        } else {
            HttpResponseException("", msg(e))
        }
    }
}
