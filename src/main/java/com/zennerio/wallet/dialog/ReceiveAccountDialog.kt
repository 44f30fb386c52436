/*
 * Shows the receive screen as a dialog listing the wallet's accounts grouped by chain. When a
 * token is passed, it lists only accounts on that token's chain. AccountViewModel's accountList is
 * regrouped on every emission and fed to an outer list of AccountGroup rows. Each group row holds
 * an inner list of Account rows that shows every account when expanded and only the first when
 * collapsed. Copy feedback uses one IntervalHelper per account id, kept in timerMap for the
 * dialog's lifetime. Tapping a QR icon or a single-account row opens the QR dialog for that
 * account.
 */
package com.zennerio.wallet.dialog

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.hjq.shape.drawable.ShapeGradientOrientation
import com.zennerio.core.R as CoreR
import com.zennerio.core.adapter.setChainLogo
import com.zennerio.core.adapter.setTokenLogo
import com.zennerio.core.base.BaseDialog
import com.zennerio.core.ext.color
import com.zennerio.core.ext.copy
import com.zennerio.core.ext.formatAddress
import com.zennerio.core.ext.gone
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.setVisible
import com.zennerio.core.ext.string
import com.zennerio.core.helper.IntervalHelper
import com.zennerio.model.db.Account
import com.zennerio.model.db.AccountGroup
import com.zennerio.model.db.Token
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.AdapterReceiveAccountChildItemBinding
import com.zennerio.wallet.databinding.AdapterReceiveAccountParentItemBinding
import com.zennerio.wallet.databinding.DialogReceiveAccountBinding
import com.zennerio.wallet.utils.DialogUtils
import com.zennerio.wallet.viewmodel.AccountViewModel
import java.util.concurrent.TimeUnit

/**
 * 收款账户页
 */
class ReceiveAccountDialog(
    context: Context,
    private var mToken: Token? = null,
    private var callback: (() -> Unit)? = null
) : BaseDialog<DialogReceiveAccountBinding>(context) {

    /**
     * Resolved lazily from the dialog's context, so the context must be a ViewModelStoreOwner or
     * the cast throws ClassCastException on first use.
     */
    private val mAccountViewModel: AccountViewModel by lazy {
        ViewModelProvider(context as ViewModelStoreOwner).get(AccountViewModel::class.java)
    }

    /**
     * Copy-feedback timers keyed by account id, so repeated copies of one account reuse the same
     * helper instead of stacking new ones.
     */
    private val timerMap = LinkedHashMap<String, IntervalHelper>()
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_receive_account
    }

    override fun setupUI() {
        // Sets the toolbar title, passes the recycler view to requestInterceptDragEvent, then
        // configures the adapters, which must exist before loadData pushes models.
        initToolbar(string(R.string.receive))
        requestInterceptDragEvent(mBinding.recyclerView)
        initRv()
    }

    override fun addListener() {

    }

    override fun loadData() {
        // Each emission rebuilds the groups by chainId in order of first appearance. For chain ids
        // [1, 1, 56] this gives a group for 1 with two accounts and a group for 56 with one. The
        // third argument is true only when a token was given.
        mAccountViewModel.accountList.observe(this) {
            mBinding.recyclerView.setModels(it.groupBy {
                it.chainId
            }.map {
                AccountGroup(
                    it.key,
                    it.value.toMutableList(),
                    mToken != null
                )
            })
        }
        // The observer is registered first, so results from either query reach the list.
        if (mToken == null) {
            mAccountViewModel.obtainAccountListByWalletId()
        } else {
            mAccountViewModel.obtainAccountListByChainId(mToken!!.chainId)
        }

    }

    /**
     * Configures the outer list of AccountGroup rows. Every parent bind also reconfigures that
     * row's inner account list.
     */
    private fun initRv() {
        mBinding.recyclerView.linear().divider {
            setDivider(12, true)
            setEndVisible(true)
        }.setup {
            addType<AccountGroup>(R.layout.adapter_receive_account_parent_item)
            onBind {
                val item = getModel<AccountGroup>(modelPosition)
                val binding = getBinding<AdapterReceiveAccountParentItemBinding>()
                val rvAccount = binding.rvAccount
                // Expanded and collapsed groups differ only in stroke and fill colors. Both
                // gradient colors are the same in each branch, so the stroke draws as one color.
                if (item.isExpand) {
                    binding.itemView.shapeDrawableBuilder.apply {
                        strokeGradientOrientation = ShapeGradientOrientation.TOP_RIGHT_TO_BOTTOM_LEFT
                        strokeGradientColors = intArrayOf(
                            color(CoreR.color.theme_color),
                            color(CoreR.color.theme_color)
                        )
                        setSolidColor(color(CoreR.color.app_bg_color))
                    }.intoBackground()
                } else {
                    binding.itemView.shapeDrawableBuilder.apply {
                        strokeGradientOrientation = ShapeGradientOrientation.TOP_RIGHT_TO_BOTTOM_LEFT
                        strokeGradientColors = intArrayOf(
                            color(CoreR.color.bg_color5),
                            color(CoreR.color.bg_color5)
                        )
                        setSolidColor(color(CoreR.color.bg_color1))
                    }.intoBackground()
                }
                rvAccount.linear().divider {
                    setDrawable(R.drawable.shape_divider_line)
                    setEndVisible(false)
                }.setup {
                    addType<Account>(R.layout.adapter_receive_account_child_item)
                    // Handles the copy and QR icons inside each account row. currentModel is the
                    // account of the tapped row.
                    onClick(R.id.iv_copy, R.id.iv_qrcode) {
                        val currentModel = getModel<Account>()
                        when (it) {
                            R.id.iv_copy -> {
                                copy(currentModel.ownerAddress, false)
                                // A timer is created the first time an account is copied and
                                // stored under its id. Later copies fetch the stored one.
                                var timer = timerMap[currentModel.id]
                                if (timer == null) {
                                    timer = IntervalHelper(1, 1, TimeUnit.SECONDS, 0).apply {
                                        timerMap[currentModel.id] = this
                                    }
                                } else {
                                    timer = timerMap[getModel<Account>().id]
                                }
                                // The helper is reset before start so a repeat tap restarts the
                                // feedback. Until finish runs, the address text reads "copied" in
                                // green, then the formatted address and sub color come back. life
                                // ties the helper to the dialog.
                                timer?.reset(true)
                                timer?.subscribe {
                                    getBinding<AdapterReceiveAccountChildItemBinding>().tvAccountAddress.setTextColor(color(CoreR.color.green_color))
                                    getBinding<AdapterReceiveAccountChildItemBinding>().tvAccountAddress.text = string(CoreR.string.copied)
                                }?.finish {
                                    getBinding<AdapterReceiveAccountChildItemBinding>().tvAccountAddress.text =
                                        currentModel.ownerAddress.formatAddress()
                                    getBinding<AdapterReceiveAccountChildItemBinding>().tvAccountAddress.setTextColor(
                                        color(CoreR.color.sub_color)
                                    )
                                }?.life(this@ReceiveAccountDialog)?.start()


                            }

                            R.id.iv_qrcode -> {
                                // Writes the chosen address into the passed token object before
                                // opening the QR dialog. When no token was given, nothing is
                                // written.
                                mToken?.ownerAddress = currentModel.ownerAddress
                                DialogUtils.showReceiveQRCodeDialog(context, mToken, currentModel) {

                                }
                            }
                        }

                    }
                    onBind {
                        val accountModel = getModel<Account>()
                        val binding = getBinding<AdapterReceiveAccountChildItemBinding>()
                        // The chain background image shows only while the group is collapsed.
                        binding.ivChainBg.setVisible(!item.isExpand)
                        // With a token, the first logo is the token and the second is the chain.
                        // Without one, only the chain logo shows.
                        binding.ivLogo2.setVisible(mToken != null)
                        if (mToken == null) {
                            binding.ivLogo1.setChainLogo(accountModel.chainIndex)
                        } else {
                            binding.ivLogo1.setTokenLogo(mToken!!.logoUrl, mToken!!.symbol)
                        }
                        binding.ivLogo2.setChainLogo(accountModel.chainIndex)
                        // Only the first row of a group carries the arrow. It is visible just when
                        // the group has more than one account and points up while expanded.
                        if (modelPosition == 0) {
                            binding.downIv.setVisible(item.accountList.size > 1)
                            binding.downIv.setImageResource(if (item.isExpand) R.mipmap.icon_up_arrow else R.mipmap.icon_down_arrow)
                        } else {
                            binding.downIv.gone()
                        }
                        binding.tvAccountAddress.text = accountModel.ownerAddress.formatAddress()
                        binding.itemChildView.onClick {
                            // In a multi-account group, tapping any row toggles expansion and
                            // refreshes the whole outer list. That rebinds the group and swaps its
                            // inner models between the full list and the first account. A
                            // single-account row opens the QR dialog instead.
                            if (item.accountList.size > 1) {
                                item.isExpand = !item.isExpand
                                mBinding.recyclerView.bindingAdapter.notifyDataSetChanged()
                            } else {
                                mToken?.ownerAddress = accountModel.ownerAddress
                                DialogUtils.showReceiveQRCodeDialog(
                                    context,
                                    mToken,
                                    accountModel
                                ) {

                                }
                            }
                        }
                    }
                }
                // Collapsed groups show only their first account
                (rvAccount.adapter as BindingAdapter).models =
                    if (item.isExpand) item.accountList else listOf(item.accountList.first())
            }
        }

    }
}
