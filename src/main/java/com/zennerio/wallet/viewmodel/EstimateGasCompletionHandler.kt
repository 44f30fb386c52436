/*
 * Logs when the gas-estimate flow finishes, whether it succeeded or failed.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

internal fun estimateGasCompletion() {
    Timber.d("onCompletion:::---------------")
}
