/*
 * Error hook for a token flow: logs the error message and its cause, and shows a toast only when
 * toastShow is set.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

/**
 * 错误处理
 */
class TokenListByAccountErrorHandler(
    private val toastShow: Boolean
) {
    suspend operator fun invoke(e: Throwable) {
        // A missing cause is logged as null rather than throwing.
        Timber.d("catch-----------" + e.msg() + "----" + e.cause?.message)
        if (toastShow) {
            toast(e.msg())
        }
        if (e is ParseException) {
            HttpResponseException(e.errorCode, e.msg())
        } else {
            HttpResponseException("", e.msg())
        }
    }
}
