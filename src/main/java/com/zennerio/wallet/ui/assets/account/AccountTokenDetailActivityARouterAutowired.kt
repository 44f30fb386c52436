/*
 * Fills the activity's mToken from the Token parcelable stored under PARAMETER_MODEL in its
 * launching intent.
 */
package com.zennerio.wallet.ui.assets.account

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zennerio.model.db.Token

public class `AccountTokenDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  public override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as AccountTokenDetailActivity
    // Without that extra, mToken is left unassigned, and the later reads in setupUI throw.
    substitute.intent.getParcelableExtra<Token>("PARAMETER_MODEL")?.let { substitute.mToken = it }
  }
}
