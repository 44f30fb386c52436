/*
 * Logs that the hot-token flow has started.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

fun hotTokenListOnStart() {
    Timber.d("onStart:::---------------")
}
