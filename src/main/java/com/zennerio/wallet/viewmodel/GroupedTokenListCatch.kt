/*
 * Turns a failed token query into an HttpResponseException, logging it and toasting its message
 * when toastShow is set.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

/**
 * Catch类：捕获异常并进行处理。
 */
class GroupedTokenListCatch(private val toastShow: Boolean) {
    fun handle(e: Throwable): HttpResponseException {
        Timber.d("catch-----------${msg(e)}----${e.cause?.message}")
        if (toastShow) {
            toast(msg(e))
        }
        // Only ParseException supplies its own errorCode; any other throwable is wrapped with a
        // blank code and the same message.
        return if (e is ParseException) HttpResponseException(e.errorCode, msg(e))
        else HttpResponseException("", msg(e))
    }
}
