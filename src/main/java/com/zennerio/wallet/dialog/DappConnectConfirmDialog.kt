/*
 * Hosts a DappDetailFragment inside the dialog's flContainer so the user can confirm a DApp
 * connection. setupUI builds the fragment from the given bundle and a reference to this dialog.
 * The scrollable-view lookup is handed to that fragment.
 */
package com.zennerio.wallet.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zennerio.core.base.BaseDialog
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.DialogDappConnectConfirmBinding
import com.zennerio.wallet.ui.dapp.DappDetailFragment

class DappConnectConfirmDialog(
    activity: FragmentActivity,
    private var bundle: Bundle,
    private var callback: (() -> Unit)? = null
) : BaseDialog<DialogDappConnectConfirmBinding>(activity) {
    private var fragmentActivity: FragmentActivity = activity
    private lateinit var fragment: DappDetailFragment

    override fun setupUI() {
        initToolbar("")
        // commitAllowingStateLoss avoids an exception when the activity state is already saved, at
        // the risk of the transaction being lost.
        fragment = DappDetailFragment.newInstance(bundle, this)
        fragmentActivity.supportFragmentManager.beginTransaction()
            .replace(R.id.flContainer, fragment).commitAllowingStateLoss()
    }

    override fun loadData() {

    }

    override fun addListener() {

    }

    /**
     * Valid only after setupUI has run, because fragment is lateinit and throws if it is read
     * earlier.
     */
    override fun getScrollableView(): View? {
        return fragment.getScrollableView();
    }

    override fun getInternalFragmentNames(): List<String> {
        return mutableListOf("DappDetailFragment")
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_dapp_connect_confirm
    }

}
