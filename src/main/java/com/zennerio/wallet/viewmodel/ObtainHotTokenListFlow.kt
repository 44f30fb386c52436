package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.TokenModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * Requests the hot token list off the main thread and hands each result to
 * ObtainHotTokenListCollector.
 */
internal suspend fun TokenViewModel.obtainHotTokenListFlow(
    toastShow: Boolean,
    chainIndex: Int,
    page: Int,
    keywords: String
) {
    flow<List<TokenModel>> {
        obtainHotTokenListSource(
            chainIndex,
            page,
            keywords
        )
    }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .onStart { obtainHotTokenListOnStart() }
        .catch { obtainHotTokenListCatch(toastShow, this@obtainHotTokenListFlow, it) }
        .onCompletion { obtainHotTokenListOnCompletion() }
        .collect(ObtainHotTokenListCollector(this))
}
