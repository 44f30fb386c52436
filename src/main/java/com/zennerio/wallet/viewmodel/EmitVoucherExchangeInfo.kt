/*
 * Fetches exchange info for a nickname and code and emits the response's data into this collector;
 * request exceptions are not caught here.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.http.api.ApiService
import com.zennerio.model.repsonse.VoucherInfoModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<VoucherInfoModel>.emitVoucherExchangeInfo(nickname:String,code:String) {
    emit(ApiService.obtainVoucherExchangeInfo(nickname,code).data)
}
