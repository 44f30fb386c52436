/*
 * Shows a web page's title and URL and reports the chosen action to the caller as a code: 1 copy,
 * 2 refresh, 3 clear cache.
 */
package com.zennerio.wallet.dialog

import android.content.Context
import com.zennerio.core.base.BaseDialog
import com.zennerio.core.ext.onClick
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.DialogAppWebMoreBinding

class AppWebMoreDialog(
    context: Context,
    private var webTitle: String,
    private var webUrl: String,
    private var callback:((Int)-> Unit)? = null
): BaseDialog<DialogAppWebMoreBinding>(context) {

    override fun setupUI() {
        mBinding.tvWebTitle.text = webTitle
        mBinding.tvWebUrl.text = webUrl
    }

    override fun addListener() {
        mBinding.tvCopy.onClick {
            dismissWith {
                callback?.invoke(1)
            }
        }
        mBinding.tvRefresh.onClick {
            dismissWith {
                callback?.invoke(2)
            }
        }
        mBinding.tvClearCache.onClick {
            dismissWith {
                callback?.invoke(3)
            }
        }
        // Cancel closes without invoking the callback; with a null callback the other options also
        // only close the dialog.
        mBinding.tvCancel.onClick {
            dismiss()
        }
    }

    override fun loadData() {
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_app_web_more
}
