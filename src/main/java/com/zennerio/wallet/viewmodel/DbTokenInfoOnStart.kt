/*
 * Start hook for the token-info flow that only logs, before the upstream database read begins.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.db.Token
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class DbTokenInfoOnStart {

    suspend operator fun invoke(
        collector: FlowCollector<Token?>
    ) {
        Timber.d("onStart:::---------------")
    }
}
