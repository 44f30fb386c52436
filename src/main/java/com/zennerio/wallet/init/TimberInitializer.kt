/*
 * Registers with App Startup as an initializer that has no dependencies and does no work.
 */
package com.zennerio.wallet.init

import android.content.Context
import androidx.startup.Initializer

class TimberInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        // Nothing is initialized here.
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
