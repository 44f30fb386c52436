/*
 * Shows the user's wallets in a reorderable list and keeps it in sync with the view model and with
 * incoming events. Dragging a row writes the new order back through the view model, and the edit
 * icon opens the wallet info screen with that row's wallet. The row whose id matches the current
 * wallet id from WalletConfigHelper is highlighted. The list is filled by observing walletList.
 * Message events either patch a single row's logo or reload the whole list.
 */
package com.zennerio.wallet.ui.assets.wallet

import androidx.activity.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import com.drake.brv.BindingAdapter
import com.drake.brv.listener.DefaultItemTouchCallback
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.ext.color
import com.zennerio.core.ext.formatWithTrailingZeros
import com.zennerio.core.ext.navigationWithModel
import com.zennerio.core.ext.string
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.model.db.Wallet
import com.zennerio.model.event.DeleteWalletEvent
import com.zennerio.model.event.MessageEvent
import com.zennerio.model.event.RefreshWalletEvent
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.ActivityWalletManagerBinding
import com.zennerio.wallet.databinding.AdapterWalletManagerItemBinding
import com.zennerio.wallet.viewmodel.WalletViewModel

class WalletManagerActivity : BaseActivity<ActivityWalletManagerBinding>() {

    override fun isRegisterEvent(): Boolean = true

    val mWalletViewModel: WalletViewModel by viewModels()

    override fun setupUI() {
        initToolbar(string(R.string.wallet_manager))
        initRv()
    }

    private fun initRv() {
        mBinding.recyclerView.linear().setup {
            addType<Wallet> { R.layout.adapter_wallet_manager_item }
            setItemTouchHelper(ItemTouchHelper(object : DefaultItemTouchCallback() {
                override fun onDrag(source: BindingAdapter.BindingViewHolder, target: BindingAdapter.BindingViewHolder) {
                    // The new order is read from the adapter's mutable list after the superclass
                    // handles the drag. For example, moving the third of three wallets to the top
                    // gives it sort 0 and shifts the other two to 1 and 2. The cast to Wallet
                    // holds because Wallet is the only registered item type.
                    super.onDrag(source, target)
                    // Store the new order by giving every wallet its current position
                    mWalletViewModel.updateWalletList(this@setup.mutable.mapIndexed { index, any -> (any as Wallet).copy(sort = index) })
                }
            }))
            onClick(R.id.iv_edit) {
                navigationWithModel("/home/WalletInfoActivity", getModel())
            }
            onBind {
                getBinding<AdapterWalletManagerItemBinding>().apply {
                    tvWalletAssets.text = getModel<Wallet>().walletTotalValue.formatWithTrailingZeros(false)
                    // Rows are recycled, so every non-current row must be reset to transparent;
                    // otherwise a reused view would keep the highlight.
                    if (getModel<Wallet>().id == WalletConfigHelper.obtainWalletId()) {
                        itemView.setBackgroundColor(color(com.zennerio.core.R.color.bg_color7))
                    } else {
                        itemView.setBackgroundColor(color(android.R.color.transparent))
                    }
                }
            }
        }
    }

    override fun addListener() {

    }

    override fun loadData() {
        // The observer is registered before the load is triggered, and each emission replaces the
        // adapter's models.
        mWalletViewModel.walletList.observe(this) {
            mBinding.recyclerView.setModels(it)
        }
        mWalletViewModel.obtainSumWalletList()
    }

    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        when (event) {
            is RefreshWalletEvent -> {
                // The result is -1 when the wallet is not in the list, and such an event is
                // ignored.
                val modelIndex = mBinding.recyclerView.bindingAdapter.mutable.indexOfFirst {
                    (it as Wallet).id == event.wallet.id
                }
                if (modelIndex != -1) {
                    (mBinding.recyclerView.bindingAdapter.mutable[modelIndex] as Wallet).logo = event.wallet.logo
                    mBinding.recyclerView.bindingAdapter.notifyItemChanged(modelIndex)
                }
            }

            is DeleteWalletEvent -> {
                // A deletion reloads the whole list, which reaches the adapter through the
                // observer set up in loadData.
                mWalletViewModel.obtainWalletList()
            }
        }
    }
}
