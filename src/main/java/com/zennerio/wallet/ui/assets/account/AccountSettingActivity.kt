/*
 * Shows settings for one chain account passed in through the router and lets the user export its
 * private key or delete it, each behind a wallet-password dialog. setupUI injects the routed
 * AccountSum and fills the name and derivation label from it. loadData observes the view model and
 * requests the accounts that share this account's chain id and contract address. When that list
 * holds exactly one account, the delete row is hidden. When loadState emits, a delete event is
 * posted, navigation returns to the chain account list, and this screen closes.
 */
package com.zennerio.wallet.ui.assets.account

import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.zennerio.core.adapter.BindingAdapter
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.ext.eventPost
import com.zennerio.core.ext.gone
import com.zennerio.core.ext.navigationWithBundle
import com.zennerio.core.ext.navigationWithTop
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.routerInject
import com.zennerio.core.ext.string
import com.zennerio.core.ext.toHex
import com.zennerio.core.helper.WalletManagerHelper
import com.zennerio.model.db.AccountSum
import com.zennerio.model.event.DeleteAccountEvent
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.ActivityAccountSettingBinding
import com.zennerio.wallet.utils.DialogUtils
import com.zennerio.wallet.viewmodel.AccountViewModel

/**
 * 账户设置
 */
class AccountSettingActivity : BaseActivity<ActivityAccountSettingBinding>() {

    /**
     * Filled by routerInject at the start of setupUI; because it is lateinit, reading it before
     * then throws.
     */
    @Autowired(name = "PARAMETER_MODEL")
    lateinit var mAccountSum: AccountSum

    private val mAccountViewModel: AccountViewModel by viewModels()

    override fun setupUI() {
        routerInject()

        initToolbar(string(R.string.account_set))

        mBinding.tvAccountName.text = mAccountSum.account.accountName
        BindingAdapter.setDerivationName(mBinding.tvAccountType, mAccountSum.account.chainIndex, true)
    }

    override fun loadData() {

        // A size of 1 means this is the only account for the chain and contract, so deletion is
        // hidden; no other size shows the row again.
        mAccountViewModel.accountSumList.observe(this@AccountSettingActivity) {
            if (it.size == 1) {
                mBinding.llDelete.gone()
                mBinding.lastView.gone()
            }
        }

        // Every emitted value is handled the same way, as a completed deletion.
        mAccountViewModel.loadState.observe(this@AccountSettingActivity) {
            eventPost(DeleteAccountEvent())
            navigationWithTop("/home/ChainAccountListActivity")
            finish()
        }

        // A null contract address is sent as an empty string.
        mAccountViewModel.obtainAccountListByChainIdAndContractAddress(
            mAccountSum.account.chainId,
            mAccountSum.contractAddress.orEmpty()
        )

    }

    override fun addListener() {

        //导出私钥
        mBinding.rlExport.onClick {
            // The entered password and the account id are used to obtain the key bytes, which are
            // hex-encoded and passed with the chain index to PrivateKeyActivity.
            DialogUtils.showWalletPwdDialog(this, { password ->
                val privateKey = WalletManagerHelper.obtainPrivateKey(
                    mAccountSum.account.id,
                    password
                ).data().toHex()

                val bundle = Bundle()
                bundle.putInt("PARAMETER_CHAININDEX", mAccountSum.account.chainIndex)
                bundle.putString("PARAMETER_PRIVATE_KEY", privateKey)
                navigationWithBundle(
                    "/home/PrivateKeyActivity",
                    bundle
                )
            })
        }

        //删除账户
        mBinding.llDelete.onClick {
            DialogUtils.showDeleteDialog(
                this,
                string(R.string.dialog_delete_account_title),
                string(R.string.dialog_delete_account_content1),
                string(R.string.dialog_delete_account_content2)
            ) {
                // Deletion is keyed by account id alone; the password value from the dialog is not
                // passed to deleteAccount.
                DialogUtils.showWalletPwdDialog(this, { _ ->
                    mAccountViewModel.deleteAccount(mAccountSum.account.id)
                })
            }
        }

    }

}
