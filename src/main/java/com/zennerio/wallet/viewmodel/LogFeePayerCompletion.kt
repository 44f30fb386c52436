/*
 * Writes a debug log line when the fee payer flow completes.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

private fun logFeePayerCompletion(){
    Timber.d("onCompletion:::---------------")
}
