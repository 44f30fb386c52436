/*
 * Receives the 1 or 0 status from the token-status flow and posts it to the view model's
 * _updateTokenStatus.
 */
package com.zennerio.wallet.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class UpdateAssetsTokenStatusCollector(private val model: TokenViewModel) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        Timber.d("collect:::$value---------------")
        model._updateTokenStatus.postValue(value)
    }
}
