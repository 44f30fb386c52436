/*
 * Only logs a start marker and does nothing else.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

class SearchDappListOnStart {

    operator fun invoke() {
        Timber.d("onStart:::---------------")
    }

}
