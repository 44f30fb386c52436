/*
 * Logs that the approval transaction detail flow started.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

internal fun logApproveTransactionDetailStart() {
    Timber.d("onStart:::---------------")
}
