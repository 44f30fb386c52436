/*
 * Completion hook that only logs and receives no completion cause.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

class FavoriteListOnCompletion {

    operator fun invoke() {
        Timber.d("onCompletion:::---------------")
    }
}
