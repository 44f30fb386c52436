/*
 * Shows one token of an account: its balance and fiat value, its chain or contract address, and
 * its transaction records grouped into an outer list with a nested list per group. setupUI must
 * run first because it injects mToken, and every other step reads that field. loadData then wires
 * the data flow. While the screen is STARTED, each global balance update reloads the token from
 * the database and asks for the first page of records. The token observer replaces mToken and
 * redraws the balance, and the record observer fills the list. Pull-to-refresh does the same
 * reload, with a balance fetch for this token alone.
 */
package com.zennerio.wallet.ui.assets.account

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.drake.brv.utils.*
import com.zennerio.core.adapter.BindingAdapter
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.ext.*
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.core.helper.WalletManagerHelper
import com.zennerio.model.db.GroupTransactionRecord
import com.zennerio.model.db.SupportedChain
import com.zennerio.model.db.Token
import com.zennerio.model.db.TransactionRecord
import com.zennerio.model.db.Wallet
import com.zennerio.model.event.SwithSwapTabEvent
import com.zennerio.wallet.R
import com.zennerio.wallet.WalletApp
import com.zennerio.wallet.databinding.ActivityAccountTokenDetailBinding
import com.zennerio.wallet.databinding.AdapterRecentTransactionRecordChildItemBinding
import com.zennerio.wallet.databinding.AdapterRecentTransactionRecordGroupItemBinding
import com.zennerio.wallet.utils.DialogUtils
import com.zennerio.wallet.viewmodel.TokenViewModel
import com.zennerio.wallet.viewmodel.TransacionRecordViewModel
import com.zennerio.wallet.viewmodel.WalletViewModel
import java.math.BigInteger
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * @Desc: 个人账户-代币详情
 */
class AccountTokenDetailActivity : BaseActivity<ActivityAccountTokenDetailBinding>() {

    /**
     * Its groupTransactionList LiveData is the only source of rows for rvRecord.
     */
    private val mTransacionRecordViewModel: TransacionRecordViewModel by viewModels()
    /**
     * Shared view model held by the application object; its alltokenBalanceUpdate flow triggers
     * the reload in loadData.
     */
    private val mGlobalViewModel by lazy { WalletApp.getInstance(this).globalViewModel }
    private val mTokenViewModel: TokenViewModel by viewModels()
    private val mWalletViewModel: WalletViewModel by viewModels()

    /**
     * Stays null until the wallet LiveData emits; the receive button treats a null wallet the same
     * as one that is not backed up.
     */
    private var mWallet: Wallet? = null

    /**
     * A lateinit field set from the PARAMETER_MODEL intent extra during routerInject, and replaced
     * on each token LiveData emission; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mToken: Token

    /**
     * Looked up from mToken.chainId; it supplies the chain name, the logo index and the explorer
     * URL parts used by ivRight.
     */
    private var mChainModel: SupportedChain? = null

    override fun isToolbarEnabled() = false

    override fun getStatusBarColor() = android.R.color.transparent

    override fun setupUI() {
        routerInject()
        initToolbar(mToken.symbol.formatSymbol())
        initImmersionBar(mBinding.toolbar)

        initRv()

        // The !! throws if the chain id has no entry in the chain config.
        mChainModel = WalletConfigHelper.obtainChainInfoByChainId(mToken.chainId)!!

        // A token with a contract shows its formatted address. A native coin, with a null or empty
        // contract, shows the chain name and hides ivRight, so the explorer link is reachable only
        // for contract tokens.
        if(!mToken.contractAddress.isNullOrEmpty()) {
            mBinding.tvContractAddress.text = mToken.contractAddress?.formatAddress()
        } else {
            mBinding.tvContractAddress.text = mChainModel?.name
            mBinding.ivRight.gone()
        }
        mBinding.ivChainLogo.loadChainLogo(chainIndex = mChainModel?.chainIndex!!)
        mBinding.ivTokenLogo.loadTokenLogo(mToken.logoUrl, mToken.symbol)

        formatBalance()
    }

    /**
     * Runs at setup and after each token reload, so both the amount text and the fiat text follow
     * the current mToken.
     */
    private fun formatBalance() {
        mBinding.tvTokenBalance.text = mToken.balance.toBalance(mToken.decimals)
        BindingAdapter.formartCoinTotalValue(mBinding.tvTokenBalanceUsd, true, mToken.chainIndex, mToken.contractAddress.orEmpty(), mToken.balance, mToken.decimals)
    }

    /**
     * Each outer row binds one GroupTransactionRecord. Its inner RecyclerView is set up again on
     * every outer bind and given that group's records.
     */
    private fun initRv() {
        mBinding.rvRecord.linear().setup {
            addType<GroupTransactionRecord>(R.layout.adapter_recent_transaction_record_group_item)
            onBind {
                val model = getModel<GroupTransactionRecord>()
                val groupBinding = getBinding<AdapterRecentTransactionRecordGroupItemBinding>()
                groupBinding.rvMonthRecord.linear().setup {
                    //1.交易
                    addType<TransactionRecord>(R.layout.adapter_recent_transaction_record_child_item)

                    // The sign is "-" when from_address equals the owner address, ignoring case,
                    // and "+" otherwise; the detail dialog receives it as the mark.
                    onClick(R.id.itemView) {
                        val transactionRecord = getModel<TransactionRecord>()
                        val sign = if(transactionRecord.from_address.equals(mToken.ownerAddress, true)) "-" else "+"
                        DialogUtils.showTransactionDetailDialog(this@AccountTokenDetailActivity, mark = sign, transactionRecord = transactionRecord)

                    }

                    onBind {
                        val model = getModel<TransactionRecord>()
                        val itemBinding = getBinding<AdapterRecentTransactionRecordChildItemBinding>()

                        // Hides the divider on a group's last row: with 3 records, positions 0 and
                        // 1 show it and position 2 does not.
                        itemBinding.view.setVisible(modelPosition != mutable.size - 1)
                        itemBinding.tvTime.text = model.timestamp.formatTimeByHHmm()
                        // Reset on every bind, because a recycled row may still carry the red
                        // colour of an earlier failed record.
                        itemBinding.tvStatus.setTextColor(color(com.zennerio.core.R.color.sub_color))
                        var transType: String
                        var amount: String

                        // Approval records: a value above zero means an approval was granted, and
                        // zero or less means it was cancelled. model.value must be a base-10
                        // integer string, or BigInteger throws NumberFormatException.
                        if(model.method.lowercase() == ("approval").lowercase()) { //授权
                            itemBinding.ivType.setImageResource(R.mipmap.icon_trans_approve_type)
                            if(BigInteger(model.value).compareTo(BigInteger.ZERO) > 0) {
                                transType = string(R.string.approval)
                            } else {
                                transType = string(R.string.cancel_approval)
                            }
                            // Approval rows show only the token symbol as the amount, with no
                            // number.
                            itemBinding.tvToAddress.text = "To:" + model.to_address.formatAddress()
                            itemBinding.tvAmount.text = mToken.symbol.formatSymbol()

                            // Status is split three ways: "pending" is orange, "success" is green,
                            // and any other string counts as failed, with red amount and status.
                            if(model.status == "pending") {
                                if(BigInteger(model.value).compareTo(BigInteger.ZERO) > 0) {
                                    itemBinding.tvStatus.setText(string(R.string.authorizing))
                                } else {
                                    itemBinding.tvStatus.setText(string(R.string.cancel_authorizing))
                                }
                                itemBinding.tvAmount.setTextColor(color(R.color.orange_color))

                            } else if(model.status == "success") {
                                if(BigInteger(model.value).compareTo(BigInteger.ZERO) > 0) {
                                    itemBinding.tvStatus.setText(string(R.string.approval_success))
                                } else {
                                    itemBinding.tvStatus.setText(string(R.string.cancel_approval_success))
                                }
                                itemBinding.tvAmount.setTextColor(color(com.zennerio.core.R.color.green_color))

                            } else {
                                if(BigInteger(model.value).compareTo(BigInteger.ZERO) > 0) {
                                    itemBinding.tvStatus.setText(string(R.string.approval_fail))
                                } else {
                                    itemBinding.tvStatus.setText(string(R.string.cancel_approval_fail))
                                }
                                itemBinding.tvAmount.setTextColor(color(com.zennerio.core.R.color.red_color))
                                itemBinding.tvStatus.setTextColor(color(com.zennerio.core.R.color.red_color))

                            }


                        } else { //转账、接收
                            // Direction comes from a case-insensitive match of from_address with
                            // the owner address. The resulting sign picks the label, icon, address
                            // prefix, status text and colours.
                            var sign: String
                            if (model.from_address.equals(mToken.ownerAddress, true)) { //转账
                                sign = "-"
                                transType = string(R.string.send)
                                itemBinding.ivType.setImageResource(R.mipmap.icon_trans_send_type)
                                itemBinding.tvToAddress.text = "To:" + model.to_address.formatAddress()
                            } else { //接收
                                sign = "+"
                                transType = string(R.string.receive)
                                itemBinding.ivType.setImageResource(R.mipmap.icon_trans_receive_type)
                                itemBinding.tvToAddress.text = "From:" + model.from_address.formatAddress()
                            }

                            //tron租赁能量
                            if(model.method.equals("tronrent", true)) {
                                transType = string(R.string.energy_rent)
                            }

                            // Pending is orange for both directions. A successful send is red and
                            // a successful receive is green. Any other status is red in both
                            // texts.
                            if (model.status == "pending") {
                                itemBinding.tvAmount.setTextColor(color(R.color.orange_color))
                                if(sign == "-") {
                                    itemBinding.tvStatus.setText(string(R.string.sending))
                                } else {
                                    itemBinding.tvStatus.setText(string(R.string.receiving))
                                }
                            } else if (model.status == "success") {
                                if(sign == "-") {
                                    itemBinding.tvAmount.setTextColor(color(com.zennerio.core.R.color.red_color))
                                    itemBinding.tvStatus.setText(string(R.string.send_success))
                                } else {
                                    itemBinding.tvAmount.setTextColor(color(com.zennerio.core.R.color.green_color))
                                    itemBinding.tvStatus.setText(string(R.string.receive_success))
                                }
                            } else {
                                itemBinding.tvAmount.setTextColor(color(com.zennerio.core.R.color.red_color))
                                if(sign == "-") {
                                    itemBinding.tvStatus.setText(string(R.string.send_fail))
                                } else {
                                    itemBinding.tvStatus.setText(string(R.string.receive_fail))
                                }
                                itemBinding.tvStatus.setTextColor(color(com.zennerio.core.R.color.red_color))
                            }

                            // Built as sign, the scaled value, a space and the symbol, e.g. "+"
                            // then the balance then " USDT" for an incoming USDT transfer.
                            amount = sign + BigInteger(model.value).toBalance(mToken.decimals) + " " + mToken.symbol.formatSymbol()
                            itemBinding.tvAmount.text = amount
                        }

                        // Every branch above assigns transType, so it is always set by this point.
                        itemBinding.tvTransType.text = transType

                    }
                }.models = model.records
            }
        }
    }

    override fun loadData() {
        lifecycleScope.launch {
            // The collect runs only while the activity is at least STARTED. It is cancelled on
            // stop and restarted on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mGlobalViewModel.alltokenBalanceUpdate.collect {
                    Timber.e("tokenBalanceUpdate------------------")
                    // The reloaded token arrives later through mTokenViewModel.token, so the
                    // record request below still uses the mToken held at this moment.
                    mTokenViewModel.obtainDbTokenInfo(
                        mToken.contractAddress,
                        mToken.ownerAddress,
                        mToken.accountId
                    )

                    obtainTransactionRecordList()
                }
            }
        }

        // Ends the pull-to-refresh indicator on every result, then shows the empty state for an
        // empty list and the content otherwise.
        mTransacionRecordViewModel.groupTransactionList.observe(this) {
            mBinding.page.finishRefresh()
            mBinding.rvRecord.setModels(it)
            if(it.isEmpty()) mBinding.stateLayout.showEmpty()
            else mBinding.stateLayout.showContent()
        }

        // Replacing the whole object means later send, receive and record actions use the reloaded
        // token.
        mTokenViewModel.token.observe(this) {
            mToken = it

            formatBalance()
        }

        mWalletViewModel.wallet.observe(this) {
            mWallet = it
        }
        // The observer above is registered first, so it receives the wallet this call loads.
        mWalletViewModel.obtainWalletById()

        //下拉刷新
        mBinding.page.onRefresh {
            // Pull-to-refresh re-requests the first page of records and fetches a fresh balance
            // for this token.
            obtainTransactionRecordList()
            obtainTokenBalance()
        }

        mBinding.page.showLoading()
    }

    private fun obtainTokenBalance() {

        // Passes a list holding just the current token rather than all of the account's tokens.
        mGlobalViewModel.fetchAllTokenBalances(tokens = listOf(mToken))
    }


    /**
     * Always asks for page 1 with 10 records; a native coin sends an empty string as its contract
     * address.
     */
    private fun obtainTransactionRecordList() {
        //获取代币交易记录
        mTransacionRecordViewModel.obtainTransactionRecordList(
            1,
            10,
            mToken.chainIndex,
            mToken.contractAddress.orEmpty(),
            mToken.ownerAddress
        )
    }

    override fun addListener() {

        mBinding.tvReceive.onClick {
            // A null wallet or one not backed up goes through the backup dialog, then the password
            // dialog. The mnemonic is then derived from the password, keys and wallet type and
            // sent with the password to the backup tips screen. A backed-up wallet goes straight
            // to the receive QR dialog.
            if(mWallet?.backUpState != true) {
                DialogUtils.showBackUpDialog(this, onConfirm = {
                    DialogUtils.showWalletPwdDialog(
                        this,
                        onConfirm = { _password ->
                            with(Bundle()) {
                                putString("PARAMETER_MNEMONIC", WalletManagerHelper.obtainHdWallet(_password, mWallet!!.keys, mWallet!!.walletType) )
                                putString("PARAMETER_PASSWORD", _password)
                                navigationWithBundle("/entry/MnemonicBackupTipsActivity", this)
                            }
                        })
                })
            } else {
                DialogUtils.showReceiveQRCodeDialog(this, mToken, onConfirm = {
                })
            }
        }

        mBinding.tvSend.onClick {
            // Request code 3 must match the check in onActivityResult, or the sent transaction's
            // detail dialog never opens.
            navigationWithModelForResult("/home/SendActivity", mToken, 3)
        }

        mBinding.tvSwap.onClick {
            // Posts SwithSwapTabEvent first and then brings WalletMainActivity to the top of the
            // stack.
            eventPost(SwithSwapTabEvent())
            navigationWithTop("/main/WalletMainActivity")
        }

        mBinding.ivRecord.onClick {
            with(Bundle()) {
                putParcelable("PARAMETER_MODEL", mToken)
                // Opens the full record screen for this token with flag 2.
                putInt("PARAMETER_FLAG", 2)
                navigationWithBundle("/home/TransactionRecordActivity", this)
            }
        }

        mBinding.ivRight.onClick {
            // The URL is explorerUrl, explorerAddressPath and the contract address joined with no
            // separators; with parts "E", "P" and "C" it is "EPC".
            navigationWebView("/main/AppWebViewActivity", "", mChainModel!!.explorerUrl + mChainModel!!.explorerAddressPath + mToken.contractAddress)

        }
    }

    /**
     * Acts only on request 3 with RESULT_OK; the PARAMETER_MODEL extra must be present there, or
     * the !! throws.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 3 && resultCode == RESULT_OK) {
            val detail = data?.getParcelableExtra<TransactionRecord>("PARAMETER_MODEL")!!
            DialogUtils.showTransactionDetailDialog(this, true, transactionRecord = detail)
        }
    }
}
