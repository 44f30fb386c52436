/*
 * When inject is called, copies the Bundle from the intent's PARAMETER_BUNDLE extra into
 * MnemonicBackupActivity.mBundle. The target must be that activity, otherwise the cast throws
 * ClassCastException.
 */
package com.zennerio.wallet.ui.entry

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MnemonicBackupActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MnemonicBackupActivity
        // If the extra is absent, mBundle is left unassigned rather than set to an empty bundle.
        substitute.intent.getParcelableExtra<Bundle>("PARAMETER_BUNDLE")?.let { substitute.mBundle = it }
    }
}
