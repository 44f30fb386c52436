/*
 * Error handler for the token-info flow: it logs the message and cause, shows a toast only when
 * toastShow is set, and marks the view model's loading state as failed.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.constants.AppConstants
import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.db.Token
import com.zennerio.model.repsonse.HttpResponseException
import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

class DbTokenInfoOnCatch(
    private val toastShow: Boolean,
    private val viewModel: TokenViewModel
) {

    suspend operator fun invoke(
        collector: FlowCollector<Token?>,
        thr: Throwable
    ) {
        Timber.d("catch-----------${thr.msg()}----${thr.cause?.message}")
        if (toastShow) toast(thr.msg())
        when (thr) {
            is ParseException -> HttpResponseException(thr.errorCode, thr.msg())
            else -> HttpResponseException("", thr.msg())
        }
        // The loading state is set to failure for every exception type, and nothing is emitted, so
        // the token LiveData keeps its earlier value.
        viewModel.setLoadingState(AppConstants.LoadingStatus.FAILURE)
    }
}
