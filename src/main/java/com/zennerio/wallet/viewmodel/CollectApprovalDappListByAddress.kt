/*
 * Collects the approval dapp list for one owner address and chain into the view model. The source
 * runs on the IO dispatcher with repeats of the previous value dropped, while the start, error and
 * completion hooks run in the caller's context.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.repsonse.ApprovalAddressDappModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal suspend fun ApprovalViewModel.collectApprovalDappListByAddress(
    toastShow: Boolean,
    ownerAddress: String,
    chainIndex: Int
) {
    flow<ApprovalAddressDappModel> { with(ApprovalDappByAddressSource(ownerAddress, chainIndex)) { this@flow.invoke() } }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .onStart { with(ApprovalDappByAddressOnStart()) { this@onStart.invoke() } }
        .catch { e -> with(ApprovalDappByAddressCatch(toastShow, this@collectApprovalDappListByAddress)) { this@catch.invoke(e) } }
        .onCompletion { e -> with(ApprovalDappByAddressCompletion()) { this@onCompletion.invoke(e) } }
        .collect(ApprovalDappByAddressCollector(this@collectApprovalDappListByAddress))
}
