/*
 * Loads every stored wallet, fills in each wallet's total value from its token balances, and emits
 * the list once to the enclosing flow's collector.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.core.ext.sumWalletTotalValue
import com.zennerio.model.db.TokenSum
import com.zennerio.model.db.Wallet

import java.math.BigInteger

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<List<Wallet>>.obtainSumWalletList() {
    val walletList = AppDatabase.getDb()?.mWalletDao()!!.getAllWallet()
    walletList.forEach { wallet ->
        val tmpSum = mutableListOf<TokenSum>()
        val tokenList = AppDatabase.getDb()?.mTokenDao()!!.getTokensByWalletId(wallet.id)
        // Tokens with the same chain id and contract address share one entry; for example,
        // balances 5 and 7 become a single TokenSum of 12 carrying the first token.
        tokenList.groupBy { it.chainId to it.contractAddress }
            .mapTo(tmpSum) {
                val tokenBalanceSum =
                    it.value.fold(BigInteger.valueOf(0)) { acc, token ->
                        acc.add(token.balance)
                    }
                TokenSum(
                    tokenBalanceSum,
                    it.value.first()
                )
            }
        // This mutates the loaded wallet objects, so the emitted list carries the totals.
        wallet.walletTotalValue = tmpSum.sumWalletTotalValue().second
    }
    emit(walletList)
}
