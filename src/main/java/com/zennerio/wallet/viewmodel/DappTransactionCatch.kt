package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

class DappTransactionCatch(private val toastShow: Boolean) {

    /**
     * Only upstream throwables reach here. The wrapped exception is returned for the flow to emit
     * as an Error, so the collector learns of the failure.
     */
    fun run(e: Throwable): HttpResponseException {
        Timber.d("catch-----------${e.msg()}----${e.cause?.message}")
        if (toastShow) toast(e.msg())
        return if (e is ParseException) HttpResponseException(
            e.errorCode,
            e.msg()
        ) else HttpResponseException(
            "",
            e.msg()
        )
    }
}
