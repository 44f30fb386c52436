/*
 * Turns each hot-token page result into a LiveData update on the view model, so it can be passed
 * straight to collect.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.HttpListResult
import com.zennerio.model.repsonse.TokenModel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class HotTokenListCollector(private val viewModel: TokenViewModel) :
    FlowCollector<HttpListResult<TokenModel>> {

    /**
     * Logs the result and then posts it unchanged.
     */
    override suspend fun emit(value: HttpListResult<TokenModel>) {
        Timber.d("collect:::${value}---------------")
        viewModel._tokenContractList.postValue(value)
    }
}
