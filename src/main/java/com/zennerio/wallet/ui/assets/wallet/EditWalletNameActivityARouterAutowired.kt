/*
 * Copies the wallet passed under "PARAMETER_MODEL" in the activity's intent into its mWallet
 * field.
 */
package com.zennerio.wallet.ui.assets.wallet

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zennerio.model.db.Wallet

// ARouter looks this class up by name
class `EditWalletNameActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        this.serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException for any other target type.
        val substitute = target as EditWalletNameActivity
        // When the extra is absent, mWallet stays unassigned and its first read throws.
        substitute.intent.getParcelableExtra<Wallet>("PARAMETER_MODEL")?.let {
            substitute.mWallet = it
        }
    }
}
