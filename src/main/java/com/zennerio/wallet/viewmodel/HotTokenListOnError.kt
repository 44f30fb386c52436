/*
 * Handles a failed hot-token request by logging it, optionally toasting it, and marking loading as
 * failed.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.constants.AppConstants
import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

fun TokenViewModel.hotTokenListOnError(toastShow: Boolean, it: Throwable) {
    Timber.d("catch-----------${it.msg()}----${it.cause?.message}")
    // The message is only toasted when the caller asked for it.
    if (toastShow) {
        it.msg().toast()
    }
    if (it is ParseException) {
        HttpResponseException(it.errorCode, it.msg())
    } else
        HttpResponseException("", it.msg())
    // The failure state is set in every case.
    setLoadingState(AppConstants.LoadingStatus.FAILURE)
}
