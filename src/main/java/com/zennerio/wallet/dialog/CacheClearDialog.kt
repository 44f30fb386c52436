/*
 * Centered popup that shows its layout with no controls and dismisses itself 700 milliseconds
 * after being created.
 */
package com.zennerio.wallet.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.zennerio.wallet.R

/*
    *@desc 清除缓存
*/
class CacheClearDialog(context: Context) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()

        delayDismiss(700)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_cache_clear
    }
}
