/*
 * Builds one page of tokens by combining the visible local tokens with the server list. On page 1,
 * the matching local tokens are put first and marked isCheck. Server entries whose lowercase
 * address and chain key matches a local token are removed through TokenListKeyFilter. For the home
 * screen, at most three unchecked server tokens are kept instead, and a single HttpListResult is
 * emitted.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.db.AppDatabase
import com.zennerio.core.http.api.ApiService
import com.zennerio.model.db.TokenSum
import com.zennerio.model.repsonse.HttpListResult
import com.zennerio.model.repsonse.TokenModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

/**
 * 通过接口获取Token列表
 */
fun TokenViewModel.obtainTokenListFlow(
    chainIndex: Int,
    page: Int,
    isHomeLoad: Boolean,
    limit: Int,
    keywords: String
): Flow<HttpListResult<TokenModel>> {
    return flow {
        //切换网络的ID
        val chainIndexStr = if (chainIndex == -1) {
            //全部，钱包支持的网络都用逗号分隔传入服务器
            if (AppDatabase.db!!.mWalletDao().getWalletById()!!.walletType == 0) {
                ""
            } else {
                // For -1 (all networks), walletType 0 sends an empty chain filter. Any other
                // wallet type sends the comma-joined chain indexes of the wallet, so chains 1 and
                // 56 give "1,56".
                AppDatabase.db!!.mWalletChainDao().getChainList()
                    .map { it.chainIndex }.joinToString(",")
            }

        } else {
            chainIndex.toString()
        }
        //查询本地
        val data: List<TokenSum> = queryGroupedTokenList().filter {
            // Keeps local tokens with visibilityState 2 on the requested chain, or on any chain
            // when it is -1. The symbol or contract address must contain keywords, ignoring case,
            // and an empty keywords matches every token.
            it.token.visibilityState == 2 && (chainIndex == -1 || it.token.chainIndex == chainIndex)
                    &&
                    (keywords.isEmpty() ||
                            it.token.symbol.contains(keywords, true) || it.token.contractAddress.orEmpty().contains(
                        keywords, true
                    ))
        }
        // On the home screen, 5 local tokens request 8 server rows.
        val localSize = data.size//本地查询出来的行数
        //钱包Home Token列表请求数量为本地行数加3
        val size = if (isHomeLoad) localSize + 3 else limit
        val httpResult = ApiService.obtainTokenList(page, size, chainIndexStr, keywords)
        val dataList = httpResult.list.toMutableList()

        // token本地列表转token列表显示
        val dataListCheck = mutableListOf<TokenModel>()
        //当前是第一页并且本地有数据
        if (page == 1 && data.isNotEmpty()) {
            //加到最前面
            for (index in data) {
                dataListCheck.add(
                    TokenModel(
                        address = index.token.contractAddress,
                        chain_index = index.token.chainIndex,
                        decimals = index.token.decimals.toString(),
                        logo_url = index.token.logoUrl,
                        symbol = index.token.symbol,
                        isCheck = true
                    )
                )
            }
        }
        //取出网络返回的列表当中包含本地当中已经添加过的token
        val removeData = data.map { "${it.token.contractAddress.orEmpty().lowercase()}_${it.token.chainIndex}" }
        dataList.removeAll(TokenListKeyFilter(removeData.toSet()))
        //直接插入到第一个位置
        dataList.addAll(0, dataListCheck)

        // Both branches pass the raw server list size, measured before duplicates are removed and
        // local entries are prepended.
        val result = if (isHomeLoad) {
            //钱包主页的只要三个并且不包含前面checkTrue部分的token
            dataList.filter { !it.isCheck }.take(3).run {
                HttpListResult(this, 0, httpResult.list.size)
            }
        } else {
            HttpListResult(dataList, 0, httpResult.list.size)
        }
        emit(result)
    }.onStart {
        Timber.d("onStart:::---------------")
    }
}
