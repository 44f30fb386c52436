/*
 * Final collector of the active-sessions flow, wrapping each emitted list in
 * ResultResponse.Success.
 */
package com.zennerio.wallet.viewmodel

import com.reown.walletkit.client.Wallet
import com.zennerio.model.repsonse.ResultResponse

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class WalletConnectViewModelObtainListOfActiveSessionsCollector(
    private val viewModel: WalletConnectViewModel
) :
    FlowCollector<List<Wallet.Model.Session>> {
    override suspend fun emit(value: List<Wallet.Model.Session>) {
        Timber.d("collect:::${value}---------------")

        // postValue lets this run off the main thread; rapid posts may be coalesced so observers
        // see only the latest list.
        viewModel._activeSessionsList.postValue(
            ResultResponse.Success(value)
        )


    }
}
