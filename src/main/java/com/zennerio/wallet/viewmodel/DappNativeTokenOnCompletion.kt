/*
 * Completion hook for the native-token flow that only logs; it reads neither the collector nor the
 * throwable, which is null on normal completion.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.db.TokenToAccountsSum
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class DappNativeTokenOnCompletion {

    suspend operator fun invoke(
        collector: FlowCollector<List<TokenToAccountsSum>>,
        thr: Throwable?
    ) {
        Timber.d("onCompletion:::---------------")
    }
}
