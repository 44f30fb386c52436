/*
 * Deletes the account's tokens before the account row itself, then emits Unit once both deletions
 * return.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase

import kotlinx.coroutines.flow.flow

internal fun deleteAccountProducer(accountId: String) = flow {
    AppDatabase.db?.mTokenDao()!!.run {
        deleteByAccountId(accountId)
    }
    AppDatabase.db?.mAccountDao()!!.run {
        deleteById(accountId)
    }
    emit(Unit)
}
