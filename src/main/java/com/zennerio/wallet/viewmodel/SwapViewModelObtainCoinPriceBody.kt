/*
 * Requests prices for the two swap tokens in one API call and emits the returned list once into
 * the surrounding flow.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.http.api.ApiService
import com.zennerio.model.repsonse.CoinPriceModel
import com.zennerio.model.repsonse.SwapTokenModel
import com.zennerio.model.request.TokenPriceModel
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<List<CoinPriceModel>>.swapViewModelObtainCoinPriceBody(
    swapFromToken:SwapTokenModel,
    swapToToken:SwapTokenModel
) {
    // The from-token goes first, then the to-token, each keyed by chain index and address.
    val listCoins = arrayListOf<TokenPriceModel>(
        TokenPriceModel(swapFromToken.chain_index,swapFromToken.address),
        TokenPriceModel(swapToToken.chain_index,swapToToken.address)
    )
    val res =ApiService.obtainCoinsPrice(listCoins)
    // If the call throws, nothing is emitted and the error reaches the flow's catch stage.
    emit(res.list)
}
