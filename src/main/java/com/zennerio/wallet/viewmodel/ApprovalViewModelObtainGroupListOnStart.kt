/*
 * Writes the same debug marker that the spender-address flow logs in onStart.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

internal fun logOnStart() {
    Timber.d("onStart:::---------------")
}
