/*
 * Wraps a fetched token list in ResultResponse.Success and suspends until the token stream accepts
 * it.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.VoucherTokenModel

internal suspend fun VoucherViewModel.emitTokenSuccess(list: List<VoucherTokenModel>) {
    _voucherTokenList.emit((ResultResponse.Success(list)))
}
