/*
 * Fetches a token's balance within three seconds and returns the same token, mutated, only when
 * its balance changed; otherwise it returns null.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.db.Token
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

internal suspend fun GlobalViewModel.updatedTokenLookup(token: Token): Token? {
    return try {
        // On a timeout or a null result the old balance is reused, which then yields null below.
        val newBalance = withTimeoutOrNull(3000) {
            newBalanceLookup(token)
        } ?: token.balance
        Timber.e("${token.symbol}---${token.chainIndex}--------${token.balance}")
        if (token.balance != newBalance) {
            token.apply {
                this.balance = newBalance
            }
        } else {
            null
        }
    } catch (e: Exception) {
        e.printStackTrace()
        Timber.e("${token.symbol}-------${token.chainIndex}-------${e.message}")
        null
    }
}
