/*
 * Copies the Bundle stored under PARAMETER_BUNDLE in PrivateKeyActivity's launching intent into
 * its mBundle field, which the activity's lazy chain index and encrypted key both read.
 */
package com.zennerio.wallet.ui.assets.account

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Fills PrivateKeyActivity's router fields from the launching intent.
class `PrivateKeyActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * A target that is not a PrivateKeyActivity throws ClassCastException. If the extra is absent,
     * mBundle stays unassigned, and reading it later throws UninitializedPropertyAccessException.
     */
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as PrivateKeyActivity
        substitute.intent.getParcelableExtra<Bundle>("PARAMETER_BUNDLE")?.let {
            substitute.mBundle = it
        }
    }
}
