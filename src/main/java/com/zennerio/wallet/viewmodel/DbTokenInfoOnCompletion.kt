/*
 * Completion hook for the token-info flow that only logs; it runs after success, a handled error
 * or cancellation, and reads neither argument.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.db.Token
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class DbTokenInfoOnCompletion {

    suspend operator fun invoke(
        collector: FlowCollector<Token?>,
        thr: Throwable?
    ) {
        Timber.d("onCompletion:::---------------")
    }
}
