/*
 * Completion hook for the token info flow, reached after success or a caught failure; it only
 * logs.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.TokenModel

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal suspend fun FlowCollector<TokenModel>.obtainHttpTokenInfoOnCompletion() {
    Timber.d("onCompletion:::---------------")
}
