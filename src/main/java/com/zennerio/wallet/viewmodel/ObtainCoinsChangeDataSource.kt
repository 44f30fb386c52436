/*
 * Wraps one token in a list, requests its line data, and emits only the change list from the
 * response, so each collection makes one request.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.http.api.ApiService
import com.zennerio.model.db.Token
import com.zennerio.model.repsonse.CoinChangeDataModel
import kotlinx.coroutines.flow.FlowCollector

internal fun coinsChangeDataSource(
    token: Token
): suspend FlowCollector<List<CoinChangeDataModel>>.() -> Unit = {
    val list = listOf(token)
    /**获取货币信息*/
    val coinMarketData = ApiService.obtainCoinsLineData(list)
    val change_list = coinMarketData.change_list
    emit(change_list)
}
