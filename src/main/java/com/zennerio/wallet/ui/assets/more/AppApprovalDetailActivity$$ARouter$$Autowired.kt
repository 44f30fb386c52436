/*
 * Copies the ApprovalDappGroupModel passed under the "PARAMETER_MODEL" extra into
 * AppApprovalDetailActivity's mApprovalDappGroupModel whenever ARouter injects that activity.
 */
package com.zennerio.wallet.ui.assets.more

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zennerio.model.repsonse.ApprovalDappGroupModel

class `AppApprovalDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // The cast throws ClassCastException for any other target, so this injector serves only
    // AppApprovalDetailActivity.
    val t: AppApprovalDetailActivity = target as AppApprovalDetailActivity
    // Assigns only when the extra is present.
    t.intent.getParcelableExtra<ApprovalDappGroupModel>("PARAMETER_MODEL")?.let { t.mApprovalDappGroupModel = it }
  }
}
