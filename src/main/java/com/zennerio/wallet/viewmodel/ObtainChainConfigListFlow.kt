/*
 * Runs the chain config source flow and, for each new value, sets the view model's loading state
 * to UPDATE_CHAIN_CONFIG, while logging start, errors and completion; errors are toasted only when
 * toastShow is true.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.constants.AppConstants
import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

/**
 * 获取链数据
 */
internal suspend fun ConfigViewModel.obtainChainConfigListFlow(
    toastShow: Boolean,
) {
    // flowOn moves only the source and distinctUntilChanged onto IO, so collect runs in the
    // caller's context; a value equal to the one before it is dropped.
    obtainChainConfigListSource()
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .onStart {
            Timber.d("onStart:::---------------")
        }
        .catch { e: Throwable ->
            Timber.d("catch-----------${e.msg()}----${e.cause?.message}")
            if (toastShow) {
                e.msg().toast()
            }
            if (e is ParseException) {
                HttpResponseException(e.errorCode, e.msg())
            } else {
                HttpResponseException("", e.msg())
            }
        }
        .onCompletion {
            Timber.d("onCompletion:::---------------")
        }
        .collect {
            Timber.d("collect:::$it---------------")
            // catch sits upstream, so it does not see errors thrown here.
            setLoadingState(AppConstants.LoadingStatus.UPDATE_CHAIN_CONFIG)
        }
}
