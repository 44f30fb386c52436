/*
 * Only debug-logs that the cash-flow record flow is starting.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

suspend fun gasPoolCashFlowRecordOnStart() {
    Timber.d("onStart:::---------------")
}
