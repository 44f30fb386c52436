/*
 * Fetches the fee payer address for a chain and passes it to a GasPoolViewModel. The private
 * FlowCollector extension asks ApiService for the payer model and emits its address. The public
 * extension wraps that call in a flow that runs upstream on the IO dispatcher and logs start and
 * completion. It hands results to FeePayerCollector.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.http.api.ApiService
import kotlinx.coroutines.flow.FlowCollector
import com.zennerio.core.ext.msg
import com.zennerio.core.ext.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

private suspend fun FlowCollector<String>.collectFeePayer(blockchainCode: Int){
    val payerModel = ApiService.obtainFeePayer(blockchainCode)
    this.emit(value = payerModel.address)
}

/**
 * 收集交易的GasPool手续费支付方
 * @param toastShow Boolean 报错时是否弹出报错提示
 */
suspend fun GasPoolViewModel.collectFeePayer(toastShow: Boolean = false,chainIndex:Int){
    // The fee payer is the paymaster address the backend returns for this chain.
    flow<String> {
        // This resolves to the private Int overload, since the view-model overload takes a Boolean
        // first.
        collectFeePayer(chainIndex)
    }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .onStart {
            Timber.d("onStart:::---------------")
        }
        .catch {
            Timber.d("catch-----------${(msg(it))}----${it.cause?.message}")
            // The toast is off by default.
            if (toastShow)toast(msg(it))
            // On failure an empty address is forwarded in place of a real one.
            emit("")
        }
        .onCompletion {
            Timber.d("onCompletion:::---------------")
        }
        .collect(FeePayerCollector(this))
}
