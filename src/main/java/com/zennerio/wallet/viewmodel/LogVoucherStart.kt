/*
 * Writes a debug log line marking a voucher flow's start.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

internal suspend fun logVoucherStart() {
    Timber.d("onStart:::---------------")
}
