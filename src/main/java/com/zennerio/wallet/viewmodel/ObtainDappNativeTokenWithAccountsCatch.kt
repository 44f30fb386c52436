/*
 * Handles a failure of the native token account flow: it logs the message and its cause, toasts
 * the message when toastShow is set, and returns it wrapped in an HttpResponseException.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.db.TokenToAccountsSum
import com.zennerio.model.repsonse.HttpResponseException
import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

class ObtainDappNativeTokenWithAccountsCatch(
    private val toastShow: Boolean,
) {
    suspend operator fun invoke(collector: FlowCollector<List<TokenToAccountsSum>>, e: Throwable): HttpResponseException {
        Timber.d("catch-----------${e.msg()}----${e.cause?.message}")
        // 请求失败
        if (toastShow) {
            e.msg().toast()
        }
        // The error code comes only from a ParseException.
        return if (e is ParseException) HttpResponseException(e.errorCode, e.msg())
        else HttpResponseException("", e.msg())
    }
}
