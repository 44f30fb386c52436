/*
 * Turns a currency rate failure into an HttpResponseException, logging it and showing its message
 * as a toast when toastShow is true.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

internal fun obtainCurrencyRateOnError(e:Throwable,toastShow:Boolean):HttpResponseException {
        Timber.d("catch-----------${e.msg()}----${e.cause?.message}")
        if (toastShow) {
            e.msg().toast()
        }
        // A ParseException keeps its errorCode; any other throwable gets an empty code with the
        // same message.
        return if (e is ParseException) {
            HttpResponseException(e.errorCode, e.msg())
        } else {
            HttpResponseException("", e.msg())
        }
}
