/*
 * Copies the routed UserGuideModel from the launching intent into UserGuideCategoryActivity.model
 * when ARouter calls inject.
 */
package com.zennerio.wallet.ui.setting.guide

import android.os.Parcelable
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zennerio.model.repsonse.UserGuideModel

// ARouter resolves this injector by name from the activity's class name
class `UserGuideCategoryActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = `object` as UserGuideCategoryActivity
        // A missing PARAMETER_MODEL extra leaves model null, and an extra of another Parcelable
        // type makes the cast throw ClassCastException.
        substitute.model = substitute.intent.getParcelableExtra<Parcelable>("PARAMETER_MODEL") as UserGuideModel?
    }
}
