/*
 * Runs the voucher redeem fetch as a cold flow and reports its progress and outcome through
 * loading state and _voucherExchangeStatus. Loading is set before the fetch starts, failures post
 * false and may toast, and each collected value posts true.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.constants.AppConstants
import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

suspend fun VoucherViewModel.collectVoucherRedeem(
    toastShow: Boolean,
    nickname: String,
    code: String,
    chainIndex: Int,
    ownerAddress: String
) {
    flow<Any?> { voucherRedeemFetch(nickname,code, chainIndex, ownerAddress) }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .onStart {
            Timber.d("onStart:::---------------")
            setLoadingState(AppConstants.LoadingStatus.LOADING)
        }
        .catch {
            Timber.d("catch-----------${it.msg()}----${it.cause?.message}")
            if(toastShow)toast(it.msg())
            // Reported as a failed exchange, as obtainVoucherRedeem does.
            _voucherExchangeStatus.postValue(false)
            val bean = if (it is ParseException) {
                HttpResponseException(
                    it.errorCode,
                    it.msg()
                )
            } else {
                HttpResponseException("", it.msg())
            }
            bean
        }
        .onCompletion {
            Timber.d("onCompletion:::---------------")
            setLoadingState(AppConstants.LoadingStatus.COMPLETE)
        }
        .collect{
            Timber.d("collect:::$it---------------")
            _voucherExchangeStatus.postValue(true)
        }
}
