/*
 * Shows one token on one chain across the wallet's accounts: a header with logos and address, the
 * accounts holding it with their summed balance, and recent transactions grouped into sections.
 * setupUI injects the launch data first, and every later read of mToken depends on that.
 * refreshData asks AccountViewModel for this chain's and contract's accounts. The accountSumList
 * observer binds them, totals balances, then fires the record refresh, which requests transactions
 * for the bound addresses. Balance updates, created or deleted accounts and pull-to-refresh all
 * return through refreshData, and the bound account list also decides transfer direction and
 * account choice.
 */
package com.zennerio.wallet.ui.assets.account

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.zennerio.core.adapter.BindingAdapter
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.db.AppDatabase
import com.zennerio.core.ext.copy
import com.zennerio.core.ext.eventPost
import com.zennerio.core.ext.color
import com.zennerio.core.ext.formatAddress
import com.zennerio.core.ext.formatSymbol
import com.zennerio.core.ext.formatTimeByHHmm
import com.zennerio.core.ext.loadChainLogo
import com.zennerio.core.ext.loadTokenLogo
import com.zennerio.core.ext.navigationWebView
import com.zennerio.core.ext.navigationWithBundle
import com.zennerio.core.ext.navigationWithModel
import com.zennerio.core.ext.navigationWithModelAndType
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.gone
import com.zennerio.core.ext.visible
import com.zennerio.core.ext.setVisible
import com.zennerio.core.ext.string
import com.zennerio.core.ext.toBalance
import com.zennerio.core.ext.routerInject
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.core.helper.WalletManagerHelper
import com.zennerio.model.db.AccountSum
import com.zennerio.model.db.GroupTransactionRecord
import com.zennerio.model.db.SupportedChain
import com.zennerio.model.db.Token
import com.zennerio.model.db.TransactionRecord
import com.zennerio.model.db.Wallet
import com.zennerio.model.event.AddAccountEvent
import com.zennerio.model.event.DeleteAccountEvent
import com.zennerio.model.event.MessageEvent
import com.zennerio.model.event.SwithSwapTabEvent
import com.zennerio.wallet.R
import com.zennerio.wallet.WalletApp
import com.zennerio.wallet.databinding.ActivityChainAccountListBinding
import com.zennerio.wallet.databinding.AdapterRecentTransactionRecordChildItemBinding
import com.zennerio.wallet.databinding.AdapterRecentTransactionRecordGroupItemBinding
import com.zennerio.wallet.utils.DialogUtils
import com.zennerio.wallet.viewmodel.AccountViewModel
import com.zennerio.wallet.viewmodel.GlobalViewModel
import com.zennerio.wallet.viewmodel.TokenViewModel
import com.zennerio.wallet.viewmodel.TransacionRecordViewModel
import java.math.BigInteger
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 某条链-账户列表
 */
class ChainAccountListActivity : BaseActivity<ActivityChainAccountListBinding>() {

    /**
     * Scoped to this activity; supplies the account list, the load state and newly created
     * accounts, all observed in loadData.
     */
    private val mAccountViewModel: AccountViewModel by viewModels()
    /**
     * Provides the token's price change percentage shown in the header.
     */
    private val mTokenViewModel: TokenViewModel by viewModels()
    private val mTransacionRecordViewModel: TransacionRecordViewModel by viewModels()

    /**
     * Taken from the application instance instead of viewModels(), so its balance fetches and
     * alltokenBalanceUpdate flow are shared beyond this screen.
     */
    private val mGlobalViewModel: GlobalViewModel by lazy {
        WalletApp.getInstance(this).globalViewModel
    }

    /**
     * Set by routerInject from the PARAMETER_MODEL extra; routerInject must run before any read,
     * and launching without that extra makes the first read throw.
     */
    lateinit var mToken: Token

    /**
     * Optional record from PARAMETER_TRANSACTION_MODEL; when present, setupUI opens its detail
     * dialog marked as a send.
     */
    @JvmField
    var mTransactionRecord: TransactionRecord? = null

    /**
     * Chain metadata looked up from mToken.chainId; refreshData and the explorer link dereference
     * it with !!, so they rely on setupUI having found it.
     */
    private var mChainModel: SupportedChain? = null
    /**
     * The wallet whose backup state gates copying and receiving and whose walletType 1 hides the
     * add-account button; may be null.
     */
    private var mWallet: Wallet? = null
    /**
     * Injects launch data, then builds the header: a token with no contract address is treated as
     * the chain's native coin, so the chain name replaces the address and the explorer button is
     * hidden.
     */
    override fun setupUI() {
        routerInject()
        initToolbar(mToken.symbol.formatSymbol())
        initImmersionBar(mBinding.toolbar)
        initRv()
        // The !! throws when no chain config matches mToken.chainId, before the logos and wallet
        // are set.
        mChainModel = WalletConfigHelper.obtainChainInfoByChainId(mToken.chainId)!!
        if (mToken.contractAddress.isNullOrEmpty()) {
            mBinding.tvContractAddress.text = mChainModel?.name
            mBinding.ivRight.gone()
        } else {
            mBinding.tvContractAddress.text = mToken.contractAddress?.formatAddress()
        }
        mBinding.ivChainLogo.loadChainLogo(null, mChainModel?.chainIndex!!)
        mBinding.ivTokenLogo.loadTokenLogo(mToken.logoUrl, mToken.symbol)
        // Read synchronously; db!! throws only if the database is absent, while a missing wallet
        // just leaves mWallet null.
        mWallet = AppDatabase.db?.mWalletDao()!!.getWalletById()
        // setCoinTotalValue applies the same walletType 1 rule again on every account list update.
        if (mWallet != null && mWallet!!.walletType == 1) {
            mBinding.ivAdd.gone()
        }
        mTransactionRecord?.let {
            DialogUtils.showTransactionDetailDialog(
                context = this,
                isSend = true,
                transactionRecord = it
            )
        }
    }

    /**
     * Sets up both lists: account rows open that account's token details or copy its address, and
     * each group row of the record list hosts a nested list of that group's transactions.
     */
    private fun initRv() {
        mBinding.rvAccount.linear().divider {
            setDivider(10, true)
            endVisible = false
        }.setup {
            addType<AccountSum>(R.layout.adapter_chain_account_list_item)
            // One handler serves both ids and branches on the clicked view id.
            onClick(R.id.itemView, R.id.tv_account_address) {
                when (it) {
                    //账户
                    R.id.itemView -> {
                        val bundle = Bundle()
                        bundle.putParcelable("token", mToken)
                        bundle.putParcelable(
                            "accountSum",
                            getModel<AccountSum>()
                        )
                        navigationWithBundle("/home/AccountTokenListActivity", bundle)
                    }
                    //复制地址
                    R.id.tv_account_address -> {
                        // Copying requires a backed-up wallet; otherwise the user goes through
                        // backup, password entry and then the mnemonic backup tips screen, which
                        // receives the derived mnemonic and the password.
                        if (mWallet?.backUpState == true) {
                            getModel<AccountSum>().account.ownerAddress.copy()
                        } else {
                            DialogUtils.showBackUpDialog(context = context) {
                                // The password dialog's secret key plus the wallet's keys and
                                // walletType derive the mnemonic; mWallet!! assumes setupUI loaded
                                // a wallet.
                                DialogUtils.showWalletPwdDialog(context, { secretKey ->
                                    val bundle = Bundle()
                                    bundle.putString(
                                        "PARAMETER_MNEMONIC",
                                        WalletManagerHelper.obtainHdWallet(
                                            secretKey, mWallet!!.keys, mWallet!!.walletType
                                        )
                                    )
                                    bundle.putString(
                                        "PARAMETER_PASSWORD", secretKey
                                    )
                                    navigationWithBundle(
                                        "/entry/MnemonicBackupTipsActivity",
                                        bundle
                                    )
                                })
                            }
                        }

                    }
                }
            }
        }
        // Each group row sets up its own inner adapter on every bind and hands it that group's
        // records at the end of the chain.
        mBinding.rvRecord.linear().setup {
            addType<GroupTransactionRecord>(R.layout.adapter_recent_transaction_record_group_item)
            onBind {
                val itemBinding =
                    getBinding<AdapterRecentTransactionRecordGroupItemBinding>()
                itemBinding.rvMonthRecord.linear().setup {
                    addType<TransactionRecord>(R.layout.adapter_recent_transaction_record_child_item)
                    onClick(R.id.itemView) {
                        // A record counts as outgoing when its from_address matches any bound
                        // account ignoring case, e.g. from_address AbC against owner abc gives
                        // "-"; no match gives "+".
                        val accountSum = (mBinding.rvAccount.bindingAdapter.mutable as MutableList<AccountSum>).firstOrNull {
                            it.account.ownerAddress.equals(
                                getModel<TransactionRecord>().from_address, true
                            )
                        }
                        val trxType = if (accountSum != null) "-" else "+"
                        DialogUtils.showTransactionDetailDialog(
                            context = this@ChainAccountListActivity,
                            transactionRecord = getModel<TransactionRecord>(),
                            mark = trxType
                        )
                    }
                    onBind {
                        val itemBinding =
                            getBinding<AdapterRecentTransactionRecordChildItemBinding>()
                        // Hides the separator on a group's last record: with 3 records, positions
                        // 0 and 1 show it and position 2 does not.
                        itemBinding.view.setVisible(modelPosition != mutable.size - 1)
                        //当前账户
                        val accountSum = (mBinding.rvAccount.bindingAdapter.mutable as MutableList<AccountSum>).firstOrNull {
                            it.account.ownerAddress.equals(
                                getModel<TransactionRecord>().from_address, true
                            )
                        }
                        // Every branch below assigns trxType; trxStatus stays empty for approval
                        // rows, which never show a sign.
                        var trxType: String
                        //来源or去向地址
                        var toAddress = ""
                        //交易进出方向：+或者-
                        var trxStatus = ""
                        itemBinding.tvTime.text = getModel<TransactionRecord>().timestamp.formatTimeByHHmm()
                        // Rows are recycled, so the status color is reset to the default here and
                        // only failure branches turn it red; without the reset a reused row could
                        // keep an earlier red.
                        itemBinding.tvStatus.setTextColor(com.zennerio.core.R.color.sub_color.color())
                        // Approval rows are matched on method ignoring case; value above zero
                        // means granting, zero means cancelling, and the amount slot shows only
                        // the symbol.
                        if (getModel<TransactionRecord>().method.lowercase() ==
                            "approval".lowercase()
                        ) {
                            itemBinding.ivType.setImageResource(R.mipmap.icon_trans_approve_type)
                            trxType =  if (getModel<TransactionRecord>().value.toBigInteger() > BigInteger.ZERO) R.string.approval.string() else R.string.cancel_approval.string()
                            toAddress = "To:${getModel<TransactionRecord>().to_address.formatAddress()}"
                            itemBinding.tvAmount.text = mToken.symbol.formatSymbol()
                            // Any status other than pending or success, including unknown strings,
                            // is shown as failed.
                            when (getModel<TransactionRecord>().status) {
                                "pending" -> {
                                    if (getModel<TransactionRecord>().value.toBigInteger() > BigInteger.ZERO) {
                                        itemBinding.tvStatus.text =
                                            R.string.authorizing.string()
                                    } else {
                                        itemBinding.tvStatus.text =
                                            R.string.cancel_authorizing.string()
                                    }
                                    itemBinding.tvAmount.setTextColor(R.color.orange_color.color())
                                }

                                "success" -> {
                                    if (getModel<TransactionRecord>().value.toBigInteger() > BigInteger.ZERO) {
                                        itemBinding.tvStatus.text =
                                            R.string.approval_success.string()
                                    } else {
                                        itemBinding.tvStatus.text =
                                            R.string.cancel_approval_success.string()
                                    }
                                    itemBinding.tvAmount.setTextColor(com.zennerio.core.R.color.green_color.color())
                                }

                                else -> {
                                    if (getModel<TransactionRecord>().value.toBigInteger() > BigInteger.ZERO) {
                                        itemBinding.tvStatus.text =
                                            R.string.approval_fail.string()
                                    } else {
                                        itemBinding.tvStatus.text =
                                            R.string.cancel_approval_fail.string()
                                    }
                                    itemBinding.tvAmount.setTextColor(com.zennerio.core.R.color.red_color.color())
                                    itemBinding.tvStatus.setTextColor(com.zennerio.core.R.color.red_color.color())
                                }
                            }
                        } else {
                            // Direction comes from the account match above, not from a field of
                            // the record.
                            if (accountSum != null) {
                                //转出
                                trxType = R.string.send.string()
                                itemBinding.ivType.setImageResource(R.mipmap.icon_trans_send_type)
                                trxStatus = "-"
                                toAddress = "To:${getModel<TransactionRecord>().to_address.formatAddress()}"
                            } else {
                                //转入
                                trxType = R.string.receive.string()
                                itemBinding.ivType.setImageResource(R.mipmap.icon_trans_receive_type)
                                trxStatus = "+"
                                toAddress = "From:${getModel<TransactionRecord>().from_address.formatAddress()}"
                            }
                            // tronrent only changes the label; sign, icon and address text keep
                            // the direction already chosen.
                            if (getModel<TransactionRecord>().method.equals(
                                    "tronrent", true
                                )
                            ) {
                                //能量租赁
                                trxType = R.string.energy_rent.string()
                            }
                            //交易状态
                            when (getModel<TransactionRecord>().status) {
                                "pending" -> {
                                    // Pending is orange in both directions; only the status text
                                    // depends on the sign.
                                    itemBinding.tvAmount.setTextColor(R.color.orange_color.color())
                                    //进行状态
                                    if (trxStatus == "-") {
                                        itemBinding.tvStatus.text =
                                            R.string.sending.string()
                                    } else {
                                        itemBinding.tvStatus.text =
                                            R.string.receiving.string()
                                    }
                                }
                                "success" -> {
                                    //转出状态
                                    if (trxStatus == "-") {
                                        // Success colors the amount by direction: red for
                                        // outgoing, green for incoming.
                                        itemBinding.tvAmount.setTextColor(com.zennerio.core.R.color.red_color.color())
                                        itemBinding.tvStatus.text =
                                            R.string.send_success.string()
                                    } else {
                                        itemBinding.tvAmount.setTextColor(com.zennerio.core.R.color.green_color.color())
                                        itemBinding.tvStatus.text =
                                            R.string.receive_success.string()
                                    }
                                }
                                else -> {
                                    itemBinding.tvAmount.setTextColor(com.zennerio.core.R.color.red_color.color())
                                    if (trxStatus == "-") {
                                        itemBinding.tvStatus.text =
                                            R.string.send_fail.string()
                                    } else {
                                        itemBinding.tvStatus.text =
                                            R.string.receive_fail.string()
                                    }
                                    // Failure turns both amount and status red regardless of
                                    // direction.
                                    itemBinding.tvStatus.setTextColor(com.zennerio.core.R.color.red_color.color())
                                }
                            }
                            // Text is the sign, the raw integer value converted by toBalance with
                            // mToken.decimals, a space and the formatted symbol, e.g. "-" followed
                            // by the amount and symbol.
                            itemBinding.tvAmount.text =
                                trxStatus + getModel<TransactionRecord>().value.toBigInteger()
                                    .toBalance(mToken.decimals) + " " + mToken.symbol.formatSymbol()
                        }
                        // Set after both branches so each bind overwrites the label and address
                        // text a recycled row held.
                        itemBinding.tvTransType.text = trxType
                        itemBinding.tvToAddress.text = toAddress
                    }
                }.models = getModel<GroupTransactionRecord>().records
            }
        }

    }

    /**
     * Registers all observers and refresh callbacks, then shows the loading state and requests the
     * price change; account and record loads arrive through these callbacks rather than in
     * sequence here.
     */
    override fun loadData() {
        mBinding.page.onRefresh {
            Timber.e("onRefresh------------------")
            refreshData()
            // Balances are refetched only when accounts are already bound, for those accounts and
            // this contract; results return through alltokenBalanceUpdate.
            if (!mBinding.rvAccount.models.isNullOrEmpty()) {
                mGlobalViewModel.fetchAllTokenBalances(
                    (mBinding.rvAccount.models as List<AccountSum>).map { it.account }, mToken.contractAddress
                )
            }
        }
        // Collection stops when the screen drops below STARTED and restarts when it is started
        // again.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mGlobalViewModel.alltokenBalanceUpdate.collect {
                    Timber.e("tokenBalanceUpdate------------------")
                    refreshData()
                }
            }
        }
        // Drives the record load: binds accounts, recomputes totals, then calls refreshing() on
        // the state layout, whose callback below requests transactions for the addresses just
        // bound; it!! throws on a null list.
        mAccountViewModel.accountSumList.observe(this) {
            mBinding.page.showContent()
            mBinding.rvAccount.models = it
            setCoinTotalValue(it!!)
            mBinding.stateLayout.refreshing()
        }

        // Any load state change triggers another account reload.
        mAccountViewModel.loadState.observe(this) {
            refreshData()
        }

        // A created account posts AddAccountEvent, reloads the list and fetches balances for just
        // that address; address!! assumes a non-null value.
        mAccountViewModel.account.observe(this) { address ->
            eventPost(AddAccountEvent())
            refreshData()
            mGlobalViewModel.fetchAllTokenBalances(listOf(address!!))
        }

        // showContent runs first and showEmpty follows for an empty result, so an empty list ends
        // in the empty state.
        mTransacionRecordViewModel.groupTransactionList.observe(this) {
            mBinding.rvRecord.models = it
            mBinding.stateLayout.showContent()
            if (it.isEmpty()) {
                mBinding.stateLayout.showEmpty()
            }
        }

        mTokenViewModel.coinChange.observe(this) {
            BindingAdapter.formatPercent(mBinding.tvAssetsChangePer, it.change)
        }
        mBinding.page.showLoading()
        //获取代币涨跌
        mTokenViewModel.obtainCoinsChangeData(mToken)
        // Fired by refreshing() in the accountSumList observer.
        mBinding.stateLayout.onRefresh {
            //刷新交易记录列表
            obtainTransactionRecordList()
        }
    }

    /**
     * 获取交易记录列表
     */
    private fun obtainTransactionRecordList() {
        val chainIndex = mToken.chainIndex
        // A null contract address is sent as an empty string, which also means the native coin.
        val contractAddress = mToken.contractAddress.orEmpty()
        // Uses the currently bound accounts, so before they load the address string is empty;
        // accounts A and B are sent as "A,B".
        val fromAddress =
            (mBinding.rvAccount.bindingAdapter.mutable as List<AccountSum>).map { it.account.ownerAddress }

        // Always requests page 1 with 10 records.
        mTransacionRecordViewModel.obtainTransactionRecordList(
            1, 10, chainIndex, contractAddress, fromAddress.joinToString(",")
        )
    }

    /**
     * 设置代币总价值
     */
    private fun setCoinTotalValue(accountSums: List<AccountSum>) {
        //账户数量不等于账户池大小
        if (accountSums.size != WalletManagerHelper.getAccountPoolSize()) {
            // When the account count differs from the pool size, adding is offered unless
            // walletType is 1; e.g. pool size 5 with 3 accounts shows the button, with 5 it is
            // hidden.
            if (mWallet != null && mWallet!!.walletType == 1) {
                mBinding.ivAdd.gone()
            } else {
                mBinding.ivAdd.visible()
            }
        } else {
            mBinding.ivAdd.gone()
        }
        // Sums raw balances across accounts, e.g. 100 and 250 give 350, formatted with the token's
        // decimals; an empty list gives zero.
        var balance = BigInteger.valueOf(0L)
        accountSums.forEach {
            balance = balance.add(it.balance)
        }
        BindingAdapter.formatBalance(mBinding.tvTokenBalance, balance, mToken.decimals)
        // The fiat value uses the same total, keyed by chainIndex and the contract address, which
        // is empty for the native coin.
        BindingAdapter.formartCoinTotalValue(
            mBinding.tvTokenBalanceUsd, true, mToken.chainIndex, mToken.contractAddress.orEmpty(), balance, mToken.decimals
        )
    }

    /**
     * Reloads accounts for this chain and contract; the result arrives in the accountSumList
     * observer, and mChainModel must have been set by setupUI.
     */
    fun refreshData() {
        val chainId = mChainModel?.chainId!!
        val contractAddress = mToken.contractAddress.orEmpty()
        mAccountViewModel.obtainAccountListByChainIdAndContractAddress(
            chainId, contractAddress
        )
    }

    override fun addListener() {
        mBinding.tvReceive.onClick {
            //检查是否需要备份
            if (mWallet?.backUpState == true) {
                // Receiving also requires a backed-up wallet; with several accounts the user picks
                // one, with one its QR code shows directly, and mutable[0] assumes at least one
                // account is bound.
                if (mBinding.rvAccount.bindingAdapter.mutable.size > 1) {
                    DialogUtils.showReceiveAccountDialog(this@ChainAccountListActivity, mToken) {}
                } else {
                    DialogUtils.showReceiveQRCodeDialog(
                        this@ChainAccountListActivity,
                        mToken,
                        (mBinding.rvAccount.bindingAdapter.mutable[0] as AccountSum).account
                    ) {}
                }
            } else {
                // Without backup, runs the same backup, password and mnemonic tips flow as copying
                // an address.
                DialogUtils.showBackUpDialog(this@ChainAccountListActivity) {
                    DialogUtils.showWalletPwdDialog(
                        this@ChainAccountListActivity, { secretKey ->
                            val bundle = Bundle()
                            bundle.putString(
                                "PARAMETER_MNEMONIC",
                                WalletManagerHelper.obtainHdWallet(
                                    secretKey, mWallet!!.keys, mWallet!!.walletType
                                )
                            )
                            bundle.putString(
                                "PARAMETER_PASSWORD", secretKey
                            )
                            navigationWithBundle(
                                "/entry/MnemonicBackupTipsActivity", bundle
                            )
                        }
                    )
                }
            }


        }
        mBinding.tvSend.onClick {
            //多个账户时先选择账户，只有1个账户时直接去转账
            if (mBinding.rvAccount.bindingAdapter.mutable.size > 1) {
                navigationWithModel("/home/SelectTokenActivity", mToken)
            } else {
                // With one account, its balance is copied into mToken before opening the send
                // screen with type "1".
                mToken.balance =
                    (mBinding.rvAccount.bindingAdapter.mutable[0] as AccountSum).balance
                navigationWithModelAndType(
                    "/home/SendActivity", mToken, "1"
                )
            }
        }
        mBinding.tvSwap.onClick {
            // Posts the swap-tab event, then closes this screen.
            eventPost(SwithSwapTabEvent())
            finish()
        }
        mBinding.ivRecord.onClick {
            val bundle = Bundle()
            // Passes all bound accounts, the token and flag 0 to the full record screen; the cast
            // requires the adapter's models list to be an ArrayList.
            bundle.putParcelableArrayList(
                "PARAMETER_ACCOUNT_LIST",
                mBinding.rvAccount.bindingAdapter.models as ArrayList<AccountSum>
            )
            bundle.putParcelable("PARAMETER_MODEL", mToken)
            bundle.putInt("PARAMETER_FLAG", 0)
            navigationWithBundle("/home/TransactionRecordActivity", bundle)
        }
        mBinding.ivAdd.onClick {
            // Passes the current accounts; the created account returns through the account
            // observer in loadData.
            mAccountViewModel.createAccount(mBinding.rvAccount.bindingAdapter.mutable as MutableList<AccountSum>)
        }
        mBinding.ivRight.onClick {
            // The URL is explorerUrl, explorerAddressPath and the contract address joined with no
            // separator; setupUI hides this button for native coins.
            navigationWebView(
                "/main/AppWebViewActivity", "", "${mChainModel!!.explorerUrl}${mChainModel!!.explorerAddressPath}${mToken.contractAddress}"
            )
        }
    }

    /**
     * An account deleted elsewhere reloads this screen's account list.
     */
    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        if (event is DeleteAccountEvent) {
            refreshData()
        }
    }

    /**
     * When the running activity gets a new intent, only its transaction record is read and shown;
     * mToken keeps the value injected at creation.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val transactionRecord =  intent.getParcelableExtra<TransactionRecord>("PARAMETER_TRANSACTION_MODEL")
        transactionRecord?.let {
            DialogUtils.showTransactionDetailDialog(
                context = this,
                isSend = true,
                transactionRecord = it
            )
        }
    }

    override fun isRegisterEvent() = true

    override fun isToolbarEnabled() = false

    /**
     * A transparent status bar, paired with initImmersionBar on the toolbar in setupUI.
     */
    override fun getStatusBarColor(): Int {
        return android.R.color.transparent
    }
}
