/*
 * Error handler for the SupportChainsLaunch pipeline: it receives exceptions thrown above the
 * catch operator, logs the message and its cause, and shows a toast only when toastShow is set.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.db.Account
import com.zennerio.model.repsonse.HttpResponseException
import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

class SupportChainsCatch(private val toastShow: Boolean) :
    suspend (FlowCollector<Pair<Account?, List<Account>>>, Throwable) -> Unit {

    override suspend operator fun invoke(
        collector: FlowCollector<Pair<Account?, List<Account>>>,
        e: Throwable
    ) {
        Timber.d("catch-----------" + msg(e) + "----" + e.cause?.message)
        if (toastShow)
            toast(msg(e))
        // A ParseException supplies its errorCode; other errors get an empty code.
        if (e is ParseException)
            HttpResponseException(e.errorCode, msg(e))
        else
            HttpResponseException("", msg(e))
    }
}
