package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException

import rxhttp.wrapper.exception.ParseException

import timber.log.Timber

/**
 * Sees only upstream failures, including a null-database throw. The toast shows only when
 * toastShow is true.
 */
internal suspend fun deleteAccountCatch(e: Throwable, toastShow: Boolean) {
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
