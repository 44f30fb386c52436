/*
 * Fetches one page of hot tokens for a chain selection and keyword, marks which ones the local
 * grouped list already holds, then emits the page into the receiving collector.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.core.http.api.ApiService
import com.zennerio.model.repsonse.HttpListResult
import com.zennerio.model.repsonse.TokenModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * 请求币列表数据
 */
suspend fun FlowCollector<HttpListResult<TokenModel>>.hotTokenListFetch(chainIndex: Int, mViewModel: TokenViewModel, pageIndex1: Int, keywords: String) {
    // Index -1 means all chains: wallet type 0 sends an empty string, and any other type joins the
    // stored chain indices, giving for example "1,56".
    val chainIndex1 = if (chainIndex == -1) {
        val chainList = if (AppDatabase.db!!.mWalletDao().getWalletById()!!.walletType == 0) ""
        else AppDatabase.db!!.mWalletChainDao().getChainList().map { it.chainIndex }
            .joinToString(",")
        chainList
    } else chainIndex.toString()

    val tokenList = mViewModel.queryGroupedTokenList()
    val result = ApiService.obtainHotTokenList(
        pageIndex1,
        chainIndex1,
        keywords
    ).also {
        // Matching uses the chain index plus a case-insensitive address, and a token with no match
        // gets isCheck false.
        it.list = it.list.map { model ->
            // visibility state 2 marks a token already added to the wallet
            val isVisible =
                tokenList.find { token -> token.token.chainIndex == model.chain_index && token.token.contractAddress.equals(model.address,true) }?.token?.visibilityState == 2
            model.copy(isCheck = isVisible)
        }
    }

    emit(result)
}
