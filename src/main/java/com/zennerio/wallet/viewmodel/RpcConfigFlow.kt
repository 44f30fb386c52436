/*
 * Runs the RPC config fetch as a cold flow and collects it, suspending the caller until it
 * finishes. The fetch runs on the IO dispatcher, while the logging hooks and the collector stay in
 * the caller's context. Errors from the fetch are logged, toasted if asked, and not rethrown, so
 * they never reach the caller.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

/**
 * flowOn(Dispatchers.IO) moves only the operators above it, so just the fetch and
 * distinctUntilChanged leave the caller's thread.
 */
internal suspend inline fun rpcConfigFlow(toastShow: Boolean) =
    flow<Unit> { obtainRpcConfigFetch() }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .onStart {
            //开始 统一处理
            Timber.d("onStart:::---------------")

        }
        .catch {
            Timber.d("catch-----------${it.msg()}----${it.cause?.message}")
            if (toastShow)
                toast(it.msg())
            // The wrapped exception is built but not propagated
            when (it) {
                is ParseException ->
                    HttpResponseException(it.errorCode, it.msg())

                else ->
                    HttpResponseException("", it.msg())
            }
        }
        .onCompletion {
            //结束 统一处理
            Timber.d("onCompletion:::---------------")
        }
        .collect {
            Timber.d("collect:::${it}---------------")
        }
