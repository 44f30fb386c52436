/*
 * Builds a cold flow that queries the accounts for chainId on each collection and emits that
 * single list.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.model.db.Account
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun ObtainAccountListByChainIdFlow(chainId: String):Flow<List<Account>> = flow{
    val result = AppDatabase.db?.mAccountDao()!!.obtainAccountListByChainId(chainId)
    emit(result)
}
