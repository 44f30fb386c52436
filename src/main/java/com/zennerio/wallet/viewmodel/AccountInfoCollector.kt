/*
 * Receives each account info emitted by the launcher's flow, logs it, and posts it to the view
 * model's account info holder, including null values.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.TronAccountInfo

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

/**
 * accountInfoFlow（Flow）对应的 collect 回调
 */
class AccountInfoCollector<T>(private val viewModel: TronViewModel) : FlowCollector<TronAccountInfo?> {
    override suspend fun emit(value: TronAccountInfo?) {
        Timber.d("collect:::$value---------------")
        viewModel._accountInfo.postValue(value)
    }
}
