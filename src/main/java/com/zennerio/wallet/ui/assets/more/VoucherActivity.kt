/*
 * Lets the user redeem a voucher, identified by a nickname and a code, into a chosen receiving
 * account, and lists past redemptions. VoucherViewModel supplies the token and account list, the
 * voucher lookup result, the redemption status and the paged records, and the activity redraws the
 * binding as each arrives. Pulling down the outer `page` fetches tokens only while `tokenList` is
 * empty, then refreshes `stateLayout`, which requests records. Once both inputs are filled, a
 * debounced lookup runs. The exchange button opens a confirmation dialog before asking for the
 * redemption, and a redemption status clears the inputs and reloads the records.
 */
package com.zennerio.wallet.ui.assets.more

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.constants.AppConstants
import com.zennerio.core.ext.color
import com.zennerio.core.ext.debounceTextChanged
import com.zennerio.core.ext.dismissLoading
import com.zennerio.core.ext.formatAddress
import com.zennerio.core.ext.formatTime
import com.zennerio.core.ext.fromTokenSmallestUnit
import com.zennerio.core.ext.gone
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.routerInject
import com.zennerio.core.ext.showLoading
import com.zennerio.core.ext.string
import com.zennerio.core.ext.toFormatCoinTotalValue
import com.zennerio.core.ext.visible
import com.zennerio.core.ext.setVisible
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.core.http.api.ApiService
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.VoucherInfoModel
import com.zennerio.model.repsonse.VoucherRecordModel
import com.zennerio.model.repsonse.VoucherTokenModel
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.ActivityVoucherBinding
import com.zennerio.wallet.databinding.AdapterVoucherRecordItemBinding
import com.zennerio.wallet.utils.DialogUtils
import com.zennerio.wallet.viewmodel.VoucherViewModel
import java.math.BigDecimal
import kotlinx.coroutines.launch

/**
 * 代金券页面
 */
class VoucherActivity : BaseActivity<ActivityVoucherBinding>() {


    /**
     * Scoped to this activity through viewModels(), so the same instance and its streams survive
     * configuration changes.
     */
    private val mVoucherViewModel: VoucherViewModel by viewModels()

    /**
     * Holds the last successful token list and is replaced whole on each success; it is shared
     * with the account picker dialog, and its emptiness decides whether pull-to-refresh fetches
     * tokens again.
     */
    var tokenList: MutableList<VoucherTokenModel> = mutableListOf()

    /**
     * Set only from the first token that has accounts or from the picker dialog; the exchange
     * click checks isInitialized before reading it, and setTokenInfo needs it set.
     */
    lateinit var mVoucherTokenModel: VoucherTokenModel

    /**
     * Last successful voucher lookup, null until one succeeds; the exchange click reads its value,
     * decimals and chain index.
     */
    private var mVoucherInfoModel: VoucherInfoModel? = null

    override fun setupUI() {
        routerInject()
        initToolbar(
            title = string(R.string.voucher_title),
            rightIcon = R.mipmap.icon__basic_issue
        )
        // Placeholder face value shown until a lookup succeeds.
        mBinding.tvVoucherValue.text = string(R.string.voucher_face_value_prefix) + "--"
        initRv()
    }

    private fun initRv() {
        mBinding.rvList.linear().divider {
            setDivider(10, true)
            setEndVisible(true)
        }.setup {
            addType<VoucherRecordModel> { R.layout.adapter_voucher_record_item }
            onBind {
                val model = getModel<VoucherRecordModel>()
                val binding = getBinding<AdapterVoucherRecordItemBinding>()
                // The raw amount string is parsed as a BigDecimal and truncated to an integer
                // before it is converted with the record's decimals.
                binding.tvVoucherValue.text = BigDecimal(model.voucher_value).toBigInteger()
                    .fromTokenSmallestUnit(model.decimals.toInt())
                    .toPlainString()
                binding.tvTokenAmount.text =
                    BigDecimal(model.value).toBigInteger().fromTokenSmallestUnit(model.decimals.toInt())
                        .toPlainString()
                binding.tvTokenName.text = model.symbol.uppercase()
                // Prefixes the shortened address with the name of the chain found by chain_index.
                binding.tvAddress.text = WalletConfigHelper.obtainChainInfoByChainChainIndex(
                    model.chain_index
                )?.name + ":" + model.address.formatAddress()
                binding.tvTime.text = model.timestamp.formatTime()
                // Hides the separator on the last row only; with 5 items, position 4 equals size -
                // 1, so that row has none.
                binding.view.setVisible(mutable.size - 1 != modelPosition)
                // Only "pending" and "success" get their own text and colour; any other status
                // shows as failed in red.
                when (model.status) {
                    "pending" -> {
                        binding.tvState.text = string(R.string.voucher_result_pending)
                        binding.tvState.setTextColor(color(R.color.orange_color))
                    }

                    "success" -> {
                        binding.tvState.text = string(R.string.voucher_result_success)
                        binding.tvState.setTextColor(color(com.zennerio.core.R.color.green_color_2))
                    }

                    else -> {
                        binding.tvState.text = string(R.string.voucher_result_failed)
                        binding.tvState.setTextColor(color(com.zennerio.core.R.color.red_color))
                    }
                }
            }
        }
    }

    override fun loadData() {
        // Each status emission resets the form and hides the face value, then refreshes the
        // records so the new redemption appears.
        mVoucherViewModel.voucherExchangeStatus.observe(this) {
            mBinding.etCode.setText("")
            mBinding.etNickname.setText("")
            mBinding.tvVoucherValue.gone()
            mBinding.stateLayout.refresh()
        }

        // Any state other than LOADING dismisses the overlay, so errors also close it.
        mVoucherViewModel.loadState.observe(this) {
            when (it) {
                AppConstants.LoadingStatus.LOADING -> showLoading()
                else -> dismissLoading()
            }
        }

        // repeatOnLifecycle starts collecting each time the activity reaches STARTED and cancels
        // it when it stops.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mVoucherViewModel.voucherTokenList.collect { response ->
                    mBinding.page.finishRefresh()
                    when (response) {
                        is ResultResponse.Success -> {
                            tokenList.clear()
                            tokenList.addAll(response.data!!)
                            mBinding.page.showContent()
                            // With no tokens, the button is disabled with the "no receive account"
                            // text and the account selector is hidden.
                            if (response.data.isNullOrEmpty()) {
                                mBinding.tvExchange.isEnabled = false
                                mBinding.tvExchange.text = string(R.string.voucher_no_receive_account)
                                mBinding.rlSelectAccount.gone()
                                return@collect
                            }
                            // Only the first token's accounts are checked before it becomes the
                            // default selection.
                            if (response.data!![0].accounts.isNullOrEmpty()) {
                                mBinding.tvExchange.isEnabled = false
                                mBinding.tvExchange.text = string(R.string.voucher_no_receive_account)
                                mBinding.rlSelectAccount.gone()
                                return@collect
                            }
                            mVoucherTokenModel = response.data!![0]
                            setTokenInfo()
                        }

                        else -> {
                            mBinding.page.showError()
                        }
                    }
                }
            }
        }


        // Record pages are appended to `stateLayout`; a page holding exactly ApiService.limit
        // items keeps load-more on. For example, with a limit of 20, a page of 20 allows another
        // request, while 13 ends paging.
        mVoucherViewModel.voucherRecordList.observe(this) {
            mBinding.page.finishRefresh()
            when (it) {
                is ResultResponse.Success -> {
                    mBinding.stateLayout.addData(it.data) {
                        it.data.size == ApiService.limit
                    }
                }

                else -> {
                    mBinding.stateLayout.finishLoadMore()
                    mBinding.stateLayout.showError()
                }
            }
        }

        // A successful lookup shows the face value followed by the upper-cased symbol. Status 1
        // enables the button; any other status disables it and shows the redeemed text.
        mVoucherViewModel.voucherInfoModel.observe(this) {
            when (it) {
                is ResultResponse.Success -> {
                    mVoucherInfoModel = it.data
                    mBinding.tvVoucherValue.visible()
                    mBinding.tvVoucherValue.text = string(R.string.voucher_face_value_prefix) +
                            BigDecimal(it.data.value).toBigInteger()
                                .fromTokenSmallestUnit(it.data.token.decimals.toInt())
                                .toPlainString() + it.data.token.symbol.uppercase()
                    if (it.data.status == 1) {
                        mBinding.tvExchange.isEnabled = true
                        mBinding.tvExchange.text = string(R.string.voucher_exchange)
                    } else {
                        mBinding.tvExchange.isEnabled = false
                        mBinding.tvExchange.text = string(R.string.voucher_redeemed)
                    }
                }

                else -> {
                    // A failed lookup keeps the button disabled but restores its normal label.
                    mBinding.tvExchange.isEnabled = false
                    mBinding.tvExchange.text = string(R.string.voucher_exchange)
                }
            }
        }

        mBinding.stateLayout.onRefresh {
            // Refresh passes the index of `page`, which stays at the first page; load-more passes
            // this list's own index.
            mVoucherViewModel.obtainVoucherRecord(mBinding.page.index)
        }.onLoadMore {
            // Load-more passes `stateLayout`'s own page index.
            mVoucherViewModel.obtainVoucherRecord(mBinding.stateLayout.index)
        }.showLoading()

        // Tokens are fetched again only when none were loaded, while the records are always
        // refreshed.
        mBinding.page.onRefresh {
            if (tokenList.isEmpty()) {
                mVoucherViewModel.obtainExchangeToken()
            }
            mBinding.stateLayout.refresh()
        }.showLoading()

    }


    /**
     * Renders the currently selected account: its name, shortened wallet address, balance with
     * trailing zeros removed plus the symbol, and its fiat value.
     */
    fun setTokenInfo() {
        mBinding.rlSelectAccount.visible()
        mBinding.tvExchange.text = string(R.string.voucher_exchange)
        mBinding.tvAccountName.text = mVoucherTokenModel.accountName
        mBinding.tvAccountAddress.text = mVoucherTokenModel.wallet_address.formatAddress()
        mBinding.tvBalance.text =
            mVoucherTokenModel.tokenBalance.fromTokenSmallestUnit(mVoucherTokenModel.decimals.toInt())
                .stripTrailingZeros().toPlainString() + " " + mVoucherTokenModel.symbol.uppercase()

        // The fiat value is derived from the token's chain index, contract address, raw balance
        // and decimals.
        mBinding.tvBalanceUsd.text = toFormatCoinTotalValue(
            false, mVoucherTokenModel.chain_index,
            mVoucherTokenModel.address!!, mVoucherTokenModel.tokenBalance,
            mVoucherTokenModel.decimals.toInt()
        )
    }

    /**
     * Both inputs are trimmed before the lookup request.
     */
    private fun obtainVoucherExchangeInfo() {
        val nickName = mBinding.etNickname.text.toString().trim()
        val code = mBinding.etCode.text.toString().trim()

        mVoucherViewModel.obtainVoucherExchangeInfo(nickName, code)
    }

    override fun addListener() {
        mBinding.rlSelectAccount.onClick {
            DialogUtils.showSelectVoucherTokenDialog(this, tokenList) {
                mVoucherTokenModel = it
                setTokenInfo()
            }
        }
        // The nickname and code listeners mirror each other. The field that just changed is
        // trimmed, but the other field is only checked for emptiness, so spaces alone there still
        // count as filled. If either is empty, the button is disabled and the face value hidden
        // instead of starting a lookup.
        mBinding.etNickname.debounceTextChanged(lifecycleScope, onDebouncedTextChanged = {
            if (it.trim().isEmpty() || mBinding.etCode.text.toString().isEmpty()) {
                mBinding.tvExchange.isEnabled = false
                mBinding.tvVoucherValue.gone()
                return@debounceTextChanged
            }
            obtainVoucherExchangeInfo()
        })

        mBinding.etCode.debounceTextChanged(lifecycleScope, onDebouncedTextChanged = {
            if (it.trim().isEmpty() || mBinding.etNickname.text.toString().isEmpty()) {
                mBinding.tvExchange.isEnabled = false
                mBinding.tvVoucherValue.gone()
                return@debounceTextChanged
            }

            obtainVoucherExchangeInfo()
        })

        mBinding.tvExchange.onClick {
            // Nothing happens until a receiving account has been selected.
            if (!::mVoucherTokenModel.isInitialized) return@onClick
            val nickName = mBinding.etNickname.text.toString().trim()
            val code = mBinding.etCode.text.toString().trim()
            // Converts the looked-up voucher value into a plain decimal string for the
            // confirmation dialog.
            val value =
                BigDecimal(mVoucherInfoModel!!.value).toBigInteger()
                    .fromTokenSmallestUnit(mVoucherInfoModel!!.token.decimals.toInt())
                    .toPlainString()
            // The redemption runs only after confirmation. It sends the trimmed inputs, the chain
            // index of the voucher's token and the selected account's wallet address.
            DialogUtils.showVoucherConfrimExchangeDialog(this, value) {
                mVoucherViewModel.obtainVoucherRedeem(
                    nickName, code, mVoucherInfoModel!!.token.chain_index,
                    mVoucherTokenModel.wallet_address
                )
            }
        }

        // The toolbar's right icon opens the exchange rules dialog.
        baseBinding.includeToolBar.ivRight.onClick {
            DialogUtils.showVoucherExchangeRuleDialog(this)
        }
    }
}
