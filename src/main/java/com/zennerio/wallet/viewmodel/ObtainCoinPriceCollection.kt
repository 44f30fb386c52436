/*
 * Runs the coin price fetch on the IO dispatcher, drops a value equal to the one before it, adds
 * start, error and completion hooks, and hands every value to a collector bound to the view model.
 */
package com.zennerio.wallet.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun obtainCoinPriceCollection(
    toastShow: Boolean,
    model: TokenViewModel
) = (
    flow(ObtainCoinPriceFetch()::invoke)
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .onStart(ObtainCoinPriceOnStart()::invoke)
        .catch(ObtainCoinPriceError(toastShow)::invoke)
        .onCompletion(ObtainCoinPriceCompletion()::invoke)
    ).collect(ObtainCoinPriceCollector(model))
