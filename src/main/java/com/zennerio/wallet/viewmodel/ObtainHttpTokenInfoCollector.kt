/*
 * Receives each TokenModel that the token info flow emits, logs it, and posts it to the view
 * model's _tokenModel wrapped in ResultResponse.Success.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.TokenModel

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class ObtainHttpTokenInfoCollector<T>(private val viewModel: TokenViewModel) :
    FlowCollector<TokenModel> {

    override suspend fun emit(value: TokenModel) {
        Timber.d("collect:::$value---------------")
        viewModel._tokenModel.postValue(ResultResponse.Success(value))
    }
}
