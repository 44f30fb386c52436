/*
 * Copies the AccountSum passed under the "PARAMETER_MODEL" extra into AccountSettingActivity's
 * mAccountSum whenever ARouter injects that activity.
 */
package com.zennerio.wallet.ui.assets.account

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zennerio.model.db.AccountSum

/**
 * Fills AccountSettingActivity's routed field from its intent extras.
 */
public class `AccountSettingActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AccountSettingActivity
        // A missing extra leaves mAccountSum at the value it already held. The cast above throws
        // for any target that is not an AccountSettingActivity.
        substitute.intent.getParcelableExtra<AccountSum>("PARAMETER_MODEL")?.let {
            substitute.mAccountSum = it
        }
    }
}
