/*
 * Refreshes token balances concurrently, then saves and publishes the results. If the caller
 * passes no tokens, they are loaded from the database and narrowed to the given accounts and
 * contract address. Each balance is fetched in parallel with a 3-second limit. Changed tokens are
 * written to the database and emitted on `_tokenBalanceUpdate`. The full list is then emitted on
 * `_alltokenBalanceUpdate`.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.model.db.Account
import com.zennerio.model.db.Token
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

suspend fun GlobalViewModel.loadAllTokenBalances(
    tokens: MutableList<Token>,
    accounts: MutableList<Account>,
    contractAddress: String?
) {
    val currentTime = System.currentTimeMillis()
    // A non-empty `tokens` list is used as-is, so the account and contract filters apply only to
    // tokens loaded from the database.
    val tokenList = if (tokens.isEmpty()) {
        withContext(Dispatchers.IO) {
            var localtokenList : MutableList<Token> = AppDatabase.db?.mTokenDao()!!.getTokensByWalletId().toMutableList()
            if (accounts.isNotEmpty()) {
                val accountIds = accounts.map { it.id }
                localtokenList =  localtokenList.filter { it.accountId in accountIds }.toMutableList()
                // This runs only inside the accounts check: with an empty `accounts`, every stored
                // token is kept whatever `contractAddress` is. The match ignores case, and a null
                // `contractAddress` keeps everything.
                localtokenList = localtokenList.filter { contractAddress == null ||  it.contractAddress?.equals(contractAddress, true) == true }.toMutableList()
            }
            localtokenList
        }
    } else {
        tokens
    }

    val updatedTokens = coroutineScope {
        tokenList.map { token ->
            async {
                try {
                    // This is null after 3000 ms with no result, so the old balance is kept and
                    // the token counts as unchanged.
                    val newBalance = withTimeoutOrNull(3000L) {
                        withContext(Dispatchers.IO) {
                            this@loadAllTokenBalances.fetchSingleTokenBalance(token)
                        }
                    }
                    val finalBalance = newBalance ?: token.balance // fallback to old balance

                    Timber.e("${token.symbol}---${token.chainIndex}--------${finalBalance}")

                    // `apply` changes the shared `Token` in place, so `tokenList` also carries the
                    // new balances when it is emitted below.
                    if (token.balance != finalBalance) {
                        token.apply { this.balance = finalBalance }
                    } else {
                        null
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.e("${token.symbol}-------${token.chainIndex}-------${e.message}")
                    null // keep old balance
                }
            }
        }.awaitAll().filterNotNull() // only keep updated tokens
    }
    if (updatedTokens.isNotEmpty()) {
        withContext(Dispatchers.IO) {
            for (item in updatedTokens) {
                AppDatabase.db?.mTokenDao()?.updateBalance(item.balance, item.id)
            }
        }
        this@loadAllTokenBalances._tokenBalanceUpdate.tryEmit(updatedTokens)
    }
    // This is emitted even when no balance changed.
    this@loadAllTokenBalances._alltokenBalanceUpdate.tryEmit(tokenList)

    Timber.e("request time:::::${System.currentTimeMillis() - currentTime}")
}
