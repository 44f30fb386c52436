package com.zennerio.wallet.init

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Root$$wallet`

class ARouterInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // The cast requires the Application context that App Startup passes in; any other Context
        // throws.
        ARouter.init(context as Application)
        // ARouter finds its root tables by scanning the APK's dex files, or through the code its
        // Gradle plugin injects; where neither is there, the groups the root table names are
        // added here.
        val groups = HashMap<String, Class<out IRouteGroup>>()
        `ARouter$$Root$$wallet`().loadInto(groups)
        groups.values.forEach { ARouter.getInstance().addRouteGroup(it.getDeclaredConstructor().newInstance()) }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
