/*
 * Logs each collected batch and posts only its first entry to the view model's coin-change
 * LiveData; an empty list posts nothing.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.CoinChangeDataModel
import timber.log.Timber

internal suspend fun emitCoinChange(
    model: TokenViewModel,
    value: List<CoinChangeDataModel>
) {
    Timber.d("collect:::$value---------------")
    if (value.isNotEmpty()) {
        model._coinChange.postValue(value[0])
    }
}
