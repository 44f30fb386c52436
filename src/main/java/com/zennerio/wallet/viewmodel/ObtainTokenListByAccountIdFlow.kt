/*
 * Loads the token list for one account and hands each new list to TokenListByAccountCollector,
 * which forwards it to the view model. The list can be narrowed to one contract address. The fetch
 * runs on the IO dispatcher, and equal consecutive lists are dropped. Start and completion are
 * logged. Upstream errors are logged and optionally toasted, and the flow then ends without
 * rethrowing.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.db.Token
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class ObtainTokenListByAccountIdFlow(
    private val toastShow: Boolean,
    private val accountId: String,
    private val contractAddress: String?,
    private val viewModel: TokenViewModel
) {

    suspend fun run() {
        val flow = flow<List<Token>> {
            TokenListByAccountFetch(accountId, contractAddress)(this)
        }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .onStart {
                LogOnStart().run()
            }
            .catch {
                // Only upstream failures reach here; an exception thrown inside
                // TokenListByAccountCollector is not caught.
                LogCatch(toastShow).run(it)
            }
            .onCompletion {
                LogOnCompletion().run()
            }
        // Collecting suspends the caller until the fetch finishes or fails.
        flow.collect(TokenListByAccountCollector(viewModel))
    }
}
