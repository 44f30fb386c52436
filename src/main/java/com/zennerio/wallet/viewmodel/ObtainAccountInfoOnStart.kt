/*
 * Logs the start of the account-info flow and changes no state.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

class ObtainAccountInfoOnStart {
    operator fun invoke() {
        Timber.d("onStart:::---------------")
    }
}
