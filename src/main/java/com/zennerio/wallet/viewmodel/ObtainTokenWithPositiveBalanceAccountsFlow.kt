/*
 * Builds the positive-balance token list for a chain and delivers it to the view model through
 * TokenListCollector. PositiveBalanceAccountsSource produces the list on the IO dispatcher, and a
 * list equal to the previous one is dropped. Start and completion are logged. Upstream failures
 * are logged and optionally toasted instead of reaching the caller.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.db.TokenToAccountsSum
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 有正余额钱包的token列表
 */
class ObtainTokenWithPositiveBalanceAccountsFlow(
    private val toastShow: Boolean,
    private val viewModel: TokenViewModel,
    private val chainId: String,
    private val contractAddress: String?,
) {

    suspend fun run() {
        val flow = flow<List<TokenToAccountsSum>> {
            com.zennerio.wallet.viewmodel.PositiveBalanceAccountsSource(viewModel, chainId, contractAddress)
                .run(this@flow)
        }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .onStart {
                LogOnStart().run()
            }
            .catch {
                LogCatch(toastShow).run(it)
            }
            .onCompletion {
                LogOnCompletion().run()
            }
        // Because catch swallows upstream errors, run returns normally after a failed query.
        // Exceptions thrown by the collector itself still propagate.
        flow.collect(com.zennerio.wallet.viewmodel.TokenListCollector(viewModel))
    }
}
