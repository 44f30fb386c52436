/*
 * Turns a failed voucher info request into an Error posted to the view model's voucher info
 * LiveData, showing a toast first when asked. Parse failures keep their errorCode; others get an
 * empty code.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import com.zennerio.model.repsonse.ResultResponse
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

internal suspend fun VoucherViewModel.handleVoucherInfoError(e: Throwable, toastShow: Boolean) {
    Timber.d("catch-----------${e.msg}----${e.cause?.message}")

    if (toastShow) {
        toast(e.msg)
    }
    if (e is ParseException) {
        _voucherInfoModel.postValue(ResultResponse.Error(HttpResponseException(e.errorCode,e.msg)))
    } else {
        _voucherInfoModel.postValue(ResultResponse.Error(HttpResponseException("", e.msg)))
    }
}
