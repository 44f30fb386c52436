package com.zennerio.wallet.init

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Root$$arouterapi`
import com.alibaba.android.arouter.routes.`ARouter$$Root$$wallet`

class ARouterInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // ARouter finds its root tables by scanning the APK's dex files, or through the code its
        // Gradle plugin injects; where neither is there, the groups the root tables name (the
        // app's and ARouter's own services) are handed to it before init, which then finds its
        // interceptor and autowired services among them.
        val groups = HashMap<String, Class<out IRouteGroup>>()
        `ARouter$$Root$$wallet`().loadInto(groups)
        `ARouter$$Root$$arouterapi`().loadInto(groups)
        groups.forEach { (name, group) ->
            LogisticsCenter.addRouteGroupDynamic(name, group.getDeclaredConstructor().newInstance())
        }
        // The cast requires the Application context that App Startup passes in; any other Context
        // throws.
        ARouter.init(context as Application)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
