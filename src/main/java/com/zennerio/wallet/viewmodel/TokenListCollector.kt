/*
 * Generic collector that logs each value and routes it by runtime type to one of two LiveData
 * fields on the view model.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.db.TokenToAccountsSum
import com.zennerio.model.repsonse.HttpListResult
import com.zennerio.model.repsonse.TokenModel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * LiveData更新: an HttpListResult<TokenModel> goes to _tokenContractList, a
 * List<TokenToAccountsSum> to _tokenToAccountSumList.
 */
class TokenListCollector<T>(
    private val model: TokenViewModel
) : FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        Timber.d("collect:::$value---------------")
        // Only the outer type can be checked because generic arguments are erased, so the element
        // type is assumed.
        if (value is HttpListResult<*>) {
            model._tokenContractList.postValue(value as HttpListResult<TokenModel>)
        } else {
            // Every value that is not an HttpListResult takes this branch.
            model._tokenToAccountSumList.postValue(value as List<TokenToAccountsSum>)
        }
    }
}
