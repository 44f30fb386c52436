/*
 * Turns a failure of the gas-pool send flow into an Error result on the view model. onError logs
 * the failure, shows a toast when toastShow is set, then publishes the result.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.TransactionResultModel

import rxhttp.wrapper.exception.ParseException

import timber.log.Timber

class SendGasPoolTransactionOnError(
    private val toastShow: Boolean,
    private val viewModel: GasPoolViewModel,
) {

    fun onError(e: Throwable) {
        Timber.d("catch-----------" + e.msg() + "----" + e.cause?.message)
        if (toastShow) {
            e.msg().toast()
        }
        // A ParseException keeps its errorCode, while every other throwable gets an empty code
        // with the same message text.
        val result = if (e is ParseException) {
            ResultResponse.Error(
                HttpResponseException(
                    e.errorCode, e.msg()
                )
            )
        } else {
            ResultResponse.Error(HttpResponseException("", e.msg()))
        }
        viewModel.setTransactionResult(result)
    }
}
