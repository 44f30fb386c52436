/*
 * Passes the given transaction response, unchanged, into the view model's transaction-result
 * stream so its collectors receive it.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.TransactionResultModel

internal suspend fun WalletConnectViewModel.emitTransactionResult(
    response: ResultResponse<TransactionResultModel>
) {
    _wcTransactionResult.emit(response)
}
