/*
 * Handles an upstream error of the wallet-name flow: logs its message and cause, and shows a toast
 * only when toastShow is true.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

class WalletNameCatch(val toastShow: Boolean) {

    fun handle(e: Throwable) {
        Timber.d("catch-----------${e.msg()}----${e.cause?.message}")
        if (toastShow) {
            toast(e.msg())
        }
        // A ParseException supplies its own errorCode. Any other error gets an empty code.
        if (e is ParseException) {
            HttpResponseException(e.errorCode, e.msg())
        } else {
            HttpResponseException("", e.msg())
        }
    }

}
