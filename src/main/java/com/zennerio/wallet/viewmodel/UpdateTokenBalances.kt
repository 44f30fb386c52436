/*
 * Saves each token's balance by its id through the token DAO, and does nothing when there is no
 * database.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.model.db.Token

internal suspend fun updateTokenBalances(updatedTokens: List<Token>) {
    for (token in updatedTokens) {
        AppDatabase.db?.mTokenDao()?.updateBalance(token.balance, token.id)
    }
}
