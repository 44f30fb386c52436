/*
 * Fetches change data for one token on the IO dispatcher, drops a result equal to the one before
 * it, logs start and completion, handles errors with an optional toast, and forwards each list to
 * emitCoinChange.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.db.Token
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun obtainCoinsChangeDataCollection(
    toastShow: Boolean,
    token: Token,
    model: TokenViewModel
) = ( flow(coinsChangeDataSource(token))
    .distinctUntilChanged()
    .flowOn(Dispatchers.IO)
    .onStart(coinsChangeDataOnStart())
    .catch(coinsChangeDataError(toastShow))
    .onCompletion(coinsChangeDataOnCompletion())
    ).collect { emitCoinChange(model,it) }
