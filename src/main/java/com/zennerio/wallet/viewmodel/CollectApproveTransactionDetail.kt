/*
 * Runs the approval record flow on IO, drops a repeat of the previous list, logs start and end,
 * and posts each list through the collector.
 */
package com.zennerio.wallet.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun ApprovalViewModel.collectApproveTransactionDetail(toastShow: Boolean) {
    approveTransactionRecordFlow()
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .onStart { logApproveTransactionDetailStart() }
        .catch { e -> handleApproveTransactionDetailError(e, toastShow) }
        .onCompletion { logApproveTransactionDetailCompletion() }
        .collect(ApproveTransactionDetailCollector(this@collectApproveTransactionDetail))
}
