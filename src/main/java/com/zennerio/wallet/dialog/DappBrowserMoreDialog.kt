/*
 * Shows a DApp's name, URL and rounded icon with a row of actions. Each action dismisses the sheet
 * and reports a fixed index to the callback. The collect icon reflects isCollect. Cancel just
 * dismisses, with no callback.
 */
package com.zennerio.wallet.dialog

import android.content.Context
import com.zennerio.core.adapter.setRoundImage
import com.zennerio.core.base.BaseDialog
import com.zennerio.core.ext.drawable
import com.zennerio.core.ext.onClick
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.DialogDappBrowserMoreBinding

class DappBrowserMoreDialog(
    context: Context,
    private var dappName: String,
    private var dappIcon: String,
    private var dappUrl: String,
    private var isCollect: Boolean = false,
    private var callback: ((pos: Int) -> Unit)? = null,
) : BaseDialog<DialogDappBrowserMoreBinding>(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_dapp_browser_more

    override fun setupUI() {
        mBinding.tvDappName.text = dappName
        mBinding.tvDappUrl.text = dappUrl
        mBinding.ivDappLogo.setRoundImage(dappIcon, 12)
        // Only the top icon changes with isCollect; the label and the callback index stay the
        // same.
        if (isCollect) {
            mBinding.tvCollect.helper.setIconNormalTop(drawable(R.mipmap.icon_dapp_collect))
        } else {
            mBinding.tvCollect.helper.setIconNormalTop(drawable(R.mipmap.icon_dapp_uncollect))
        }
    }

    override fun loadData() {

    }

    override fun addListener() {
        // Indices run 0 to 6 in this order: collect, copy, refresh, change wallet, approval, clear
        // cache, setting. Callers must match these numbers.
        mBinding.tvCollect.onClick {
            dismissWith {
                callback?.invoke(0)
            }
        }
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
        mBinding.tvChangeWallet.onClick {
            dismissWith {
                callback?.invoke(3)
            }
        }
        mBinding.tvApproval.onClick {
            dismissWith {
                callback?.invoke(4)
            }
        }
        mBinding.tvClearCache.onClick {
            dismissWith {
                callback?.invoke(5)
            }
        }
        mBinding.tvSetting.onClick {
            dismissWith {
                callback?.invoke(6)
            }
        }
        // Cancel is the only action that dismisses without invoking the callback.
        mBinding.tvCancel.onClick {
            dismiss()
        }
    }
}
