/*
 * Logs that the hot-token flow has completed.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

fun hotTokenListOnCompletion() {
    Timber.d("onCompletion:::---------------")
}
