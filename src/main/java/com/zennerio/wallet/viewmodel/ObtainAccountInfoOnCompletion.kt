/*
 * Logs the end of the account-info flow and changes no state.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

class ObtainAccountInfoOnCompletion {
    operator fun invoke() {
        Timber.d("onCompletion:::---------------")
    }
}
