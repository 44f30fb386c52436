/*
 * Handles a failure in the zone-list flow. It logs the error, shows a toast when asked, wraps the
 * error in an HttpResponseException and posts it as ResultResponse.Error to the view model's
 * _dappZoneList, so observers get an error state.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import com.zennerio.model.repsonse.ResultResponse
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

class ObtainZoneListCatch(
    private val toastShow: Boolean,
    private val viewModel: DappViewModel
) {

    suspend operator fun invoke(e: Throwable) {
        Timber.d("catch-----------${e.msg()}----${e.cause?.message}")
        if (toastShow) toast(e.msg())
        val responseException = when (e) {
            is ParseException -> {
                val httpResponseException = HttpResponseException(e.errorCode, e.msg())
                httpResponseException
            }
            else -> {
                // Errors other than parse errors get an empty error code.
                HttpResponseException("", e.msg())
            }
        }
        viewModel._dappZoneList.postValue(ResultResponse.Error(responseException))
    }

}
