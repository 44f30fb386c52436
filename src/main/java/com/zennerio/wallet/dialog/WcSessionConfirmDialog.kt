/*
 * Hosts WcDappDetailFragment inside this dialog to approve or reject a dapp connection. The
 * fragment receives this dialog and the optional account, and it calls onApprove or onReject. Each
 * of those dismisses the dialog and then invokes the matching caller callback.
 */
package com.zennerio.wallet.dialog

import androidx.fragment.app.FragmentActivity
import com.zennerio.core.base.BaseDialog
import com.zennerio.model.db.Account
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.DialogDappConnectConfirmBinding
import com.zennerio.wallet.ui.dapp.WcDappDetailFragment

class WcSessionConfirmDialog @JvmOverloads constructor(
    private val activity: FragmentActivity,
    private var account: Account? = null,
    private var onApprove: ((Account) -> Unit)? = null,
    private var onReject: (() -> Unit)? = null,
) : BaseDialog<DialogDappConnectConfirmBinding>(activity) {

    private lateinit var fragment: WcDappDetailFragment
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_dapp_connect_confirm
    }

    /**
     * Returns the name of the fragment this dialog places into flContainer.
     */
    override fun getInternalFragmentNames(): MutableList<String> {
        return mutableListOf("WcDappDetailFragment")
    }


    override fun setupUI() {
        initToolbar("Wallet Connect")
        fragment = WcDappDetailFragment.newInstance(this, account)
        // commitAllowingStateLoss lets the replace go through even if the activity state is
        // already saved.
        activity.supportFragmentManager.beginTransaction().replace(R.id.flContainer, fragment).commitAllowingStateLoss()

    }

    override fun addListener() {

    }

    override fun loadData() {
    }

    fun onReject() {
        dismissWith {
            onReject?.invoke()
        }
    }


    /**
     * Hands back the account chosen in the fragment, which can differ from the constructor's
     * account.
     */
    fun onApprove(selectAccount: Account) {
        dismissWith {
            onApprove?.invoke(selectAccount)
        }
    }
}
