/*
 * Fills EditAddressActivity.mBook from the Book parcelable stored under "PARAMETER_MODEL" in the
 * launching intent when the activity calls routerInject.
 */
package com.zennerio.wallet.ui.setting.book

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zennerio.model.db.Book

// ARouter looks this class up by name when injecting EditAddressActivity
class `EditAddressActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)

        // The cast throws if this is given anything other than that activity.
        val activity = `object` as EditAddressActivity

        // A missing extra leaves mBook null, which opens the screen in add mode.
        activity.mBook = activity.intent.getParcelableExtra<Book>("PARAMETER_MODEL")

    }
}
