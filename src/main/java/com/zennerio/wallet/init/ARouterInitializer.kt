package com.zennerio.wallet.init

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.alibaba.android.arouter.launcher.ARouter

class ARouterInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // The cast requires the Application context that App Startup passes in; any other Context
        // throws.
        ARouter.init(context as Application)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
