/*
 * Error stage of the active-sessions flow. It logs the failure and, if requested, toasts its
 * message. It then posts a ResultResponse.Error to the view model's activeSessionsList so
 * observers get the failure instead of data.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import com.zennerio.model.repsonse.ResultResponse
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

internal class WalletConnectViewModelObtainListOfActiveSessionsCatch(
    private val toastShow: Boolean,
    private val viewModel: WalletConnectViewModel
) {
    suspend operator fun invoke(it: Throwable) {
        Timber.d("catch-----------${it.msg()}----${it.cause?.message}")

        // When toastShow is false the error is still posted below, only without the toast.
        if (toastShow) {
            it.msg().toast()
        }

        // A ParseException keeps its own errorCode; any other throwable gets an empty code with
        // the same message.
        when (it) {
            is ParseException -> {
                viewModel.activeSessionsList.postValue(
                    ResultResponse.Error(
                        HttpResponseException(
                            it.errorCode, it.msg()
                        )
                    )
                )
            }


            else -> {
                viewModel.activeSessionsList.postValue(
                    ResultResponse.Error(
                        HttpResponseException("", it.msg())
                    )
                )
            }

        }
    }


}
