/*
 * Shows the supported chains in a list and marks the row whose chainId equals selectChainId.
 * Tapping a row dismisses the dialog and hands that chain to callback. setupUI builds the adapter.
 * loadData starts observing chainList before it asks the view model for the list of the given
 * type. onDismiss then drops those observers.
 */
package com.zennerio.wallet.dialog

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.get
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.zennerio.core.base.BaseDialog
import com.zennerio.core.ext.setVisible
import com.zennerio.core.ext.string
import com.zennerio.model.db.SupportedChain
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.AdapterSwitchChainItemBinding
import com.zennerio.wallet.databinding.DialogSwitchChainBinding
import com.zennerio.wallet.viewmodel.ChainViewModel

/**
 * 切换链的弹窗
 * type 传给 [ChainViewModel.obtainChainList] 的链列表类型
 * isNeedAll 是否在顶部加入“全部”
 */
class SwitchChainDialog @JvmOverloads constructor(context: Context, private var type: Int = 1,private var isNeedAll : Boolean = true,private var selectChainId : String = "-1",private var callback: ((SupportedChain) -> Unit)? = null) :
    BaseDialog<DialogSwitchChainBinding>(context) {

    /**
     * The context must be a ViewModelStoreOwner or this cast throws, so the view model is shared
     * with the host screen.
     */
    private val mChainViewModel: ChainViewModel by lazy { ViewModelProvider(context as ViewModelStoreOwner).get() }

    override fun setupUI() {
        initToolbar(string(R.string.home_select_block_chain))
        initRv()
    }

    override fun loadData() {
        mChainViewModel.chainList.observe(this) {
            if (isNeedAll){
                // This changes the emitted list in place, and its "-1" id matches the default
                // selectChainId.
                it.add(0,SupportedChain("-1", -1, name = string(R.string.home_all_chain)))
            }
            mBinding.rvChain.setModels(it)
        }
        // The fetch is requested only once the observer is registered, so its result reaches the
        // list.
        mChainViewModel.obtainChainList(type)
    }

    private fun initRv() {
        mBinding.rvChain.linear().setup {
            addType<SupportedChain> { R.layout.adapter_switch_chain_item }
            onClick(R.id.itemView) {
                dismissWith {
                    // The callback is given to dismissWith rather than called directly.
                    callback?.invoke(getModel<SupportedChain>())
                }
            }

            onBind {
                val binding = this.getBinding<AdapterSwitchChainItemBinding>()
                binding.apply {
                    // With the default "-1", only the prepended all-chains row shows the check.
                    ivSelect.setVisible(getModel<SupportedChain>().chainId == selectChainId)
                }
            }
        }
    }

    override fun addListener() {

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_switch_chain
    }

    override fun onDismiss() {
        super.onDismiss()
        // The host-scoped LiveData would otherwise keep this dialog registered as an observer
        // after it closes.
        mChainViewModel.chainList.removeObservers(this)
    }
}
