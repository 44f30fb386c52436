/*
 * Only logs that the zone-list flow started, before anything loads.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

class ObtainZoneListOnStart {

    operator fun invoke() {
        Timber.d("onStart:::---------------")
    }

}
