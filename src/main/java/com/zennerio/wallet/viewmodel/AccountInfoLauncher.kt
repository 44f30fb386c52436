/*
 * Runs one account info request as a cold flow and routes its result into the view model through
 * AccountInfoCollector. The producer and the duplicate filter run on the IO dispatcher. The start,
 * catch and completion hooks and the collector run in the caller's coroutine context.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.TronAccountInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 在 IO 线程请求账户信息并收集结果
 */
class AccountInfoLauncher(
    private val toastShow: Boolean,
    private val chainId: String,
    private val address: String,
    private val viewModel: TronViewModel
) {
    suspend fun run() {
        // flowOn only shifts the stages above it. The catch below therefore handles producer
        // failures but not failures raised inside the collector.
        flow { ObtainAccountInfoProducer(chainId,address)(this) }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .onStart { ObtainAccountInfoOnStart()() }
            .catch { ObtainAccountInfoCatch(toastShow)(it) }
            .onCompletion { ObtainAccountInfoOnCompletion()() }
            .collect(AccountInfoCollector<TronAccountInfo>(viewModel))
    }
}
