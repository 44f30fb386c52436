/*
 * Start hook for the token info flow, run before the request is made; it only logs.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.TokenModel

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal suspend fun FlowCollector<TokenModel>.obtainHttpTokenInfoOnStart() {
    Timber.d("onStart:::---------------")
}
