/*
 * Copies the routed PARAMETER_CUSTOM string from the launching intent's extras into
 * UserGuideSearchActivity's keyword field when ARouter injection runs.
 */
package com.zennerio.wallet.ui.setting.guide

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * This is generated code. Do not modify!
 */
class `UserGuideSearchActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws if inject receives anything other than a UserGuideSearchActivity.
    val substitute = target as UserGuideSearchActivity
    // Both the getString default and the elvis fall back to the current keyword, so a missing
    // bundle or key leaves it unchanged.
    substitute. keyword = substitute.intent.extras?.getString("PARAMETER_CUSTOM", substitute. keyword)?:substitute. keyword
  }

}
