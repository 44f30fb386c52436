/*
 * Shows a paged list of transaction records, grouped into sections that each hold a nested list of
 * records, and filtered by direction (all, in or out) and by scope (an account list, a token list
 * or one token). Arguments read in onAttach fill type, flag, mToken, accounts and tokens. setupUI
 * then builds the outer and inner adapters and wires refresh and load-more to
 * obtainTransactionRecordList, which turns those fields into the view model's query. lazyInit
 * observes the view model's results and load state and feeds them back into the page layout. Each
 * row's sign, label, colours and decimals are worked out from the same fields when it is bound,
 * and again when it is clicked to open the detail dialog.
 */
package com.zennerio.wallet.ui.assets.account.transaction

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.zennerio.core.base.BaseFragment
import com.zennerio.core.ext.color
import com.zennerio.core.ext.formatAddress
import com.zennerio.core.ext.formatSymbol
import com.zennerio.core.ext.formatTimeByHHmm
import com.zennerio.core.ext.string
import com.zennerio.core.ext.toBalance
import com.zennerio.core.ext.setVisible
import com.zennerio.core.http.api.ApiService
import com.zennerio.model.db.AccountSum
import com.zennerio.model.db.GroupTransactionRecord
import com.zennerio.model.db.Token
import com.zennerio.model.db.TransactionRecord
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.AdapterAllTransactionRecordChildItemBinding
import com.zennerio.wallet.databinding.AdapterAllTransactionRecordGroupItemBinding
import com.zennerio.wallet.databinding.FragmentTransactionRecordBinding
import com.zennerio.wallet.utils.DialogUtils
import com.zennerio.wallet.viewmodel.TransacionRecordViewModel
import java.math.BigInteger
import java.util.Locale

/**
 * 交易记录 0 全部 1 转入 2 转出
 */
class TransactionRecordFragment : BaseFragment<FragmentTransactionRecordBinding>() {
    /**
     * Direction filter read from PARAMETER_TYPE. It also decides each row's sign in onBind and
     * onClick, where 1 always means incoming, 0 depends on the sender and any other value means
     * outgoing.
     */
    private var type: Int = 0
    /**
     * Inner bundle supplied by the caller. It carries PARAMETER_FLAG, PARAMETER_MODEL,
     * PARAMETER_ACCOUNT_LIST and PARAMETER_TOKEN_LIST.
     */
    private var mBundle: Bundle? = null
    // 0 按账户列表查询 1 按代币列表查询 其他 按单个代币查询
    private var flag : Int = 0
    /**
     * Single token used for decimals, symbol and the request whenever flag is anything but 1, so
     * it must be present in those cases.
     */
    private var mToken : Token? = null
    /**
     * User accounts, read only when flag is 0. They tell whether a record's sender is one of them
     * and supply the comma-joined owner list for the request.
     */
    private var accounts : List<AccountSum>? = null
    /**
     * Tokens, read only when flag is 1. Rows match against them by owner and contract address, and
     * the request uses the first one's chain and owner.
     */
    private var tokens: List<Token>? = null
    companion object {
        /**
         * Packs the direction and the caller's bundle under the two keys that onAttach reads back.
         * The fragment's own fields are not set here.
         */
        @JvmStatic
        fun newInstance(type: Int, mBundleParam: Bundle) =
            TransactionRecordFragment().apply {
                arguments = Bundle().apply {
                    putInt("PARAMETER_TYPE", type)
                    putBundle("PARAMETER_BUNDLE", mBundleParam)
                }
            }
    }

    /**
     * Fragment-scoped view model. lazyInit observes its two live values, and
     * obtainTransactionRecordList sends it each page request.
     */
    private val mTransacionRecordViewModel: TransacionRecordViewModel by viewModels()

    override fun addListener() {

    }

    /**
     * Reads the arguments when the fragment attaches, which happens before setupUI and lazyInit
     * use these fields. Both arguments and PARAMETER_FLAG are required here.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments!!.run {
            type = getInt("PARAMETER_TYPE")
            mBundle = getBundle("PARAMETER_BUNDLE")
            flag = mBundle?.getInt("PARAMETER_FLAG")!!
            mToken = mBundle?.getParcelable("PARAMETER_MODEL")
            accounts = mBundle?.getParcelableArrayList<AccountSum>("PARAMETER_ACCOUNT_LIST")
            tokens = mBundle?.getParcelableArrayList<Token>("PARAMETER_TOKEN_LIST")
        }
    }

    override fun setupUI() {
        mBinding.apply {
            // Outer list with one item per GroupTransactionRecord, each owning its own inner
            // RecyclerView of records.
            rvRecord.linear().divider {
                setDivider(
                    14,
                    true
                )
            }.setup {
                addType<GroupTransactionRecord> { R.layout.adapter_all_transaction_record_group_item }
                onBind {
                    val viewBinding = getBinding<AdapterAllTransactionRecordGroupItemBinding>()
                    val mGroupTransactionRecord = getModel<GroupTransactionRecord>()
                    // A fresh inner adapter is set up on each outer bind and given that group's
                    // records.
                    viewBinding.rvMonthRecord.linear().setup {
                        addType<TransactionRecord> { R.layout.adapter_all_transaction_record_child_item }
                        onBind {
                            val childItemBinding =
                                getBinding<AdapterAllTransactionRecordChildItemBinding>()
                            val mTransactionRecord = getModel<TransactionRecord>()
                            // Hides the separator view on the last record of the group, so a group
                            // of 3 shows separators under rows 0 and 1 only.
                            childItemBinding.view.setVisible(
                                modelPosition != mutable.size - 1
                            )
                            // decimals and symbol are assigned exactly once in each flag branch.
                            // fromAddress ends up non-empty only when the sender is judged to be
                            // the user, and type 0 uses that to choose send over receive.
                            val decimals: Int
                            val symbol: String
                            var fromAddress: String? = null
                            when (flag) {
                                // The sender counts as the user's when from_address matches any
                                // account owner, ignoring case. Otherwise firstOrNull gives null
                                // and the row is read as incoming.
                                0 -> {
                                    decimals = mToken!!.decimals
                                    symbol = mToken!!.symbol.formatSymbol()
                                    fromAddress =
                                        accounts?.firstOrNull {
                                            it.account.ownerAddress.equals(
                                                mTransactionRecord.from_address,
                                                true
                                            )
                                        }?.account?.ownerAddress
                                }
                                1 -> {
                                    // A token matches one side of the record when its owner equals
                                    // that address and its contract equals program_id, both
                                    // compared ignoring case.
                                    val mTokenFrom: Token? =
                                        tokens?.firstOrNull {
                                            mTransactionRecord.from_address.equals(
                                                it.ownerAddress,
                                                true
                                            ) && mTransactionRecord.program_id.equals(
                                                it.contractAddress,
                                                true
                                            )
                                        }
                                    val mTokenTo: Token? =
                                        tokens?.firstOrNull {
                                            mTransactionRecord.to_address.equals(
                                                it.ownerAddress,
                                                true
                                            ) && mTransactionRecord.program_id.equals(
                                                it.contractAddress,
                                                true
                                            )
                                        }
                                    // The sender's token is preferred for decimals and symbol. The
                                    // receiver's token is used only when no token matches the
                                    // sender, for example an incoming transfer to one of the
                                    // listed tokens.
                                    if (mTokenFrom != null) {
                                        decimals = mTokenFrom.decimals
                                        symbol = mTokenFrom.symbol.formatSymbol()
                                    } else {
                                        decimals = mTokenTo!!.decimals
                                        symbol = mTokenTo.symbol.formatSymbol()
                                    }
                                    fromAddress = mTokenFrom?.ownerAddress
                                }

                                else -> {
                                    // In single-token scope, fromAddress is the record's own
                                    // sender when it equals the token owner, else the empty
                                    // string, which type 0 reads as incoming.
                                    decimals = mToken!!.decimals
                                    symbol = mToken!!.symbol.formatSymbol()
                                    fromAddress =
                                        if (mTransactionRecord.from_address.equals(
                                                mToken?.ownerAddress,
                                                true
                                            )
                                        ) mTransactionRecord.from_address else ""
                                }
                            }
                            childItemBinding.tvTime.text =
                                mTransactionRecord.timestamp.formatTimeByHHmm()
                            // Reset to the default colour on every bind, since rows are reused and
                            // the failure branches below turn it red.
                            childItemBinding.tvStatus.setTextColor(color(com.zennerio.core.R.color.sub_color))
                            var transType: String
                            // Approval records are matched ignoring case and shown with only the
                            // symbol, no amount. A value above zero means approve and zero or less
                            // means cancel, so a value of 0 gives the cancel label.
                            if (mTransactionRecord.method.lowercase(Locale.ROOT) .equals("approval".lowercase(Locale.ROOT))) {
                                childItemBinding.ivType.setImageResource(R.mipmap.icon_trans_approve_type)
                                transType =
                                    if ((mTransactionRecord.value.toBigInteger()
                                            .compareTo(BigInteger.ZERO)) > 0
                                    )  string(R.string.approval) else  string(R.string.cancel_approval)
                                childItemBinding.tvToAddress.text = "To:" +mTransactionRecord.to_address.formatAddress()
                                childItemBinding.tvAmount.text = symbol
                                // Any status other than pending or success is treated as failed,
                                // and both the amount and the status are coloured red.
                                when (mTransactionRecord.status) {
                                    "pending" -> {
                                        if ((mTransactionRecord.value.toBigInteger()
                                                .compareTo(BigInteger.ZERO)) > 0
                                        ) {
                                            childItemBinding.tvStatus.text = string(R.string.authorizing)
                                        } else {
                                            childItemBinding.tvStatus.text = string(R.string.cancel_authorizing)
                                        }
                                        childItemBinding.tvAmount.setTextColor(color(R.color.orange_color))
                                    }

                                    "success" -> {
                                        if ((mTransactionRecord.value.toBigInteger()
                                                .compareTo(BigInteger.ZERO)) > 0
                                        ) {
                                            childItemBinding.tvStatus.text = string(R.string.approval_success)
                                        } else {
                                            childItemBinding.tvStatus.text = string(R.string.cancel_approval_success)
                                        }
                                        childItemBinding.tvAmount.setTextColor(color(com.zennerio.core.R.color.green_color))
                                    }

                                    else -> {
                                        if ((mTransactionRecord.value.toBigInteger()
                                                .compareTo(BigInteger.ZERO)) > 0
                                        ) {
                                            childItemBinding.tvStatus.text = string(R.string.approval_fail)
                                        } else {
                                            childItemBinding.tvStatus.text = string(R.string.cancel_approval_fail)
                                        }
                                        childItemBinding.tvAmount.setTextColor(color(com.zennerio.core.R.color.red_color))
                                        childItemBinding.tvStatus.setTextColor(color(com.zennerio.core.R.color.red_color))
                                    }
                                }
                                childItemBinding.tvAmount.text = symbol
                            } else {
                                // pn is the sign shown before the amount, and it is also the key
                                // for the status wording below.
                                var pn = ""
                                when (type) {
                                    // For all records, direction comes from fromAddress. For
                                    // example, with flag 0 a record sent from one of the accounts
                                    // gets "-" and "To:", and any other record gets "+" and
                                    // "From:".
                                    0 -> {
                                        if (fromAddress.isNullOrEmpty()) {
                                            pn = "+"
                                            transType = string(R.string.receive)
                                            childItemBinding.ivType.setImageResource(R.mipmap.icon_trans_receive_type)
                                            childItemBinding.tvToAddress.text = "From:" +mTransactionRecord.from_address.formatAddress()
                                        } else {
                                            pn = "-"
                                            transType = string(R.string.send)
                                            childItemBinding.ivType.setImageResource(R.mipmap.icon_trans_send_type)
                                            childItemBinding.tvToAddress.text = "To:" +mTransactionRecord.to_address.formatAddress()
                                        }
                                    }

                                    // The incoming and outgoing tabs take the direction from type
                                    // alone, without looking at the addresses.
                                    1 -> {
                                        pn = "+"
                                        transType = string(R.string.receive)
                                        childItemBinding.ivType.setImageResource(R.mipmap.icon_trans_receive_type)
                                        childItemBinding.tvToAddress.text = "From:" +mTransactionRecord.from_address.formatAddress()
                                    }

                                    else -> {
                                        pn = "-"
                                        transType = string(R.string.send)
                                        childItemBinding.ivType.setImageResource(R.mipmap.icon_trans_send_type)
                                        childItemBinding.tvToAddress.text = "To:" +mTransactionRecord.to_address.formatAddress()
                                    }
                                }
                                // Energy rent records keep the sign and colours from their
                                // direction and only change the type label.
                                if (mTransactionRecord.method.equals("tronrent", true)) {
                                    transType = string(R.string.energy_rent)
                                }
                                // On success the colour follows direction: red for outgoing, green
                                // for incoming. Pending is orange either way, and any other status
                                // is a red failure.
                                when (mTransactionRecord.status) {
                                    "pending" -> {
                                        childItemBinding.tvAmount.setTextColor(color(R.color.orange_color))
                                        if (pn == "-") {
                                            childItemBinding.tvStatus.text = string(R.string.sending)
                                        } else {
                                            childItemBinding.tvStatus.text = string(R.string.receiving)
                                        }
                                    }

                                    "success" -> {
                                        if (pn == "-") {
                                            childItemBinding.tvAmount.setTextColor(color(com.zennerio.core.R.color.red_color))
                                            childItemBinding.tvStatus.text = string(R.string.send_success)
                                        } else {
                                            childItemBinding.tvAmount.setTextColor(color(com.zennerio.core.R.color.green_color))
                                            childItemBinding.tvStatus.text = string(R.string.receive_success)
                                        }
                                    }

                                    else -> {
                                        childItemBinding.tvAmount.setTextColor(color(com.zennerio.core.R.color.red_color))
                                        if (pn == "-") {
                                            childItemBinding.tvStatus.text = string(R.string.send_fail)
                                        } else {
                                            childItemBinding.tvStatus.text = string(R.string.receive_fail)
                                        }
                                        childItemBinding.tvStatus.setTextColor(color(com.zennerio.core.R.color.red_color))
                                    }
                                }
                                // The amount text is the sign, the raw value scaled by toBalance
                                // with the chosen decimals, a space and the symbol.
                                childItemBinding.tvAmount.text =
                                    pn + mTransactionRecord.value.toBigInteger().toBalance(decimals) + " " + symbol
                            }

                            // transType is set on every path above: the approval label, the
                            // direction label, or the energy rent override.
                            childItemBinding.tvTransType.text = transType

                        }
                        // Recomputes the sender and sign with the same rules as onBind, without
                        // decimals or symbol, so the detail dialog gets the same mark as the row.
                        // The two copies must change together.
                        onClick(R.id.itemView){
                            val mTransactionRecord = getModel<TransactionRecord>()
                            var fromAddress:String? = ""
                            when(flag){
                                0->{
                                    fromAddress = accounts?.firstOrNull {
                                        it.account.ownerAddress.equals(
                                            mTransactionRecord.from_address,
                                            true
                                        )
                                    }?.account?.ownerAddress
                                }
                                1->{
                                    fromAddress = tokens?.firstOrNull {
                                        mTransactionRecord.from_address.equals(
                                            it.ownerAddress,
                                            true
                                        ) && mTransactionRecord.program_id.equals(
                                            it.contractAddress,
                                            true
                                        )
                                    }?.ownerAddress
                                }
                                else ->{
                                    fromAddress = if (mTransactionRecord.from_address.equals(
                                            mToken?.ownerAddress,
                                            true
                                        )
                                    ) mTransactionRecord.from_address else ""
                                }
                            }
                            // Same sign rule as onBind: type 1 gives "+", type 0 depends on
                            // fromAddress, and any other type gives "-". Approval records get a
                            // sign here too, even though their row shows none.
                            var pn = when(type){
                                0 -> {
                                    if (fromAddress.isNullOrEmpty()) {
                                       "+"
                                    } else {
                                        "-"
                                    }
                                }
                                1 -> {
                                    "+"
                                }
                                else -> {
                                    "-"
                                }
                            }

                            DialogUtils.showTransactionDetailDialog(requireContext(),transactionRecord = mTransactionRecord,mark = pn)
                        }
                    }.setModels(mGroupTransactionRecord.records)

                }
            }
            // Refresh and load-more send the same request. The page number comes from page.index
            // at the moment of the call.
            page.onRefresh {
                obtainTransactionRecordList()
            }.onLoadMore {
                obtainTransactionRecordList()
            }
        }
    }

    /**
     * Builds the query from type and flag. If type is outside 0..2, every filter keeps its default
     * of chain 0 and empty strings.
     */
    private fun obtainTransactionRecordList() {
        var chainIndex = 0
        var contractAddress = ""
        var ownerAddress = ""
        var fromAddress = ""
        var toAddress = ""
        if (type in 0..2) {
            when (flag) {
                0 -> {
                    chainIndex = mToken!!.chainIndex
                    contractAddress = mToken!!.contractAddress.orEmpty()
                    // Owners are comma-joined, so accounts A1 and A2 give "A1,A2".
                    ownerAddress =  accounts!!.map { it.account.ownerAddress }.joinToString(",")
                }
                1 -> {
                    // Token scope sends every contract address comma-joined but only the first
                    // token's chain and owner, so tokens must be non-empty.
                    chainIndex = tokens!!.get(0).chainIndex
                    contractAddress = tokens!!.map { it.contractAddress }.joinToString(",")
                    ownerAddress =  tokens!!.get(0).ownerAddress
                }
                else -> {
                    chainIndex = mToken!!.chainIndex
                    contractAddress = mToken!!.contractAddress.orEmpty()
                    ownerAddress = mToken!!.ownerAddress
                }
            }
            // All-records sends the owner as both from and to. Incoming sets only to and outgoing
            // only from, so type 1 gives fromAddress "" and toAddress equal to ownerAddress.
            when (type) {
                0 -> {
                    fromAddress = ownerAddress
                    toAddress  = ownerAddress
                }

                1 -> {
                    toAddress  = ownerAddress
                }

                else -> {
                    fromAddress = ownerAddress
                }
            }
        }

        // Passes the page number first, then chain, contracts and the from/to filters. The owner
        // list reaches the view model only through those two filters.
        mTransacionRecordViewModel.obtainAllTransactionRecordList(
            mBinding.page.index,
            chainIndex,
            contractAddress,
            fromAddress,
            toAddress
        )
    }

    override fun lazyInit() {
        // Any load-state event ends both the refresh and load-more animations. On the first page
        // it also switches the layout to the error view.
        mTransacionRecordViewModel.loadState.observe(this) {
            mBinding.page.finishRefresh()
            mBinding.page.finishLoadMore()
            if (mBinding.page.index == 1) {
                mBinding.page.showError()
            }
        }
        // Appends each page. The block tells the layout whether more pages remain, which is true
        // when the page is as full as ApiService.limit.
        mTransacionRecordViewModel.transactionRecordList.observe(this) {
            mBinding.page.addData(it.list) {
                it.pageSize == ApiService.limit
            }
        }
        // Only the loading view is shown here. Requests come from the onRefresh and onLoadMore
        // callbacks registered in setupUI.
        mBinding.page.showLoading()
    }

}
