/*
 * Shows a menu of wallet features. Clicking any row closes the dialog through dismissWith, and
 * that block sends the hosting Activity to the screen at the row's path. The dialog keeps no state
 * and loads no data, so all its work is in addListener.
 */
package com.zennerio.wallet.dialog

import android.app.Activity
import android.content.Context
import com.zennerio.core.base.BaseDialog
import com.zennerio.core.ext.navigation
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.string
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.DialogMoreBinding

class MoreDialog(context: Context, private var callback: (() -> Unit)? = null) : BaseDialog<DialogMoreBinding>(context) {
    override fun getImplLayoutId() = R.layout.dialog_more

    override fun setupUI() {
        initToolbar(string(R.string.more))
    }

    override fun addListener() {
        mBinding.run {
            // Every row follows this same pattern, with navigation run inside the dismissWith
            // block. Because of the cast, the dialog must be built with an Activity context, or
            // any click throws ClassCastException.
            rlAuthManager.onClick {
                dismissWith {
                    (context as Activity).navigation("/home/ApprovalManagerActivity")
                }
            }
            rlNewbieGuide.onClick {
                dismissWith {
                    (context as Activity).navigation("/setting/UserGuideActivity")
                }
            }
            rlGasPool.onClick {
                dismissWith {
                    (context as Activity).navigation("/setting/GasPoolHomeActivity")
                }
            }
            rlConnectManager.onClick {
                dismissWith {
                    (context as Activity).navigation("/home/WalletConnectManagerActivity")
                }
            }
            rlVoucher.onClick {
                dismissWith {
                    (context as Activity).navigation("/home/VoucherActivity")
                }
            }
        }
    }

    /**
     * Nothing to fetch, because every row only navigates.
     */
    override fun loadData() {

    }
}
