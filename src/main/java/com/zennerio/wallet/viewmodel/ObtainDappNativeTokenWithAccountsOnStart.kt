/*
 * Logs when collection of the native token account flow starts, before the token list is built.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.db.TokenToAccountsSum
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class ObtainDappNativeTokenWithAccountsOnStart {
    suspend operator fun invoke(collector: FlowCollector<List<TokenToAccountsSum>>) {
        Timber.d("onStart:::---------------")
    }

}
