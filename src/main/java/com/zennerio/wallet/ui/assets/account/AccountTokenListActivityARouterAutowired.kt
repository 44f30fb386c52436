/*
 * Copies the launching intent's PARAMETER_BUNDLE extra into AccountTokenListActivity.mBundle, and
 * leaves it unset when the extra is missing.
 */
package com.zennerio.wallet.ui.assets.account

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this injector up by the activity's class name
class `AccountTokenListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The injected object must be an AccountTokenListActivity, and any other type fails this
        // cast.
        val substitute = `object` as AccountTokenListActivity
        substitute.intent.getParcelableExtra<Bundle>("PARAMETER_BUNDLE")?.let {
            substitute.mBundle = it
        }
    }
}
