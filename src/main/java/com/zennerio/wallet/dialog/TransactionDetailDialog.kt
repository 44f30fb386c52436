/*
 * Shows the details of one wallet transaction in a dialog and keeps refreshing them until the
 * transaction settles. Setup takes the hash and chain index from any record passed in. It then
 * renders that record and starts an IntervalHelper whose ticks ask the shared view model for the
 * latest detail. loadData collects those results, merges them into mTransactionRecord and renders
 * again. A success or failure status, or a failed gas pool step, stops the interval, and
 * dismissing the dialog stops it too.
 */
package com.zennerio.wallet.dialog

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zennerio.core.adapter.BindingAdapter
import com.zennerio.core.base.BaseDialog
import com.zennerio.core.db.AppDatabase
import com.zennerio.core.ext.color
import com.zennerio.core.ext.copy
import com.zennerio.core.ext.dp2px
import com.zennerio.core.ext.drawable
import com.zennerio.core.ext.formatAddress
import com.zennerio.core.ext.formatSymbol
import com.zennerio.core.ext.formatTime
import com.zennerio.core.ext.gone
import com.zennerio.core.ext.isUnlimited
import com.zennerio.core.ext.navigationWebView
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.string
import com.zennerio.core.ext.toBalance
import com.zennerio.core.ext.toFormatUSDTGasTotalValue
import com.zennerio.core.ext.visible
import com.zennerio.core.helper.IntervalHelper
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.model.db.GasPoolDetailModel
import com.zennerio.model.db.SupportedChain
import com.zennerio.model.db.TransactionRecord
import com.zennerio.wallet.R
import com.zennerio.wallet.WalletApp
import com.zennerio.wallet.databinding.DialogTransactionDetailBinding
import com.zennerio.wallet.utils.DialogUtils
import com.zennerio.wallet.viewmodel.TransacionRecordViewModel
import java.math.BigInteger
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * mark is put in front of the shown amount and also picks the title wording: "+" gives receive
 * wording and anything else gives send wording. type "deposit" selects the gas pool recharge
 * titles instead. Without a record, txHash and chainIndex identify the transaction to poll.
 */
class TransactionDetailDialog(
    context: Context,
    private val isSend: Boolean = false,
    private val type: String = "transfer",
    private val mark: String,
    private var txHash: String = "",
    private var chainIndex: Int = 0,
    var mTransactionRecord: TransactionRecord? = null,
    private var callback: (() -> Unit)? = null
) : BaseDialog<DialogTransactionDetailBinding>(context) {

    /**
     * The view model comes from the provider of the hosting context, so the dialog shares it with
     * that owner. A context that is not a ViewModelStoreOwner throws ClassCastException on first
     * use.
     */
    private val mTransacionRecordViewModel: TransacionRecordViewModel by lazy {
        ViewModelProvider(context as ViewModelStoreOwner).get(
            TransacionRecordViewModel::class.java
        )
    }

    /**
     * It is lazy, so it is only built when the refresh block first starts it or when a dismissal
     * stops it.
     */
    private val interval: IntervalHelper by lazy { IntervalHelper(-1L, 3L, TimeUnit.SECONDS, 0L) }

    private var chainModel: SupportedChain? = null
    /**
     * Holds the status the dialog opened with. It stays "pending" when no record was passed in,
     * and setTransacionInfo compares against it to decide whether balances need a refresh.
     */
    private var status = "pending"
    override fun setupUI() {
        initToolbar("")

        // A supplied record overrides txHash and chainIndex, so polling always asks about the same
        // transaction the record describes.
        if (mTransactionRecord != null) {
            status = mTransactionRecord!!.status
            txHash = mTransactionRecord!!.txn
            chainIndex = mTransactionRecord!!.chain_index
        }

        // Rendering and polling run inside the state layout's refresh block. With no record yet,
        // setTransacionInfo returns before showContent, so the loading view stays up until the
        // first detail arrives.
        mBinding.stateLayout.onRefresh {
            setTransacionInfo()
            interval.subscribe { obtainTransactionDetail() }.start()
        }.showLoading()

    }

    fun setTransacionInfo() {
        if (mTransactionRecord == null) return
        mBinding.stateLayout.showContent()
        val model = mTransactionRecord!!
        // The title colour, icon and text follow the status. Within each status, an approval takes
        // priority over a deposit, and a deposit over the "+" mark.
        if (model.status == "pending") {
            mBinding.includeLayout.tvTitle.setTextColor(color(R.color.orange_color))
            mBinding.includeLayout.tvTitle.helper.setIconNormalLeft(drawable(R.mipmap.icon_pending))
            // Both sides are lowercased, so "Approval" or "APPROVAL" also count as an approval.
            // Kotlin's toBigInteger below throws NumberFormatException on a non-numeric value.
            if (model.method.lowercase() == "approval".lowercase()) {
                // A positive approved amount means an authorization, while zero means revoking it.
                if (model.value.toBigInteger() > BigInteger.ZERO) {
                    initToolbar(string(R.string.authorizing))
                } else {
                    initToolbar(string(R.string.cancel_authorizing))
                }
            } else if (type == "deposit") {
                initToolbar(string(R.string.gas_pool_recharge_status_pending))
            } else {
                if (mark == "+") {
                    initToolbar(string(R.string.receiving))
                } else {
                    initToolbar(string(R.string.sending))
                }
            }
        } else if (model.status == "success") {
            // Success is final, so polling stops here.
            interval.stop()
            interval.cancel()

            mBinding.includeLayout.tvTitle.setTextColor(color(com.zennerio.core.R.color.green_color))
            mBinding.includeLayout.tvTitle.helper.setIconNormalLeft(drawable(R.mipmap.icon_successful))
            if (model.method.lowercase() == "approval".lowercase()) {
                if (model.value.toBigInteger() > BigInteger.ZERO) {
                    initToolbar(string(R.string.approval_success))
                } else {
                    initToolbar(string(R.string.cancel_approval_success))
                }
            } else if (type == "deposit") {
                initToolbar(string(R.string.gas_pool_recharge_status_success))
            } else {
                if (mark == "+") {
                    initToolbar(string(R.string.receive_success))
                } else {
                    initToolbar(string(R.string.send_success))
                }
            }
        } else {
            // Every status other than "pending" or "success" is treated as a failure, which also
            // stops polling.
            setTransactionFailInfo()
        }

        mBinding.includeLayout.tvTitle.setCompoundDrawablePadding(dp2px(8))

        // The chain is looked up again on every render. The later chainModel!! uses throw if the
        // chain index is not configured.
        chainModel = WalletConfigHelper.obtainChainInfoByChainChainIndex(model.chain_index)

        if (isSend) {
            mBinding.tvConfirm.text = string(R.string.close)
            mBinding.llBrowserView.visible()
            mBinding.tvBrowserType.text = context.getString(
                R.string.transaction_detail_view_in_chain,
                chainModel!!.name
            )
        } else {
            mBinding.tvConfirm.text = context.getString(
                R.string.transaction_detail_view_in_chain,
                chainModel!!.name
            )
        }

        // The token comes from the local database by contract and chain. If it is missing, the
        // logo, symbol and decimals fall back to the gas pool token, and then to "" and 0.
        val token = AppDatabase.getDb()!!.mTokenDao()
            .getTokenListByContractAndIndex(
                model.program_id,
                model.chain_index
            ).firstOrNull()
        var symbol = token?.logoUrl ?: (model.gaspool?.token?.logo_url ?: "")
        var tokenSymbol = token?.symbol ?: (model.gaspool?.token?.symbol?.uppercase() ?: "")
        var decimals = token?.decimals ?: (model.gaspool?.token?.decimals?.toInt() ?: 0)
        BindingAdapter.setTokenLogo(mBinding.ivTokenLogo, symbol, tokenSymbol)
        BindingAdapter.setChainLogo(mBinding.ivChainLogo, model.chain_index)
        // For an approval, this signed amount is replaced further down by an unsigned amount or by
        // the unlimited label.
        mBinding.tvAmount.text = "$mark${model.value.toBigInteger().toBalance(decimals)} ${
            tokenSymbol.formatSymbol()}"

        BindingAdapter.formartCoinTotalValue(
            mBinding.tvAmountUsd,
            true,
            model.chain_index,
            model.program_id,
            model.value.toBigInteger(),
            decimals
        )


        mBinding.tvToAddress.text = model.to_address.formatAddress()
        mBinding.tvFromAddress.text = model.from_address.formatAddress()
        // The fee is always shown in the chain's native decimals and symbol, not in the
        // transferred token's.
        mBinding.tvGasFee.text =
            "${model.fee.toBigInteger().toBalance(chainModel?.decimals!!)} ${chainModel!!.symbol}"
        mBinding.tvTxHash.text = model.txn
        // A missing or "0" block number, as seen while the transaction is pending, is shown as
        // "--".
        mBinding.tvBlockHeight.text =
            if (mTransactionRecord?.block_number == null || mTransactionRecord?.block_number == "0") "--" else model.block_number
        mBinding.tvTxTime.text = model.timestamp.formatTime()

        if (model.method.lowercase() == "approval".lowercase()) {
            mBinding.tvAmountUsd.gone()
            if (model.value.toBigInteger() > BigInteger.ZERO) {
                mBinding.tvTxType.text = string(R.string.approval)
            } else {
                mBinding.tvTxType.text = string(R.string.cancel_approval)
            }
            if (model.value.toBigInteger().isUnlimited()) {
                mBinding.tvAmount.text = string(R.string.unlimited)
            } else {
                mBinding.tvAmount.text =
                    "${model.value.toBigInteger().toBalance(decimals)} ${tokenSymbol.formatSymbol()}"
            }
        } else if (model.method.lowercase() == "tronrent".lowercase()) {
            mBinding.tvTxType.text = string(R.string.energy_rent)
        } else {
            mBinding.tvTxType.text = string(R.string.transfer)
        }

        setGasPoolInfo(model.gaspool)

        // The record's status is compared with the one captured at setup. Each render after the
        // status has moved away from it asks the app to refresh token balances again.
        if (status != model.status) {
            WalletApp.getInstance(context).refreshTokenBalance()
        }
    }


    /**
     * The collector only runs while the dialog is at least STARTED, and it restarts when the
     * dialog is started again.
     */
    override fun loadData() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mTransacionRecordViewModel.transactionDetail.collect {
                    if (mTransactionRecord != null) {
                        // The gas pool detail is always taken from the response. The other fields
                        // only change when the response has both a status and a hash, so an empty
                        // response does not blank out a record that was already shown.
                        mTransactionRecord!!.gaspool = it.gaspool

                        if (it.status.isNotEmpty() && it.txn.isNotEmpty()) {
                            mTransactionRecord!!.status = it.status
                            mTransactionRecord!!.block_number = it.block_number
                            mTransactionRecord!!.fee = it.fee
                            mTransactionRecord!!.timestamp = it.timestamp
                        }
                    } else {
                        // With no record yet, the first response becomes the record wholesale.
                        mTransactionRecord = it
                    }
                    setTransacionInfo()
                }
            }
        }
    }

    /**
     * 调取交易详情的接口，不断刷新
     */
    private fun obtainTransactionDetail() {
        // Each call only asks the view model for data. The result arrives through the
        // transactionDetail flow collected in loadData.
        mTransacionRecordViewModel.obtainTransactionDetail(chainIndex, txHash)
    }

    /**
     * The gas pool row is enabled, and so clickable through addListener, only on success. It is
     * hidden when the record has no gas pool.
     */
    private fun setGasPoolInfo(model: GasPoolDetailModel?) {
        if (model != null) {
            mBinding.tvGasPool.visible()
            if (model.status == "pending") {
                mBinding.tvGasPool.isEnabled = false
                mBinding.tvGasPool.helper.setIconNormalLeft(
                    drawable(R.mipmap.icon_gas_station_pending)
                )
                mBinding.tvGasPool.setTextColor(color(R.color.orange_color))
                mBinding.tvGasPool.text = string(R.string.gas_pool_pending)
                mBinding.tvGasPool.helper.setIconNormalRight(null)
            } else if (model.status == "success") {
                mBinding.tvGasPool.isEnabled = true
                mBinding.tvGasPool.helper.setIconNormalLeft(
                    drawable(R.mipmap.icon_gas_station_success)
                )
                mBinding.tvGasPool.setTextColor(color(com.zennerio.core.R.color.green_color))
                mBinding.tvGasPool.text = context.getString(
                    R.string.gas_pool_success,
                    toFormatUSDTGasTotalValue(balance = model.gas_usdt.toBigInteger(), decimals = 6)
                )
                mBinding.tvGasPool.helper.setIconNormalRight(drawable(R.mipmap.icon_right_arrow))
            } else {
                mBinding.tvGasPool.isEnabled = false
                mBinding.tvGasPool.helper.setIconNormalLeft(
                    drawable(R.mipmap.icon_gas_station_fail)
                )
                mBinding.tvGasPool.setTextColor(color(com.zennerio.core.R.color.red_color))
                mBinding.tvGasPool.text = string(R.string.gas_pool_fail)
                mBinding.tvGasPool.helper.setIconNormalRight(null)

                // A failed gas pool step marks the whole transaction as failed even if its own
                // status says otherwise. It also stops polling and writes "fail" to the local
                // record.
                setTransactionFailInfo()
                updateDbData()

            }
        } else {
            mBinding.tvGasPool.gone()
        }
    }

    /**
     * This needs mTransactionRecord to be non-null. Both callers only reach it from
     * setTransacionInfo, after that method has returned early when the record is null.
     */
    private fun setTransactionFailInfo() {
        interval.stop()
        interval.cancel()
        mBinding.includeLayout.tvTitle.setTextColor(color(com.zennerio.core.R.color.red_color))
        mBinding.includeLayout.tvTitle.helper.setIconNormalLeft(drawable(R.mipmap.icon_fail))
        val model = mTransactionRecord!!
        if (model.method.lowercase() == "approval".lowercase()) {
            if (model.value.toBigInteger() > BigInteger.ZERO) {
                initToolbar(string(R.string.approval_fail))
            } else {
                initToolbar(string(R.string.cancel_approval_fail))
            }
        } else if (type == "deposit") {
            initToolbar(string(R.string.gas_pool_recharge_status_fail))
        } else if (mark == "+") {
            initToolbar(string(R.string.receive_fail))
        } else {
            initToolbar(string(R.string.send_fail))
        }
    }

    /**
     * 更新数据库交易的状态
     */
    private fun updateDbData() {
        // The row is found by chainIndex and txHash. Nothing happens if the database or the row is
        // missing.
        val transaction =
            AppDatabase.getDb()?.mTranactionRecordDao()?.getTransaction(chainIndex, txHash)
        if (transaction != null) {
            transaction.status = "fail"
            AppDatabase.getDb()?.mTranactionRecordDao()?.update(transaction)
        }
    }

    override fun addListener() {
        // The row is enabled only when the gas pool succeeded, so a tap implies the gaspool it
        // reads is present.
        mBinding.tvGasPool.onClick {
            DialogUtils.showGasPoolDetailDialog(
                context,
                mTransactionRecord!!.gaspool!!,
                mTransactionRecord!!.chain_index
            )
        }

        // The copy taps read the record at tap time and need a record to have been loaded.
        mBinding.tvToAddress.onClick {
            mTransactionRecord!!.to_address.copy()
        }

        mBinding.tvFromAddress.onClick {
            mTransactionRecord!!.from_address.copy()
        }

        mBinding.tvTxHash.onClick {
            mTransactionRecord!!.txn.copy()
        }

        mBinding.tvBrowserType.onClick {
            (context as Activity).navigationWebView(
                "/main/AppWebViewActivity",
                "",
                chainModel!!.explorerUrl + chainModel!!.explorerTxPath + txHash
            )
        }

        mBinding.tvConfirm.onClick {
            // For a sent transaction the confirm button closes the dialog, and the separate
            // browser row opens the explorer. Otherwise confirm itself opens the explorer.
            if (!isSend) {
                (context as Activity).navigationWebView(
                    "/main/AppWebViewActivity",
                    "",
                    chainModel!!.explorerUrl + chainModel!!.explorerTxPath + txHash
                )
            } else {
                dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_transaction_detail
    }

    /**
     * Stopping the interval here means no further detail requests are made after the dialog
     * closes, even while the status is still pending.
     */
    override fun onDismiss() {
        interval.stop()
        interval.cancel()
        super.onDismiss()
    }

}
