/*
 * Handles a failed home-list load. It logs the failure and shows a toast when enabled. It then
 * posts an error result to the same LiveData that receives successful lists.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import com.zennerio.model.repsonse.ResultResponse

import rxhttp.wrapper.exception.ParseException

import timber.log.Timber

internal class DappHomeListErrorHandler(
    private val toastShow: Boolean,
    private val viewModel: DappViewModel,
) {
    suspend fun handle(throwable: Throwable) {
        Timber.d("catch-----------${throwable.msg()}----${throwable.cause?.message}")
        if (toastShow) {
            toast(throwable.msg())
        }
        // A ParseException keeps its error code; any other throwable gets an empty code with the
        // same message.
        val e = when (throwable) {
            is ParseException -> ResultResponse.Error(
                HttpResponseException(
                    throwable.errorCode,
                    throwable.msg()
                )
            )

            else -> ResultResponse.Error(HttpResponseException("", throwable.msg()))
        }
        viewModel._dappHomeList.postValue(e)
    }
}
