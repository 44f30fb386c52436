/*
 * Fetches one token's info for a chain and contract address as a single-value flow, running the
 * request on IO. The value goes to ObtainHttpTokenInfoCollector, and any failure goes to
 * obtainHttpTokenInfoCatch, which posts an error result instead.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.TokenModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun TokenViewModel.obtainHttpTokenInfoFlow(
    toastShow: Boolean,
    chainIndex: Int,
    contractAddress: String
) {
    flow<TokenModel> {
        obtainHttpTokenInfoSource(
            chainIndex,
            contractAddress
        )
    }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .onStart { obtainHttpTokenInfoOnStart() }
        .catch { obtainHttpTokenInfoCatch(toastShow, this@obtainHttpTokenInfoFlow, it) }
        .onCompletion { obtainHttpTokenInfoOnCompletion() }
        .collect(ObtainHttpTokenInfoCollector<TokenModel>(this))
}
