/*
 * Copies the Bundle in the "PARAMETER_BUNDLE" intent extra into WalletImportActivity.mBundle when
 * routerInject runs; if the extra is absent, mBundle stays unset and reading it throws.
 */
package com.zennerio.wallet.ui.entry

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `WalletImportActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Throws ClassCastException for any other target class.
    val substitute = target as WalletImportActivity
    substitute.getIntent().getParcelableExtra<Bundle>("PARAMETER_BUNDLE")?.let { substitute.mBundle = it }
  }
}
