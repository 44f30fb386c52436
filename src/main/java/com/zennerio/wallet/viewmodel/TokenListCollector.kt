package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.HttpListResult
import com.zennerio.model.repsonse.TokenModel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * LiveData更新
 */
class TokenListCollector(
    private val model: TokenViewModel
) : FlowCollector<HttpListResult<TokenModel>> {
    override suspend fun emit(value: HttpListResult<TokenModel>) {
        Timber.d("collect:::$value---------------")
        // postValue works from any thread; values posted before observers run collapse to the
        // latest one.
        model._tokenContractList.postValue(value)
    }
}
