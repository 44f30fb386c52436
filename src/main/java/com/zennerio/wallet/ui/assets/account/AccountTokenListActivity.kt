/*
 * Shows one account's tokens and its recent transactions, and offers copy, receive, send, swap,
 * settings and history actions. Route injection fills mBundle, and the lazy token and account
 * summary are read from it. setupUI fills the header and builds both lists, then loadData wires
 * the observers and refresh handlers. Each token list emission updates the total balance and calls
 * stateLayout.refreshing(), whose handler reloads the records for the shown tokens' contracts.
 * Each record row decides its direction by matching the record's addresses and program_id against
 * the tokens currently shown.
 */
package com.zennerio.wallet.ui.assets.account

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup
import com.zennerio.core.adapter.BindingAdapter
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.ext.color
import com.zennerio.core.ext.copy
import com.zennerio.core.ext.eventPost
import com.zennerio.core.ext.formatAddress
import com.zennerio.core.ext.formatSymbol
import com.zennerio.core.ext.formatTimeByHHmm
import androidx.core.view.isVisible
import com.zennerio.core.ext.navigationWithBundle
import com.zennerio.core.ext.navigationWithModel
import com.zennerio.core.ext.navigationWithModelForResult
import com.zennerio.core.ext.navigationWithTop
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.routerInject
import com.zennerio.core.ext.string
import com.zennerio.core.ext.toBalance
import com.zennerio.core.ext.toFormatSumCoinTotalValue
import com.zennerio.core.helper.WalletManagerHelper
import com.zennerio.model.db.AccountSum
import com.zennerio.model.db.GroupTransactionRecord
import com.zennerio.model.db.Token
import com.zennerio.model.db.TransactionRecord
import com.zennerio.model.db.Wallet
import com.zennerio.model.event.SwithSwapTabEvent
import com.zennerio.wallet.R
import com.zennerio.wallet.WalletApp
import com.zennerio.wallet.databinding.ActivityAccountTokenListBinding
import com.zennerio.wallet.databinding.AdapterRecentTransactionRecordChildItemBinding
import com.zennerio.wallet.databinding.AdapterRecentTransactionRecordGroupItemBinding
import com.zennerio.wallet.utils.DialogUtils
import com.zennerio.wallet.viewmodel.TokenViewModel
import com.zennerio.wallet.viewmodel.TransacionRecordViewModel
import com.zennerio.wallet.viewmodel.WalletViewModel
import java.math.BigInteger
import java.util.Locale
import kotlinx.coroutines.launch
import timber.log.Timber

@Route(path = "/home/AccountTokenListActivity")
class AccountTokenListActivity : BaseActivity<ActivityAccountTokenListBinding>() {
    /**
     * Filled from the PARAMETER_BUNDLE extra by the injector. It must be set before mToken or
     * mAccountSum is first read, and reading it while unset throws.
     */
    lateinit var mBundle: Bundle

    /**
     * Stays null until the wallet LiveData emits. The copy and receive handlers treat null the
     * same as a wallet that is not backed up.
     */
    private var mWallet: Wallet? = null

    private val mTokenViewModel: TokenViewModel by viewModels()
    private val mWalletViewModel: WalletViewModel by viewModels()

    /**
     * Read once from the "token" entry, and !! throws if it is absent. It supplies the contract
     * address for the token query and the send preselection, and the chain index for the record
     * query.
     */
    private val mToken: Token by lazy {
        mBundle.getParcelable("token")!!
    }

    /**
     * Read once from the "accountSum" entry, and !! throws if it is absent. It supplies the
     * account id, name, chain index and owner address used throughout the screen.
     */
    private val mAccountSum: AccountSum by lazy {
        mBundle.getParcelable("accountSum")!!
    }

    private val mTransacionRecordViewModel: TransacionRecordViewModel by viewModels()
    /**
     * Comes from the application, not from this activity's ViewModelStore, so its balance-update
     * flow and balance fetch are shared beyond this screen.
     */
    private val mGlobalViewModel by lazy {
        WalletApp.getInstance(this).globalViewModel
    }

    override fun setupUI() {
        // Must come first, because the lines below read mAccountSum, which needs mBundle.
        routerInject()
        initToolbar(title = string(R.string.account), rightIcon = R.mipmap.icon_account_setting)
        initImmersionBar(mBinding.includeToolbar.toolbar)
        initRv()

        mBinding.tvAccountName.text = mAccountSum.account.accountName

        BindingAdapter.setDerivationName(mBinding.tvDerivationName, mAccountSum.account.chainIndex)
        mBinding.tvAccountAddress.text = mAccountSum.account.ownerAddress

    }


    private fun initRv() {
        // The token list. Tapping a row opens the detail screen with that row's Token.
        mBinding.rvToken.linear().setup {
            addType<Token>(R.layout.adapter_account_token_list_item)
            onClick(R.id.itemView) {
                navigationWithModel("/home/AccountTokenDetailActivity", getModel<Token>())
            }
        }
        // The record list holds one row per GroupTransactionRecord, and each row contains its own
        // nested list of TransactionRecords.
        mBinding.rvRecord.linear().setup {
            addType<GroupTransactionRecord>(R.layout.adapter_recent_transaction_record_group_item)
            onBind {
                val model = getModel<GroupTransactionRecord>()
                val binding: AdapterRecentTransactionRecordGroupItemBinding = getBinding()

                // The nested adapter is set up again on every group bind, and its models are set
                // to that group's records.
                binding.rvMonthRecord.linear().setup {
                    addType<TransactionRecord>(R.layout.adapter_recent_transaction_record_child_item)
                    onClick(R.id.itemView) {
                        val model1 = getModel<TransactionRecord>()

                        // The sign is "-" when the record's from_address matches a shown token's
                        // ownerAddress and its program_id matches that token's contract address,
                        // both compared case-insensitively. Otherwise it is "+". onBind below uses
                        // the same rule.
                        val s = if (mBinding.rvToken.bindingAdapter.mutable.find {
                                val token = it as Token
                                model1.from_address.equals(
                                    token.ownerAddress,
                                    true
                                ) && model1.program_id.equals(token.contractAddress, true)
                            } != null) "-" else "+"

                        DialogUtils.showTransactionDetailDialog(
                            this@AccountTokenListActivity,
                            transactionRecord = getModel<TransactionRecord>(),
                            mark = s
                        )
                    }
                    onBind {
                        val model1 = getModel<TransactionRecord>()

                        val binding1: AdapterRecentTransactionRecordChildItemBinding = getBinding()
                        // Hides the divider on the last record of the group.
                        binding1.view.isVisible = modelPosition !=
                                mutable.size - 1

                        // fromToken matches the sender side and toToken matches the receiver side
                        // against the shown tokens. The branches below assume toToken is non-null
                        // whenever fromToken is null.
                        val fromToken = mBinding.rvToken.bindingAdapter.mutable.find {
                            val token = it as Token
                            model1.from_address.equals(
                                token.ownerAddress,
                                true
                            ) && model1.program_id.equals(token.contractAddress, true)
                        }?.let {
                            it as Token
                        }
                        val toToken = mBinding.rvToken.bindingAdapter.mutable.find {
                            val token = it as Token
                            model1.to_address.equals(
                                token.ownerAddress,
                                true
                            ) && model1.program_id.equals(token.contractAddress, true)
                        }?.let {
                            it as Token
                        }

                        binding1.tvTime.text = model1.timestamp.formatTimeByHHmm()

                        val s = if (fromToken != null) "-" else "+"
                        var transType = ""

                        // The status colour is reset on every bind because recycled rows may still
                        // carry the red colour from a failed record.
                        binding1.tvStatus.setTextColor(color(com.zennerio.core.R.color.sub_color))
                        if (model1.method.lowercase(Locale.ROOT) ==
                            "approval".lowercase(Locale.ROOT)
                        ) {

                            binding1.ivType.setImageResource(R.mipmap.icon_trans_approve_type)
                            // value is parsed as an integer string. A positive value is labelled
                            // as an approval and zero as a cancellation. A non-numeric value
                            // throws NumberFormatException.
                            transType = if (BigInteger(model1.value) > BigInteger.ZERO) {
                                string(R.string.approval)
                            } else {
                                string(R.string.cancel_approval)
                            }
                            binding1.tvToAddress.text = "To:${model1.to_address.formatAddress()}"
                            // Approval rows show only the token symbol, taken from the sender-side
                            // token when one matched.
                            if (fromToken != null) {
                                binding1.tvAmount.text = fromToken.symbol.formatSymbol()
                            } else {
                                binding1.tvAmount.text = toToken!!.symbol.formatSymbol()
                            }

                            // "pending" shows orange and "success" shows green. Any other status
                            // is treated as failed, so both the amount and the status turn red.
                            when (model1.status) {
                                "pending" -> {
                                    if (BigInteger(model1.value) > BigInteger.ZERO) {
                                        binding1.tvStatus.text = string(R.string.authorizing)
                                    } else {
                                        binding1.tvStatus.text = string(R.string.cancel_authorizing)
                                    }
                                    binding1.tvAmount.setTextColor(color(R.color.orange_color))
                                }

                                "success" -> {
                                    if (BigInteger(model1.value) > BigInteger.ZERO) {
                                        binding1.tvStatus.text = string(R.string.approval_success)
                                    } else {
                                        binding1.tvStatus.text = string(R.string.cancel_approval_success)
                                    }
                                    binding1.tvAmount.setTextColor(color(com.zennerio.core.R.color.green_color))
                                }

                                else -> {
                                    if (BigInteger(model1.value) > BigInteger.ZERO) {
                                        binding1.tvStatus.text = string(R.string.approval_fail)
                                    } else {
                                        binding1.tvStatus.text = string(R.string.cancel_approval_fail)
                                    }
                                    binding1.tvAmount.setTextColor(color(com.zennerio.core.R.color.red_color))
                                    binding1.tvStatus.setTextColor(color(com.zennerio.core.R.color.red_color))
                                }
                            }
                        } else {
                            // Non-approval rows use direction alone: a sender-side match is a send
                            // shown with its recipient, otherwise a receive shown with its sender.
                            if (fromToken != null) {
                                transType = string(R.string.send)
                                binding1.ivType.setImageResource(R.mipmap.icon_trans_send_type)
                                binding1.tvToAddress.text = "To:${model1.to_address.formatAddress()}"
                            } else {
                                transType = string(R.string.receive)
                                binding1.ivType.setImageResource(R.mipmap.icon_trans_receive_type)
                                binding1.tvToAddress.text =
                                    "From:${model1.from_address.formatAddress()}"
                            }

                            // This overrides only the label. The icon, address and colours still
                            // follow the direction.
                            if (model1.method.equals("tronrent", true)) {
                                transType = string(R.string.energy_rent)
                            }
                            // For these rows, a successful send is red and a successful receive is
                            // green, while pending rows are orange in both directions.
                            when (model1.status) {
                                "pending" -> {
                                    binding1.tvAmount.setTextColor(color(R.color.orange_color))
                                    if (s == "-") {
                                        binding1.tvStatus.text = string(R.string.sending)
                                    } else {
                                        binding1.tvStatus.text = string(R.string.receiving)
                                    }
                                }

                                "success" -> {
                                    if (s == "-") {
                                        binding1.tvAmount.setTextColor(
                                            color(com.zennerio.core.R.color.red_color)
                                        )
                                        binding1.tvStatus.text = string(R.string.send_success)
                                    } else {
                                        binding1.tvAmount.setTextColor(
                                            color(com.zennerio.core.R.color.green_color)
                                        )
                                        binding1.tvStatus.text = string(R.string.receive_success)
                                    }
                                }

                                else -> {
                                    binding1.tvAmount.setTextColor(color(com.zennerio.core.R.color.red_color))
                                    if (s == "-") {
                                        binding1.tvStatus.text = string(R.string.send_fail)
                                    } else {
                                        binding1.tvStatus.text = string(R.string.receive_fail)
                                    }
                                    binding1.tvStatus.setTextColor(color(com.zennerio.core.R.color.red_color))
                                }
                            }

                            // The amount is value scaled by toBalance with the matched token's
                            // decimals, preferring the sender-side token, then prefixed with the
                            // sign and followed by the formatted symbol.
                            binding1.tvAmount.text = if (fromToken != null) {
                                "$s${
                                    BigInteger(
                                        model1.value
                                    ).toBalance(fromToken.decimals)
                                } ${fromToken.symbol.formatSymbol()}"
                            } else {
                                "$s${
                                    BigInteger(
                                        model1.value
                                    ).toBalance(toToken!!.decimals)
                                } ${toToken.symbol.formatSymbol()}"
                            }
                        }

                        binding1.tvTransType.text = transType
                    }
                }.models = model.records
            }

        }
    }

    override fun loadData() {
        // Each emission replaces the token rows and total, then triggers the record reload. The
        // reload therefore always queries the contracts of the newest token list.
        mTokenViewModel.tokenList.observe(this, Observer {
            mBinding.page.showContent()
            mBinding.rvToken.models = it
            setCoinTotalValue(it)
            mBinding.stateLayout.refreshing()
        })

        lifecycleScope.launch {
            // Collection runs only while the screen is at least STARTED, and it restarts on each
            // return. Every emission reloads this account's token list.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mGlobalViewModel.alltokenBalanceUpdate
                    .collect {
                        Timber.e("tokenBalanceUpdate------------------")
                        obtainTokenListByAccountId()
                    }
            }
        }

        // showContent runs first, then an empty list switches the state to empty.
        mTransacionRecordViewModel.groupTransactionList.observe(this, Observer {
            mBinding.rvRecord.models = it
            mBinding.stateLayout.showContent()
            if (it.isEmpty()) {
                mBinding.stateLayout.showEmpty()
            }
        })

        // Pull-to-refresh reloads the token list. When tokens are already shown, it also asks the
        // global view model to fetch their balances.
        mBinding.page.onRefresh {
            obtainTokenListByAccountId()
            val modelList = mBinding.rvToken.models

            if (modelList != null && modelList.isNotEmpty()) {
                modelList as List<Token>
                obtainTokenBalance(modelList)
            }
        }

        // Observing before obtainWalletById means the result of that load reaches mWallet.
        mWalletViewModel.wallet.observe(this, Observer {
            mWallet = it
        })
        mWalletViewModel.obtainWalletById()
        // The page stays in its loading state until the first token list emission calls
        // showContent.
        mBinding.page.showLoading()

        mBinding.stateLayout.onRefresh {
            obtainTransactionRecordList()
        }

    }

    /**
     * Queries by this account's id and the contract address of the token the screen was opened
     * with.
     */
    fun obtainTokenListByAccountId() {
        mTokenViewModel.obtainTokenListByAccountId(
            mAccountSum.account.id, mToken.contractAddress
        )
    }

    private fun setCoinTotalValue(tokenList: List<Token>) {
        // The total is computed over the whole list passed in, which is the full emitted token
        // list.
        mBinding.tvAccountBalance.text = tokenList.toFormatSumCoinTotalValue()
    }


    // 刷新代币余额
    private fun obtainTokenBalance(list: List<Token>) {
        mGlobalViewModel.fetchAllTokenBalances(
            tokens = list
        )
    }

    /**
     * Requests page 1 with size 10 on the route token's chain for this account's address. The
     * contracts come from the shown tokens joined with commas, so two tokens A and B give "A,B",
     * and no tokens give an empty string.
     */
    private fun obtainTransactionRecordList() {
        mTransacionRecordViewModel.obtainTransactionRecordList(
            1,
            10,
            mToken.chainIndex,
            mBinding.rvToken.bindingAdapter.mutable.map { (it as Token).contractAddress }
                .joinToString(","),
            mAccountSum.account.ownerAddress
        )
    }

    override fun addListener() {
        mBinding.ivCopy.onClick {
            // Without a loaded, backed-up wallet, the tap runs the backup dialog, then the
            // password dialog. The mnemonic derived from the entered password and the wallet keys
            // is then passed with the password to the backup tips screen. Only a backed-up wallet
            // copies the address.
            if (mWallet == null || !mWallet!!.backUpState) {
                DialogUtils.showBackUpDialog(this@AccountTokenListActivity) {
                    DialogUtils.showWalletPwdDialog(this@AccountTokenListActivity, {
                        // The password callback does nothing when the wallet has not loaded by
                        // the time the password is entered.
                        val wallet = mWallet ?: return@showWalletPwdDialog
                        navigationWithBundle("/entry/MnemonicBackupTipsActivity", Bundle().apply {
                            putString(
                                "PARAMETER_MNEMONIC", WalletManagerHelper.obtainHdWallet(
                                    it, wallet.keys, wallet.walletType
                                )
                            )
                            putString("PARAMETER_PASSWORD", it)
                        })
                    })
                }
            } else {
                mAccountSum.account.ownerAddress.copy()
            }
        }

        mBinding.tvReceive.onClick {

            // Uses the same backup gate as the copy button. Only a backed-up wallet opens the
            // receive QR dialog for this account.
            if (mWallet == null || !mWallet!!.backUpState) {
                DialogUtils.showBackUpDialog(this@AccountTokenListActivity) {
                    DialogUtils.showWalletPwdDialog(this@AccountTokenListActivity, {
                        val wallet = mWallet ?: return@showWalletPwdDialog
                        navigationWithBundle("/entry/MnemonicBackupTipsActivity", Bundle().apply {
                            putString(
                                "PARAMETER_MNEMONIC", WalletManagerHelper.obtainHdWallet(
                                    it, wallet.keys, wallet.walletType
                                )
                            )
                            putString("PARAMETER_PASSWORD", it)
                        })
                    })
                }
            } else {
                DialogUtils.showReceiveQRCodeDialog(
                    this@AccountTokenListActivity, mAccount = mAccountSum.account
                ) {

                }
            }
        }

        mBinding.tvSend.onClick {

            // Preselects the shown token whose contract address equals the route token's, using an
            // exact, case-sensitive comparison. It passes null if none matches. Request code 3 is
            // handled in onActivityResult.
            val token = mBinding.rvToken.bindingAdapter.mutable.find {
                (it as Token).contractAddress == mToken.contractAddress
            } as Token?
            navigationWithModelForResult("/home/SendActivity", token, 3)
        }

        mBinding.tvSwap.onClick {
            // The event is posted before the main screen is brought to the top.
            eventPost(SwithSwapTabEvent())
            navigationWithTop("/main/WalletMainActivity")
        }

        mBinding.includeToolbar.ivRight.onClick {
            navigationWithModel("/home/AccountSettingActivity", mAccountSum)
        }

        mBinding.ivRecord.onClick {
            navigationWithBundle("/home/TransactionRecordActivity", Bundle().apply {
                // The cast requires the adapter's models to be an ArrayList. Flag 1 is passed to
                // the record screen unchanged.
                putParcelableArrayList(
                    "PARAMETER_TOKEN_LIST",
                    mBinding.rvToken.bindingAdapter.models as ArrayList<Token>
                )
                putInt(
                    "PARAMETER_FLAG", 1
                )
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the send screen (request 3) shows the record detail. A
        // result without PARAMETER_MODEL throws at the !!.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            val transactionRecord = data?.getParcelableExtra<TransactionRecord>("PARAMETER_MODEL")

            DialogUtils.showTransactionDetailDialog(
                this@AccountTokenListActivity, true, transactionRecord = transactionRecord!!
            )
        }
    }

    override fun getStatusBarColor(): Int {
        return android.R.color.transparent
    }

    /**
     * The base toolbar is off. This screen's own includeToolbar is configured in setupUI instead.
     */
    override fun isToolbarEnabled(): Boolean {
        return false
    }
}
