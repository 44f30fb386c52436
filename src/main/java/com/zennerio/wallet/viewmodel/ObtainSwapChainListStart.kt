/*
 * Logs the start of collecting the swap chain id list.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

class ObtainSwapChainListStart {



    fun onStart() {
        Timber.d("onStart:::---------------")
    }
}
