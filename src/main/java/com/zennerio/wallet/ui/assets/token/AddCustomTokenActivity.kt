/*
 * Sets up the custom-token screen: the toolbar gets its title and the paste label is drawn
 * underlined and anti-aliased.
 */
package com.zennerio.wallet.ui.assets.token

import android.graphics.Paint
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.string
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.ActivityAddCustomTokenBinding

/**
 * 添加自定义代币
 */
class AddCustomTokenActivity : BaseActivity<ActivityAddCustomTokenBinding>() {
    override fun setupUI() {
        initToolbar(string(R.string.home_custom_add_token))
        mBinding.tvPaste.apply {
            // Assigning flags replaces every existing paint flag rather than adding one, so
            // anti-aliasing has to be switched back on afterwards.
            paint.flags = Paint.UNDERLINE_TEXT_FLAG;
            paint.isAntiAlias = true;
        }
    }

    override fun addListener() {
        mBinding.rlSelectChain.onClick {

        }
    }

    override fun loadData() {

    }
}
