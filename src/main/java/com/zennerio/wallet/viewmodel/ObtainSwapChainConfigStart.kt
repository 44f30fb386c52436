/*
 * Logs when the swap chain config flow begins collecting, before the fetch runs.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

class ObtainSwapChainConfigStart {



    fun onStart() {
        Timber.d("onStart:::---------------")
    }
}
