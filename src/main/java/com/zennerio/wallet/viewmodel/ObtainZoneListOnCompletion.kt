/*
 * Only logs that the zone-list flow finished and ignores the cause.
 */
package com.zennerio.wallet.viewmodel

import timber.log.Timber

class ObtainZoneListOnCompletion {

    operator fun invoke(e: Throwable?) {
        Timber.d("onCompletion:::---------------")
    }

}
