/*
 * Writes each token's balance to the database by id, in the caller's context, without emitting
 * updates.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.model.db.Token

suspend fun GlobalViewModel.updateSwapTokenBalances(updatedTokens : MutableList<Token>){
    for (item in updatedTokens){
        AppDatabase.db?.mTokenDao()?.updateBalance(item.balance,item.id)
    }
}
