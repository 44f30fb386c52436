/*
 * Fills the activity's model field from the launching intent's parcelable extra stored under
 * "PARAMETER_MODEL". The field becomes null when that extra is absent.
 */
package com.zennerio.wallet.ui.setting.guide

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zennerio.model.repsonse.UserGuideCategoryModel

class `UserGuideDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast throws ClassCastException unless the target is a UserGuideDetailActivity.
        val substitute = `object` as UserGuideDetailActivity
        substitute.model = substitute.intent.getParcelableExtra<UserGuideCategoryModel>("PARAMETER_MODEL")
    }
}
