/*
 * Handles a failure of the account lookup by chainId: it logs the message and cause, shows a toast
 * when toastShow is set, and emits nothing, so the collector gets no list.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.db.Account
import com.zennerio.model.repsonse.HttpResponseException
import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

class ObtainAccountListByChainIdCatch(private val toastShow: Boolean) {
    suspend operator fun invoke(collector:FlowCollector<List<Account>>, e: Throwable) {
        Timber.d("catch-----------" + e.msg() + "----" + e.cause?.message)
        if (toastShow) {
            e.msg().toast()
        }
        // The exception is only built, not rethrown, so the error ends here
        if (e is ParseException) {
            // A ParseException passes on its own errorCode, and any other throwable takes the else
            // branch.
            HttpResponseException(e.errorCode, e.msg())
        } else {
            HttpResponseException("", e.msg())
        }
    }
}
