/*
 * Error hook for the token list flow: logs the error and its cause, toasts the message when
 * toastShow is set, then marks the model's loading state as failed.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.constants.AppConstants
import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

/**
 * 错误处理
 */
class TokenListErrorHandler(
    private val toastShow: Boolean,
    private val model: TokenViewModel
) {
    suspend operator fun invoke(e: Throwable) {
        Timber.d("catch-----------" + e.msg() + "----" + e.cause?.message)
        if (toastShow) {
            toast(e.msg())
        }
        if (e is ParseException) {
            HttpResponseException(e.errorCode, e.msg())
        } else {
            HttpResponseException("", e.msg())
        }
        // Runs whether or not a toast is shown, so observers always learn that the load failed.
        model.setLoadingState(AppConstants.LoadingStatus.FAILURE)
    }
}
