/*
 * Returns a flow body that loads all stored tokens, fetches line data for one token per contract
 * and chain, saves the returned list in the wallet config and emits one Unit as a done signal.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.core.http.api.ApiService
import com.zennerio.model.db.Token
import kotlinx.coroutines.flow.FlowCollector

internal fun coinsLineDataSource(

): suspend FlowCollector<Unit>.() -> Unit = {
    /**获取资产信息*/
    val tokens = AppDatabase.db!!.mTokenDao().getAllToken()
    val contractHashSet = HashSet<String>()
    val tokenDistinctList: MutableList<Token> = ArrayList()
    for (token in tokens) {
        // add returns false for a key already in the set, so only the first token for each address
        // and chain pair is kept.
        if (contractHashSet.add(token.contractAddress + "_" + token.chainIndex)) {
            tokenDistinctList.add(token)
        }
    }
    /**获取货币信息*/
    val coinMarketData = ApiService.obtainCoinsLineData(tokenDistinctList)
    val list = coinMarketData.list
    WalletConfigHelper.setCoinChartDataList(list)
    emit(Unit)
}
