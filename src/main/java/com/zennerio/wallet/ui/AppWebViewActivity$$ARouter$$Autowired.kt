/*
 * Fills AppWebViewActivity's mTitle and mUrl from the launching intent's extras under
 * PARAMETER_NAME and PARAMETER_URL. Each field keeps its current value when the extras are absent
 * or the key is missing. It also looks up ARouter's SerializationService first.
 */
package com.zennerio.wallet.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AppWebViewActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException for any object other than an AppWebViewActivity.
        val target = `object` as AppWebViewActivity
        target.also { target.mTitle = target.intent.extras?.getString("PARAMETER_NAME", target.mTitle) ?: target.mTitle }
        target.also { target.mUrl = target.intent.extras?.getString("PARAMETER_URL", target.mUrl) ?: target.mUrl }
    }
}
