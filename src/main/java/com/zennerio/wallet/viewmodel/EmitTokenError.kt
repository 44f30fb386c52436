/*
 * Wraps an HTTP error in ResultResponse.Error and suspends until the token stream accepts it.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.HttpResponseException
import com.zennerio.model.repsonse.ResultResponse

internal suspend fun VoucherViewModel.emitTokenError(e: HttpResponseException) {
    _voucherTokenList.emit((ResultResponse.Error(e)))
}
