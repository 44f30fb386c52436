/*
 * Forwards each emitted list of approval transaction records to the view model's live list.
 */
package com.zennerio.wallet.viewmodel

import com.zennerio.model.db.TransactionRecord
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class ApproveTransactionDetailCollector(
    private val viewModel: ApprovalViewModel
) : FlowCollector<List<TransactionRecord>> {
    override suspend fun emit(value: List<TransactionRecord>) {
        Timber.d("collect:::$value---------------")
        // postValue allows posting from a background thread.
        viewModel._approveTransactionRecordList.postValue(value)
    }
}
