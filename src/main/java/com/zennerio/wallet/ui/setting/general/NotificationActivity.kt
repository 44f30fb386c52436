/*
 * Shows a screen titled with the notification setting string, with no listeners and no data
 * loading.
 */
package com.zennerio.wallet.ui.setting.general

import com.zennerio.core.base.BaseActivity
import com.zennerio.core.ext.string
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.ActivityNotificationBinding

class NotificationActivity : BaseActivity<ActivityNotificationBinding>() {
    override fun setupUI() {
        initToolbar(string(R.string.setting_notification))
    }

    override fun addListener() {
    }

    override fun loadData() {
    }
}
