package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

class DappTransactionCatch(private val toastShow: Boolean) {

    /**
     * Only upstream throwables reach here, and nothing is emitted, so the collector sees no value
     * for them.
     */
    fun run(e: Throwable) {
        Timber.d("catch-----------${e.msg()}----${e.cause?.message}")
        if (toastShow) toast(e.msg())
        // The wrapped exception is built but not emitted downstream
        val hmError = if (e is ParseException) HttpResponseException(
            e.errorCode,
            e.msg()
        ) else HttpResponseException(
            "",
            e.msg()
        )
    }
}
