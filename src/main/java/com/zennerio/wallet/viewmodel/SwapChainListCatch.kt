/*
 * Turns an error from the swap chain list flow into a failed result. It logs the error and, when
 * toastShow is true, shows its message. It then pushes a ResultResponse.Error onto the view
 * model's _swapChainList, so observers get a failure instead of a list.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import com.zennerio.model.repsonse.ResultResponse
import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

class SwapChainListCatch constructor(
    private val toastShow: Boolean,
    private val viewModel: SwapViewModel,
) : suspend (FlowCollector<List<String>>, Throwable) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<List<String>>, throwable: Throwable) {
        Timber.d("catch-----------${throwable.msg()}----${throwable.cause?.message}")
        if (toastShow) throwable.msg().toast()
        // A ParseException keeps its errorCode in the HttpResponseException. Any other throwable
        // gets an empty code with the same message text.
        viewModel._swapChainList.tryEmit(
            when (throwable) {
                is ParseException -> ResultResponse.Error(
                    HttpResponseException(
                        throwable.errorCode,
                        throwable.msg()
                    )
                )
                else -> ResultResponse.Error(HttpResponseException("", throwable.msg()))
            }
        )
    }
}
