/*
 * Collects a unit flow and, on each emitted value, logs it and sets the given view model's loading
 * state to UPDATE_CURRENCY_RATE.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.constants.AppConstants
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * 获取币种汇率
 */
internal class ObtainCurrencyRateCollector(
    val model: ConfigViewModel
):FlowCollector<Unit>{
    override suspend fun emit(value: Unit) {
        Timber.d("collect:::$value---------------")
        model.setLoadingState(AppConstants.LoadingStatus.UPDATE_CURRENCY_RATE)
    }
}
