package com.zennerio.wallet.viewmodel

import com.zennerio.core.http.api.ApiService
import kotlinx.coroutines.flow.FlowCollector

/**
 * Only the payer address is emitted; a failed lookup throws into the collecting flow.
 */
private suspend fun FlowCollector<String>.collectFeePayer(blockchainCode: Int){
    val payerModel = ApiService.obtainFeePayer(blockchainCode)
    this.emit(value = payerModel.address)
}
