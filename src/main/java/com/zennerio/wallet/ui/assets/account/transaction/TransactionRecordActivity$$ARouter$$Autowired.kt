/*
 * Copies the Bundle under PARAMETER_BUNDLE from TransactionRecordActivity's intent into its
 * mBundle field. That field is later handed unchanged to every history page fragment.
 */
package com.zennerio.wallet.ui.assets.account.transaction

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Fills TransactionRecordActivity's router fields from the launching intent.
class `TransactionRecordActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * Casting a non-TransactionRecordActivity target throws. A missing extra leaves mBundle
     * unassigned, so initViewPager would then fail reading it.
     */
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as TransactionRecordActivity
        substitute.intent.getParcelableExtra<Bundle>("PARAMETER_BUNDLE")?.let {
            substitute.mBundle = it
        }
    }
}
