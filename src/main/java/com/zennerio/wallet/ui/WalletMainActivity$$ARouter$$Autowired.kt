package com.zennerio.wallet.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * This class handles the autowiring of parameters for the WalletMainActivity using ARouter.
 */
class `WalletMainActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * Injects the necessary parameters into the WalletMainActivity.
     *
     * @param target The object whose parameters need to be injected.
     */
    override fun inject(target: Any) {
        // Initialize the serialization service using ARouter.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // Cast the target to WalletMainActivity.
        val substitute = target as WalletMainActivity

        // Read mWalletType from the intent extras, keeping the current value as default.
        substitute.mWalletType = if (substitute.intent.extras == null) substitute.mWalletType
        else substitute.intent.extras!!.getString("PARAMETER_TYPE", substitute.mWalletType)
    }
}
