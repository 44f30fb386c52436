/*
 * Writes a debug log line when the fee payer flow starts.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

private fun logFeePayerStart(){
    Timber.d("onStart:::---------------")
}
