/*
 * Delegates the balance lookup for one token to fetchSingleTokenBalance and returns its possibly
 * null result.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.db.Token
import java.math.BigInteger

internal suspend fun GlobalViewModel.fetchSingleBalanceBlock(token: Token): BigInteger? {
    return fetchSingleTokenBalance(token)
}
