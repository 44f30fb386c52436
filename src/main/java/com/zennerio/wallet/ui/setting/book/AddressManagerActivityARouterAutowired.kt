/*
 * Copies the PARAMETER_TYPE launch extra into AddressManagerActivity.mChainId during router
 * injection.
 */
package com.zennerio.wallet.ui.setting.book

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AddressManagerActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as AddressManagerActivity
    // If the key is absent or the extras bundle is null, the field keeps its current value, empty
    // by default.
    substitute.mChainId = substitute.intent.extras?.getString("PARAMETER_TYPE", substitute.mChainId)
        ?:substitute.mChainId
  }
}
