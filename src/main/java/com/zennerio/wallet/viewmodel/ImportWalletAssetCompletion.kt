/*
 * Runs when the import flow finishes and only logs; the collector and the cause, which is null
 * after normal completion, go unused.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.db.Token
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ImportWalletAssetCompletion {

    suspend fun invoke(collector: FlowCollector<List<Token>>, cause: Throwable?) {
        Timber.d("onCompletion:::---------------")
    }
}
