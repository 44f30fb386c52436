/*
 * Logs when the swap chain config flow finishes, whether it ended normally or after an error.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

class ObtainSwapChainConfigCompletion {



    fun onCompletion() {
        Timber.d("onCompletion:::---------------")
    }
}
