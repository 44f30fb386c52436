/*
 * Start hook for gas estimation; it only writes a debug log.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

internal fun obtainEstimateGasOnStart() {
    Timber.d("onStart:::---------------")
}
