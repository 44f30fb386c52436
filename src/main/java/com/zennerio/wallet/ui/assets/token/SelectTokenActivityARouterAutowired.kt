/*
 * Copies intent extras into the routed fields of SelectTokenActivity; the object passed to inject
 * must be that activity or the cast throws. The token is read as a Parcelable extra.
 */
package com.zennerio.wallet.ui.assets.token

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zennerio.model.db.Token

class `SelectTokenActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as SelectTokenActivity
        substitute.mToken = substitute.intent.getParcelableExtra<Token>("PARAMETER_MODEL")
        // With no extras bundle, or no entry for the key, the field keeps its current value.
        substitute.supportedChainIds = if (null == substitute.intent.extras) substitute.supportedChainIds else substitute.intent.extras!!.getString(
            "PARAMETER_SUPPORT_CHAINID",
            substitute.supportedChainIds
        )
        substitute.toAddress = if (null == substitute.intent.extras) substitute.toAddress else substitute.intent.extras!!.getString(
            "PARAMETER_TO_ADDRESS",
            substitute.toAddress
        )
    }
}
