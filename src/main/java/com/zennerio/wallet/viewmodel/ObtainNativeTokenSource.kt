/*
 * Reads the native token for a chain id and address from the local database and emits it, which
 * may be null.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.model.db.Token

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Token?>.obtainNativeTokenSource(
    chainId: String,
    address: String
) {
    val token = AppDatabase.db?.mTokenDao()!!.getNativeToken(chainId, address)
    emit(token)
}
