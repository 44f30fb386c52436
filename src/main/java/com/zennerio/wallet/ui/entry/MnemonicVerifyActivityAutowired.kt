/*
 * Copies the "PARAMETER_BUNDLE" parcelable extra from the activity's intent into its mBundle; when
 * the extra is absent, mBundle is left unset.
 */
package com.zennerio.wallet.ui.entry

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter looks this injector up by its class name.
class `MnemonicVerifyActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws if the target is any other type.
    val substitute = target as MnemonicVerifyActivity
    substitute.intent.getParcelableExtra<Bundle>("PARAMETER_BUNDLE")?.let { substitute.mBundle = it }
  }
}
