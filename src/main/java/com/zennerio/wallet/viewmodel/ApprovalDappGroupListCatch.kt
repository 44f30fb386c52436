/*
 * Maps a failure of the dapp group list request to an error result posted on the view model's
 * group list, after an optional toast of the message. Because invoke is an extension on
 * FlowCollector, a catch operator can call it through with(...).
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import com.zennerio.model.repsonse.HttpResponseException
import com.zennerio.model.repsonse.ResultResponse
import kotlinx.coroutines.flow.FlowCollector
import rxhttp.wrapper.exception.ParseException
import timber.log.Timber

class ApprovalDappGroupListCatch(
    private val toastShow: Boolean,
    private val viewModel: ApprovalViewModel
) {
    suspend operator fun FlowCollector<*>.invoke(e: Throwable) {
        Timber.d("catch-----------${e.msg()}----${e.cause?.message}")
        if (toastShow) {
            e.msg().toast()
        }
        // Only a ParseException supplies a code, so any other throwable is reported with an empty
        // code and the message from msg().
        if (e is ParseException) {
            viewModel._approvalDappList.postValue(
                ResultResponse.Error(
                    HttpResponseException(
                        e.errorCode,
                        e.msg()
                    )
                )
            )
        } else {
            viewModel._approvalDappList.postValue(
                ResultResponse.Error(
                    HttpResponseException(
                        "",
                        e.msg()
                    )
                )
            )
        }
    }
}
