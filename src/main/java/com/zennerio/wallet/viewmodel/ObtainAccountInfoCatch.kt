/*
 * Logs an error from the account-info flow with its cause's message and shows a toast when
 * toastShow is true.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

class ObtainAccountInfoCatch(
    private val toastShow: Boolean
) {
    operator fun invoke(e: Throwable) {
        Timber.d("catch-----------${e.msg()}----${e.cause?.message}")
        if (toastShow) e.msg().toast()
        // The built exception is not passed on anywhere
        if (e is ParseException) {
            HttpResponseException(e.errorCode, e.msg())
        } else {
            HttpResponseException("", e.msg())
        }
    }
}
