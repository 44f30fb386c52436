/*
 * Runs once the token-status flow ends, whether normally or with an error, and only logs.
 */
package com.zennerio.wallet.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class UpdateAssetsTokenStatusCompletion : suspend (FlowCollector<Int>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Int>, error: Throwable?) {
        Timber.d("onCompletion:::---------------")
    }
}
