/*
 * Builds and collects a cold flow for one chain and contract, with the same operator order as
 * SupportChainsLaunch. The ObtainAccountListByChainIdAndContractAddress stages supply the upstream
 * block, start hook, error handler, completion hook and collector. The upstream block and
 * distinctUntilChanged run on Dispatchers.IO, while the hooks and collector run in the caller's
 * coroutine context.
 */
package com.zennerio.wallet.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * @param chainId    链id
 * @param contractAddress   合约地址
 */
class ChainContractLaunch(
    private val toastShow: Boolean,
    private val chainId: String,
    private val contractAddress: String,
    private val model: AccountViewModel
) {

    /**
     * Suspends until collection ends; each call builds fresh stage objects, so no state is shared
     * between calls.
     */
    suspend operator fun invoke() {
        flow(ObtainAccountListByChainIdAndContractAddressFlow(chainId, contractAddress)::invoke)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .onStart(ObtainAccountListByChainIdAndContractAddressOnStart()::invoke)
            .catch(ObtainAccountListByChainIdAndContractAddressCatch(toastShow)::invoke)
            .onCompletion(ObtainAccountListByChainIdAndContractAddressOnCompletion()::invoke)
            .collect(ObtainAccountListByChainIdAndContractAddressCollector(viewModel = model))
    }
}
