/*
 * Shows voucher tokens in a list where each row can expand an inner list of that token's accounts,
 * so the user can pick which account receives the voucher. Picking an account copies its balance,
 * owner address and name onto the token model, closes the dialog and then passes that token to the
 * callback. State such as isExpand lives on the shared token models, so each rebind redraws a row
 * from them.
 */
package com.zennerio.wallet.dialog

import android.content.Context
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.zennerio.core.base.BaseDialog
import com.zennerio.core.ext.formatAddress
import com.zennerio.core.ext.setVisible
import com.zennerio.core.ext.string
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.model.db.AccountSum
import com.zennerio.model.repsonse.VoucherTokenModel
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.AdapterSelectTokenAccountItemBinding
import com.zennerio.wallet.databinding.AdapterVorcherTokenItemBinding
import com.zennerio.wallet.databinding.DialogSelectRechargeTokenBinding
import java.math.BigInteger

class SelectVoucherReceiveTokenDialog(
    context: Context,
    private var voucherTokenList: List<VoucherTokenModel>,
    private var callback: ((VoucherTokenModel) -> Unit)? = null
) :
    BaseDialog<DialogSelectRechargeTokenBinding>(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_voucher_recharge_token
    }

    override fun setupUI() {
        initToolbar(string(R.string.voucher_select_receivce_account))
        initRv()
    }

    override fun addListener() {
    }

    override fun loadData() {
    }

    private fun initRv() {
        mBinding.rvList.linear().setup {
            addType<VoucherTokenModel>(R.layout.adapter_vorcher_token_item)

            R.id.itemView.onClick {
                val item = getModel<VoucherTokenModel>()

                // Tokens without accounts clear the selection; otherwise toggle the account list
                if (item.accounts.isNullOrEmpty()) {
                    item.tokenBalance = BigInteger.ZERO
                    item.wallet_address = ""
                } else {
                    item.isExpand = !item.isExpand
                    // Rebinding this row reruns onBind, so the arrow icon and the account panel
                    // follow the new isExpand value.
                    notifyItemChanged(modelPosition)
                }
            }

            onBind {
                val item = getModel<VoucherTokenModel>()

                val binding = getBinding<AdapterVorcherTokenItemBinding>()
                // An empty contract address falls back to the chain name looked up by chain_id; if
                // that lookup yields null the text is left blank.
                binding.tvContractAddress.text = if (item.address!!.isEmpty()) {
                    WalletConfigHelper.obtainChainInfoByChainId(item.chain_id)?.name
                } else {
                    item.address?.formatAddress()
                }

                // Reads "+3" for three accounts; the count is hidden when the list is null or
                // empty.
                binding.tvCount.text = "+${item.accounts?.size}"
                binding.tvCount.setVisible(!item.accounts.isNullOrEmpty())

                binding.downIv.setImageResource(
                    if (item.isExpand) R.mipmap.icon_round_small_up
                    else R.mipmap.icon_round_small_down
                )
                binding.downIv.setVisible(item.accounts.orEmpty().isNotEmpty())

                binding.flAccount.setVisible(item.isExpand)
                // The inner list is set up again on every bind, and its click handler writes to
                // the token item captured by this bind.
                binding.recyclerView.linear().setup {
                    addType<AccountSum>(R.layout.adapter_select_token_account_item)

                    R.id.itemView.onClick {
                        val accountSum = getModel<AccountSum>()
                        item.tokenBalance = accountSum.balance
                        item.wallet_address = accountSum.account.ownerAddress
                        item.accountName = accountSum.account.accountName

                        // The callback runs only after the dismissal finishes.
                        dismissWith {
                            callback?.invoke(item)
                        }
                    }
                    onBind {
                        val binding = getBinding<AdapterSelectTokenAccountItemBinding>()
                        // Hides the divider on the last account only: with three accounts,
                        // positions 0 and 1 show it and position 2 does not.
                        binding.view.setVisible(modelPosition != mutable.size - 1)
                    }
                }.models = item.accounts ?: emptyList()

            }
        }.models = voucherTokenList

    }


}
