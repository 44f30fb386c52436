/*
 * Only debug-logs that the cash-flow record flow has finished.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

suspend fun gasPoolCashFlowRecordOnCompletion() {
    Timber.d("onCompletion:::---------------")
}
