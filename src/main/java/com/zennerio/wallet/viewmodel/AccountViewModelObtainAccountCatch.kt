package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException

import rxhttp.wrapper.exception.ParseException

import timber.log.Timber

/**
 * Logs the message and the cause's message, which prints "null" when there is no cause. The toast
 * shows only when toastShow is true.
 */
internal suspend fun obtainAccountCatch(e: Throwable, toastShow: Boolean) {
    Timber.d("catch-----------${e.msg()}----${e.cause?.message}")
    if (toastShow) {
        e.msg().toast()
    }
    // The wrapped exception is built but not rethrown, so the flow ends normally
    if (e is ParseException) {
        HttpResponseException(e.errorCode, e.msg())
    } else {
        HttpResponseException("", e.msg())
    }
}
