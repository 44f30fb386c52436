/*
 * Handles a failed approval fee estimate by logging it, optionally showing a toast, and posting a
 * ResultResponse.Error to the view model's approval fee holder. Observers then receive the failure
 * in the same holder that successes use.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import com.zennerio.model.repsonse.ResultResponse

import rxhttp.wrapper.exception.ParseException

import timber.log.Timber

class ApproveEstimateCatch(
    private val toastShow: Boolean,
    private val viewModel : TronViewModel
) {
    suspend operator fun invoke(e: Throwable) {
        Timber.d("catch-----------" + e.msg() + "----" + e.cause?.message)
        if (toastShow)
            toast(e.msg())
        // A ParseException carries its own errorCode into the error. Every other throwable is
        // reported with an empty code and only its message.
        viewModel._approveGasFee.postValue(
            when (e) {
                is ParseException -> {
                    ResultResponse.Error(
                        HttpResponseException(
                            code = e.errorCode,
                            message = e.msg()
                        )
                    )
                }

                else -> ResultResponse.Error(
                    HttpResponseException(
                        code = "",
                        message = e.msg()
                    )
                )
            }
        )
    }
}
