/*
 * Fills VerifyWalletPwdActivity.mBundle from the Bundle stored under PARAMETER_BUNDLE in the
 * launching intent.
 */
package com.zennerio.wallet.ui.entry

import android.os.Bundle

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VerifyWalletPwdActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as VerifyWalletPwdActivity
        // When that extra is absent, mBundle is not given any default and stays uninitialised.
        substitute.intent.getParcelableExtra<Bundle>("PARAMETER_BUNDLE")?.let { substitute.mBundle = it }
    }
}
