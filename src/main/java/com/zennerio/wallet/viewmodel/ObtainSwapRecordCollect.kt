/*
 * Loads one page of swap records and publishes the result to SwapViewModel's record list.
 * ObtainSwapRecordSource runs on Dispatchers.IO, and ObtainSwapRecordOnStart and
 * ObtainSwapRecordOnCompletion only log. ObtainSwapRecordOnError posts an Error result, and
 * ObtainSwapRecordCollector posts each emitted list as Success.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.SwapRecord
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class ObtainSwapRecordCollect(
    private val toastShow: Boolean,
    private val page: Int,
    private val viewModel: SwapViewModel
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        flow<List<SwapRecord>> {
            // The catch below comes after flowOn, so any failure here, including a null database,
            // reaches ObtainSwapRecordOnError.
            ObtainSwapRecordSource(page)(
                this
            )
        }.distinctUntilChanged().flowOn(Dispatchers.IO).onStart {
            ObtainSwapRecordOnStart()(
                this
            )
        }.catch { e ->
            ObtainSwapRecordOnError(
                toastShow,
                viewModel
            )(
                this,
                e
            )
        }.onCompletion { e -> ObtainSwapRecordOnCompletion()(this, e) }.collect(
            ObtainSwapRecordCollector(viewModel)
        )
    }
}
