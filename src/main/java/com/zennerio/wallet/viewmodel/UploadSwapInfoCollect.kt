/*
 * Uploads swap transaction data through a cold flow built from UploadSwapInfoFlowLambda, dropping
 * consecutive equal emissions and running upstream work on the IO dispatcher. Each collected value
 * is only logged. Upstream failures are logged, toasted when toastShow is true, and then absorbed,
 * so the suspend call returns normally.
 */
package com.zennerio.wallet.viewmodel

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

/**
 *
 * 无论flow元素值类型如何，distinctUntilChanged操作符只过滤掉连续且相同的数据值，
 * 如果数据值相同，但是不连续，那么也必须进行发出。若要实现全局过滤相同的数据，
 * 则需要对flow元素值保存一份缓存数据，然后在过滤操作时，与缓存数据进行对比来实现。
 *
 * [swapData] 兑换链上交易信息
 * [toastShow] 出错时是否弹出提示
 *
 * 只过滤连续的重复元素
 */
suspend fun uploadSwapInfoCollect(swapData: String, toastShow: Boolean = true) {
    flow(UploadSwapInfoFlowLambda(swapData))
        .distinctUntilChanged() //去重
        .flowOn(Dispatchers.IO)
        .onStart {
            Timber.d("onStart:::---------------")
        }.catch {
            Timber.d("catch-----------${it.msg()}----${it.cause?.message}")
            if (toastShow) {
                toast(it.msg())
            }
            if (it is ParseException) {
                HttpResponseException(it.errorCode, it.msg())
            } else {
                HttpResponseException("", it.msg())
            }
        }.onCompletion {
            Timber.d("onCompletion:::---------------")
        }.collect {
            Timber.d("collect:::${it}---------------")
        }
}
