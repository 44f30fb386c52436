/*
 * Wraps suspend work and Flow collection for view models and lifecycle owners.
 * launchFlowAnyWithCollect runs one suspend block as a single-value flow on the IO dispatcher in
 * viewModelScope and routes start, failure, success and completion to callbacks; the no-result
 * overload delegates to it. collectWithLifecycle ties collection to a lifecycle state, and
 * retryWithTimes reruns a block with a pause between failures.
 */
package com.zennerio.core.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.zennerio.model.repsonse.HttpResponseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

fun <T> ViewModel.launchFlowAnyWithCollect(
    onStart: () -> Unit = { },
    block: suspend () -> T,
    onFailure: (exception: HttpResponseException) -> Unit = {},
    onCompletion: () -> Unit = {},
    toastShow: Boolean = false,
    onSuccess: (T) -> Unit,
): Job {
    // The job is cancelled with the view model's scope; onStart runs before block, and
    // onCompletion runs after either onSuccess or onFailure.
    return viewModelScope.launch {
        flow {
            emit(block.invoke())
        }.distinctUntilChanged().flowOn(Dispatchers.IO)
            .onStart {
                Timber.d("onStart:::---------------")
                onStart.invoke()
            }.catch { e ->
                Timber.d("catch-----------${e.msg()}----${e.cause?.message}")
                if (toastShow) e.msg().toast()
                // Parse errors keep their error code, and any other exception is wrapped without
                // one. Because catch sits upstream of collect, an exception thrown inside
                // onSuccess is not passed to onFailure.
                if (e is ParseException) onFailure.invoke(
                    HttpResponseException(
                        e.errorCode,
                        e.msg()
                    )
                )
                else onFailure.invoke(HttpResponseException("", e.msg()))
            }.onCompletion {
                Timber.d("onCompletion:::---------------")
                onCompletion.invoke()
            }.collect {
                Timber.d("collect:::$it---------------")
                onSuccess.invoke(it)
            }
    }
}

/** Runs block the same way when there is no result to hand on. */
fun ViewModel.launchFlowAnyWithCollect(toastShow: Boolean = false, block: suspend () -> Unit): Job =
    launchFlowAnyWithCollect(block = block, toastShow = toastShow) { }


fun <T> Flow<T>.collectWithLifecycle(
    lifecycleOwner: LifecycleOwner,
    state: Lifecycle.State = Lifecycle.State.STARTED,
    block: suspend CoroutineScope.(T) -> Unit
) = lifecycleOwner.lifecycleScope.launch {
    // Collection is cancelled when the lifecycle drops below state and starts again when it
    // returns, so a cold flow runs anew each time.
    lifecycleOwner.lifecycle.repeatOnLifecycle(state) {
        collect {
            block(it)
        }
    }
}


// Runs block up to `times` times; only the last attempt's exception propagates.
suspend fun <T> retryWithTimes(
    times: Int = 3,
    delayMillis: Long = 500,
    block: suspend () -> T
): T {
    // With times = 3 the loop tries twice, waiting delayMillis after each failure, before the
    // final call. A times of 1 or less means a single call.
    repeat(times - 1) {
        try {
            return block()
        } catch (e: Exception) {
            Timber.w("Retry #${it + 1} failed: ${e.message}")
        }
        delay(delayMillis)
    }
    return block()
}
