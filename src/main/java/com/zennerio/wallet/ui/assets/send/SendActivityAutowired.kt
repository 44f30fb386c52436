/*
 * Copies SendActivity's route parameters from its launching intent: the token parcelable, the type
 * and the recipient address, each left at its current value when the extra is absent.
 */
package com.zennerio.wallet.ui.assets.send

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zennerio.model.db.Token

// ARouter looks this class up by name when injecting SendActivity
class `SendActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute: SendActivity = `object` as SendActivity

        // mToken is assigned only when the extra is present; otherwise it stays uninitialized and
        // later reads throw.
        substitute.intent.getParcelableExtra<Token>("PARAMETER_MODEL")?.let { substitute.mToken = it }

        substitute.type =
            substitute.intent.extras?.getString("PARAMETER_TYPE", substitute.type) ?: substitute.type

        substitute.toAddress = substitute.intent.extras?.getString(
            "PARAMETER_TO_ADDRESS",
            substitute.toAddress
        ) ?: substitute.toAddress
    }
}
