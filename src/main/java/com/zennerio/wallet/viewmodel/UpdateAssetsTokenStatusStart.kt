/*
 * Runs before the token-status flow starts producing values and only logs.
 */
package com.zennerio.wallet.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class UpdateAssetsTokenStatusStart : suspend (FlowCollector<Int>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Int>) {
        Timber.d("onStart:::---------------")
    }
}
