/*
 * Logs that the approval transaction detail flow completed.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

internal fun logApproveTransactionDetailCompletion() {
    Timber.d("onCompletion:::---------------")
}
