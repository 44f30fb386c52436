/*
 * Shows the transaction types from a string array as a list, with the row whose index equals the
 * passed type marked selected. Tapping a row flips its flag, closes the dialog and reports that
 * row's index.
 */
package com.zennerio.wallet.dialog

import android.content.Context
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.zennerio.core.base.BaseDialog
import com.zennerio.core.ext.string
import com.zennerio.model.SwapTransactionType
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.DialogSwapTransactionTypeBinding

class SwapTransactionTypeDialog @JvmOverloads constructor(context: Context, private var type: Int = 0, private var callback: ((Int) -> Unit)? = null) :
    BaseDialog<DialogSwapTransactionTypeBinding>(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_swap_transaction_type

    override fun setupUI() {
        initToolbar(string(R.string.swap_select_transaction_type))
        initRv()
    }

    override fun loadData() {
        // Each entry's array index becomes its type value; a type outside the array's range leaves
        // no row selected.
        val arr = context.resources.getStringArray(R.array.swap_tranaction_type)
        val list = arrayListOf<SwapTransactionType>()
        arr.forEachIndexed { index, s ->
            list.add(SwapTransactionType(s, index, type == index))
        }
        mBinding.rvList.setModels(list)
    }

    private fun initRv() {
        mBinding.rvList.linear().setup {
            addType<SwapTransactionType>(R.layout.adapter_select_transaction_type_item)
            onClick(R.id.itemView) {
                val m = getModel<SwapTransactionType>()
                // Only the tapped row is flipped, so tapping the selected row turns it off, yet
                // its index is still reported.
                m.isSelect = !m.isSelect
                notifyItemChanged(modelPosition)

                dismissWith {
                    callback?.let { call -> call(m.type) }
                }
            }
        }
    }

    /**
     * Nothing to register; row clicks are handled in initRv.
     */
    override fun addListener() {

    }
}
