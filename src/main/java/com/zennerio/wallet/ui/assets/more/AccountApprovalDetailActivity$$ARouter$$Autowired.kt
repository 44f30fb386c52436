/*
 * Fills route parameters into the AccountApprovalDetailActivity passed to inject, after fetching
 * the router's SerializationService; any other target type makes the cast throw
 * ClassCastException.
 */
package com.zennerio.wallet.ui.assets.more

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zennerio.model.repsonse.ApprovalAddressModel

class `AccountApprovalDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val t: AccountApprovalDetailActivity = target as AccountApprovalDetailActivity
    // When the extra is absent, mAddressModel stays unset, so a later read of that lateinit field
    // throws.
    t.intent.getParcelableExtra<ApprovalAddressModel>("PARAMETER_MODEL")?.let { t.mAddressModel = it }
  }
}
