/*
 * Emits the voucher redeem response for the given nickname, code, chain index and owner address
 * into the receiving flow collector.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.core.http.api.ApiService
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.voucherRedeemFetch(
    nickname: String,
    code: String,
    chainIndex: Int,
    ownerAddress: String
) {
    emit(ApiService.obtainVoucherRedeem(nickname, code, chainIndex, ownerAddress))
}
