/*
 * Builds a cold flow that fetches one page of the hot token list for a chain and keyword filter.
 * The fetch runs on the IO dispatcher, while the start, error and completion hooks run in the
 * collecting coroutine because they sit below flowOn. catch is placed after onStart, so failures
 * from either step reach hotTokenListOnError. onCompletion then still runs once the error has been
 * handled.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.HttpListResult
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
 * HotTokenListCollector.
 */
internal suspend fun TokenViewModel.obtainHotTokenListFlow(
    toastShow: Boolean,
    chainIndex: Int,
    page: Int,
    keywords: String
) {
    flow<HttpListResult<TokenModel>> {
        // The lambda's receiver is the flow collector, so the view model is passed explicitly;
        // distinctUntilChanged below drops any result equal to the one emitted just before it.
        hotTokenListFetch(
            chainIndex,
            this@obtainHotTokenListFlow,
            page,
            keywords
        )
    }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .onStart { hotTokenListOnStart() }
        .catch { this@obtainHotTokenListFlow.hotTokenListOnError(toastShow, it) }
        .onCompletion { hotTokenListOnCompletion() }
        .collect(HotTokenListCollector(this))
}
