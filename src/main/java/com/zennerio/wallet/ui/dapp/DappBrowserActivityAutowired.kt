/*
 * Fills DappBrowserActivity's mBundle with the PARAMETER_BUNDLE extra from its launching intent.
 */
package com.zennerio.wallet.ui.dapp

import android.os.Bundle

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DappBrowserActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as DappBrowserActivity
    // The !! throws when the intent has no such extra.
    substitute.mBundle = substitute.intent.getParcelableExtra<Bundle>("PARAMETER_BUNDLE")!!
  }
}
