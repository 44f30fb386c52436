package com.zennerio.wallet.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun ApprovalViewModel.collectApprovalDappListByAddress(
    toastShow: Boolean,
    ownerAddress: String,
    chainIndex: Int
) {
    // flowOn moves only the upstream and its dedup onto IO; onStart, catch, onCompletion and the
    // collector stay in the caller's context.
    approvalDappListFlow(ownerAddress, chainIndex)
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .onStart { approvalDappListOnStart() }
        .catch { e -> approvalDappListCatch(e, toastShow) }
        .onCompletion { approvalDappListOnCompletion() }
        .collect(approvalDappListCollector(viewModel = this@collectApprovalDappListByAddress))
}
