/*
 * Writes a debug log line marking a voucher flow's completion.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

internal suspend fun logVoucherCompletion() {
    Timber.d("onCompletion:::---------------")
}
