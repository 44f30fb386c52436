/*
 * Copies the wallet type from the launching intent's extras into SetWalletPwdActivity.mWalletType.
 */
package com.zennerio.wallet.ui.entry

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SetWalletPwdActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SetWalletPwdActivity
        // If the intent has no extras, or no PARAMETER_TYPE entry, the field keeps its current
        // value, which is an empty string on a new activity.
        substitute.mWalletType =
            substitute.intent.extras?.getString("PARAMETER_TYPE", substitute.mWalletType)
                ?: substitute.mWalletType
    }
}
