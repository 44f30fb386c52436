/*
 * Copies the Wallet stored under "PARAMETER_MODEL" in a WalletInfoActivity's intent into its
 * mWallet during ARouter injection.
 */
package com.zennerio.wallet.ui.assets.wallet

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zennerio.model.db.Wallet

class `WalletInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WalletInfoActivity?
        substitute!!.intent.getParcelableExtra<Wallet>("PARAMETER_MODEL")?.let {
            substitute.mWallet = it
        }
    }
}
