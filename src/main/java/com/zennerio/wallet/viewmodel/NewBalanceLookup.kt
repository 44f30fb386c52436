/*
 * Runs the single-token balance lookup on the IO dispatcher, so the caller's dispatcher is not
 * blocked.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.db.Token
import java.math.BigInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GlobalViewModel.newBalanceLookup(token: Token): BigInteger? =
    withContext(Dispatchers.IO) {
        fetchSingleBalanceBlock(token)
    }
