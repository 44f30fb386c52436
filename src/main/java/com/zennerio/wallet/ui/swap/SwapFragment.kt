/*
 * Runs a token swap screen: the user picks a from and a to token, types an amount and a receive
 * address, and the screen fetches quotes, checks them and then signs and sends the swap. Edits to
 * the amount, the address or the slippage call requstSwapQuote, which stops the polling interval
 * and asks SwapViewModel for quotes. The quote observer restarts the interval, and each interval
 * finish asks for a new quote, so quotes keep refreshing while the screen is resumed. The fields
 * mSwapFromToken, mSwapToToken, swapQuoteModel, swapMaxGasModel and slippage are shared by the
 * observers and listeners. A swap runs in this order: the swap button calls obtainSwapInfo, the
 * swapInfoModel observer opens the confirm dialog, then the password dialog, then
 * swapSignAndSendTransaction, and the result arrives in transactionResult.
 */
package com.zennerio.wallet.ui.swap

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.zennerio.core.R
import com.zennerio.core.adapter.setChainLogo
import com.zennerio.core.adapter.setTokenLogo
import com.zennerio.core.base.BaseFragment
import com.zennerio.core.constants.AppConstants
import com.zennerio.core.ext.collectWithLifecycle
import com.zennerio.core.ext.debounceTextChanged
import com.zennerio.core.ext.dismissLoading
import com.zennerio.core.ext.fromTokenSmallestUnit
import com.zennerio.core.ext.gone
import com.zennerio.core.ext.isNonZeroDecimal
import com.zennerio.core.ext.navigation
import com.zennerio.core.ext.navigationWithTypeResultLauncher
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.setVisible
import com.zennerio.core.ext.showLoading
import com.zennerio.core.ext.string
import com.zennerio.core.ext.toBalance
import com.zennerio.core.ext.toFormatCoinTotalValue
import com.zennerio.core.ext.toHex
import com.zennerio.core.ext.toTokenScale
import com.zennerio.core.ext.toTokenSmallestUnit
import com.zennerio.core.ext.toast
import com.zennerio.core.ext.visible
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.core.helper.WalletManagerHelper
import com.zennerio.model.SwapMaxGasModel
import com.zennerio.model.db.Book
import com.zennerio.model.event.ChangeWalletEvent
import com.zennerio.model.event.MessageEvent
import com.zennerio.model.repsonse.CoinPriceModel
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.SwapQuoteModel
import com.zennerio.model.repsonse.SwapTokenModel
import com.zennerio.wallet.WalletApp
import com.zennerio.wallet.databinding.FragmentSwapBinding
import com.zennerio.wallet.ext.loadCircleImageOrSVG
import com.zennerio.wallet.utils.DialogUtils
import com.zennerio.wallet.viewmodel.GasPoolViewModel
import com.zennerio.wallet.viewmodel.GlobalViewModel
import com.zennerio.wallet.viewmodel.SwapViewModel
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import kotlin.jvm.JvmStatic
import timber.log.Timber

/**
 * Many members dereference mSwapFromToken and mSwapToToken with !!, so they throw when they run
 * before the default token list has set both tokens.
 */
class SwapFragment : BaseFragment<FragmentSwapBinding>() {
    /**
     * Replaced by the default token list, the token picker and the switch button. It is internal,
     * so other code in the same module can set it.
     */
    internal var mSwapFromToken: SwapTokenModel? = null
    internal var mSwapToToken: SwapTokenModel? = null
    /**
     * Holds the old from token only while the switch button swaps the two sides.
     */
    private var mSwapThirdToken: SwapTokenModel? = null
    private val mSwapViewModel: SwapViewModel by viewModels()
    private val mGasPoolViewModel: GasPoolViewModel by viewModels()
    /**
     * Lazy because requireContext needs an attached fragment. The first access happens in lazyInit
     * or onResume.
     */
    private val mGlobalViewModel: GlobalViewModel by lazy {
        WalletApp.getInstance(requireContext()).globalViewModel
    }
    /**
     * Slippage as a percent string, passed to obtainSwapQuote. It goes back to "1" whenever a
     * token is picked or the sides are switched.
     */
    private var slippage = "1"
    /**
     * The first quote of the last list that passed every check. Only setSwapQuoteInfo sets it, and
     * obtainSwapInfo and the confirm flow read it with !!.
     */
    private var swapQuoteModel: SwapQuoteModel? = null
    /**
     * Copy of the last accepted quote list, given to the confirm dialog and the best route dialog.
     */
    private var swapQuoteList = mutableListOf<SwapQuoteModel>()
    private var swapTokenPriceList = mutableListOf<CoinPriceModel>()
    /**
     * Set when Max is pressed for a native token without a gas estimate for its chain. The
     * estimateMaxGas observer reads it and clears it.
     */
    private var isClickMax = false
    /**
     * Latest gas estimate. Its chainIndex is compared with the from token's chain_index to decide
     * whether the estimate applies to the current from token.
     */
    private var swapMaxGasModel: SwapMaxGasModel? = null
    /**
     * When false, the rate line shows the to amount per one from token. When true, it shows the
     * inverse.
     */
    private var isRateReverse = false

    /**
     * Both gas pool values come from the gasPoolBalance observer and are only passed on to the
     * confirm dialog.
     */
    private var gasPoolEnabled = true
//    100000 / 10 ^ 6 = 0.1
    private var gasPooBalance : Double = 0.0

    /**
     * Must be registered in setupUI before the address book button can launch it.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    override fun getNavigationBarColor(): Int = R.color.bg_color1

    @SuppressLint("SetTextI18n")
    override fun setupUI() {
        // Registration has to happen while the fragment is being set up. A picked Book's address
        // goes into the receive field, whose debounced listener then requests a new quote.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                val book = result.data?.getParcelableExtra<Book>("PARAMETER_MODEL")
                mBinding.etReceiveAddress.setText(book?.address)
            }
        }
        // Pull to refresh only reloads balances. The spinner finishes at once, and new balances
        // come back through tokenBalanceUpdate.
        mBinding.smartRefreshLayout.setEnableLoadMore(false)
        mBinding.smartRefreshLayout.setOnRefreshListener({
            it.finishRefresh()
            refreshBalance()
        })
    }

    override fun onResume() {
        super.onResume()
        // Only after tokens are known: reloading the defaults runs setSwapTokenInfo again through
        // the swapDefaultTokenList observer, which also restarts quoting that onPause stopped.
        if (mSwapFromToken != null && mSwapToToken != null) {
            mSwapViewModel.obtainDefaultSwapToken()
            refreshBalance()
        }
        obtainGasPoolBalance()
    }

    fun obtainGasPoolBalance(){
        mGasPoolViewModel.obtainGasPoolBalance()
    }

    /**
     * Does nothing until both tokens are set.
     */
    private fun refreshBalance(){
        if (mSwapFromToken != null && mSwapToToken != null) {
            mGlobalViewModel.fetchSwapTokenBalances(mSwapFromToken!!, mSwapToToken!!)
        }
    }

    /**
     * Initializes observers and performs initial data fetches.
     */
    @SuppressLint("SetTextI18n")
    override fun lazyInit() {
        // Shows the from balance again after balances are fetched. A null tokenBalance leaves the
        // text null.
        mGlobalViewModel.tokenBalanceUpdate.collectWithLifecycle(this) {
            mBinding.tvBalance.text = (mSwapFromToken?.tokenBalance)?.let {
                it.toBalance(mSwapFromToken?.decimals?.toInt()!!)
            }
        }
        // Central quote handler. It decides the swap button's text and enabled state, and it keeps
        // the quote only when every check passes.
        mSwapViewModel.swapQuoteList.observe(this) {
            when (it) {
                is ResultResponse.Success -> {
                    // An empty list means no route, so polling stops until the next edit calls
                    // requstSwapQuote.
                    if (it.data.isEmpty()) {
                        mBinding.tvToAmount.setText("")
                        mBinding.tvSwap.isEnabled = false
                        mBinding.tvSwap.setText(com.zennerio.wallet.R.string.swap_no_matching_route.string())
                        mSwapViewModel.stopInterval()
                    } else {
                        // Polling restarts on any non-empty result, so the quote refreshes even
                        // when a check below fails.
                        mSwapViewModel.startInterval()
                        val inputAmount = mBinding.etFromAmount.text.toString()
                        if (inputAmount.isNotEmpty() && inputAmount.toDouble() > 0) {
                            // Only the first quote drives the shown amount and the limit checks.
                            it.data.first().let { quote ->
                                mBinding.tvToAmount.setText(
                                    BigInteger(quote.receive_token_amount).fromTokenSmallestUnit(
                                        mSwapToToken!!.decimals.toInt()
                                    ).toPlainString()
                                )
                                // The amount in smallest units, so it can be compared with the
                                // quote's min and max strings and with tokenBalance.
                                val inputFromAmount =
                                    inputAmount.toTokenSmallestUnit(mSwapFromToken?.decimals!!.toInt()).toBigInteger()
                                // Checks run in this order: minimum, maximum, balance, gas
                                // reserve. The first one that fails disables the button and names
                                // the limit. An empty min or max string skips that check.
                                if (quote.min_from_token_amount.isNotEmpty() && inputFromAmount < quote.min_from_token_amount.toBigInteger()) {
                                    mBinding.tvSwap.isEnabled = false
                                    val minAmount: String =
                                        quote.min_from_token_amount.fromTokenSmallestUnit(mSwapFromToken?.decimals!!.toInt()).stripTrailingZeros().toPlainString()
                                    mBinding.tvSwap.setText(getString(com.zennerio.wallet.R.string.swap_min_amount_limit, minAmount, mSwapFromToken?.symbol?.uppercase()))
                                } else if (quote.max_from_token_amount.isNotEmpty() && inputFromAmount > quote.max_from_token_amount.toBigInteger()) {
                                    mBinding.tvSwap.isEnabled = false
                                    val maxAmount =
                                        quote.max_from_token_amount.fromTokenSmallestUnit(mSwapFromToken?.decimals!!.toInt()).stripTrailingZeros().toPlainString()
                                    mBinding.tvSwap.setText(getString(com.zennerio.wallet.R.string.swap_max_amount_limit, maxAmount, mSwapFromToken?.symbol?.uppercase()))
                                } else if (inputFromAmount > mSwapFromToken!!.tokenBalance) {
                                    mBinding.tvSwap.isEnabled = false
                                    mBinding.tvSwap.setText("${mSwapFromToken!!.symbol.uppercase()}${com.zennerio.wallet.R.string.insufficient_balance.string()}")
                                } else {
                                    // A native token swap must leave enough balance for the gas fee
                                    if (mSwapFromToken?.address.isNullOrEmpty() && swapMaxGasModel != null && mSwapFromToken?.chain_index == swapMaxGasModel?.chainIndex) {
                                        // Example: balance 1000 and gasFee 30 in smallest units
                                        // give 970. An input of 980 fails, and the message shows
                                        // the gas fee rounded up.
                                        val swapTokenFee = mSwapFromToken!!.tokenBalance.subtract(swapMaxGasModel!!.gasFee)
                                        if (inputFromAmount > swapTokenFee) {
                                            mBinding.tvSwap.isEnabled = false
                                            val minAmount: String = swapMaxGasModel!!.gasFee.fromTokenSmallestUnit(mSwapFromToken!!.decimals.toInt(), roundingMode = RoundingMode.UP).stripTrailingZeros().toPlainString()
                                            mBinding.tvSwap.setText(getString(com.zennerio.wallet.R.string.swap_reserve_minimum, "${minAmount} ${mSwapFromToken!!.symbol.uppercase()}"))
                                            // Leaves the let block before setSwapQuoteInfo, so the
                                            // quote panel stays hidden and swapQuoteModel keeps
                                            // its previous value.
                                            return@let
                                        }
                                    }
                                    // This is the only path that stores quotes and enables the
                                    // swap button, so obtainSwapInfo can rely on swapQuoteModel
                                    // being set.
                                    setSwapQuoteInfo(it.data)
                                    mBinding.tvSwap.isEnabled = true
                                    mBinding.tvSwap.setText(com.zennerio.wallet.R.string.swap.string())
                                }
                            }
                        } else {
                            // An empty or zero amount with a route found: the button just shows
                            // the plain swap label, disabled.
                            mBinding.tvSwap.isEnabled = false
                            mBinding.tvSwap.setText(com.zennerio.wallet.R.string.swap.string())
                        }
                    }
                }

                else -> {
                    // Failures also restart the interval, so another quote request is made when
                    // the interval finishes.
                    mSwapViewModel.startInterval()
                    mBinding.tvSwap.isEnabled = false
                    mBinding.tvSwap.setText(com.zennerio.wallet.R.string.swap_quote_match_failed.string())
                }
            }
        }

        mSwapViewModel.swapDefaultTokenList.observe(this) {
            if (it.isNotEmpty()) {
                // The first entry becomes the from token and the last the to token. A one-element
                // list makes both sides the same token.
                mSwapFromToken = it.first()
                mSwapToToken = it.last()
                setSwapTokenInfo()
            }
        }

        mSwapViewModel.swapTokenPriceList.observe(this) {
            swapTokenPriceList.clear()
            // The price list is replaced as a whole. It is the source for the fiat values and the
            // best route price.
            swapTokenPriceList.addAll(it!!)
        }

        mSwapViewModel.intervalSubscribe.observe(this) {
            Timber.d("swap quote price ${it}")
            // Each tick moves the progress ring forward by 10.
            mBinding.cirProgress.setProgress(mBinding.cirProgress.progress + 10, true)
        }

        mSwapViewModel.intervalFinish.observe(this) {
            Timber.d("requstSwapQuote-------")
            // When the interval ends the ring resets and a new quote is requested. requstSwapQuote
            // stops the interval, and only the quote observer starts it again.
            mBinding.cirProgress.setProgress(0)
            requstSwapQuote()

        }

        // Any state other than LOADING hides the loading dialog.
        mSwapViewModel.loadState.observe(this) {
            when (it) {
                AppConstants.LoadingStatus.LOADING -> requireActivity().showLoading()
                else -> requireActivity().dismissLoading()
            }
        }

        // On success the confirm dialog opens. quote is fixed now, so later polls do not change
        // the quote that is signed. The tokens, the receive address and the amount are read again
        // when the password is entered.
        mSwapViewModel.swapInfoModel.observe(this) {
            when (it) {
                is ResultResponse.Success -> {
                    val item = it.data
                    val quote = swapQuoteModel!!
                    DialogUtils.showSwapConfrimDialog(
                        requireContext(),
                        mSwapViewModel,
                        item,
                        mSwapToToken!!,
                        mSwapFromToken!!,
                        swapQuoteList,
                        swapTokenPriceList,
                        mBinding.etReceiveAddress.text.toString(),
                        mBinding.etFromAmount.text.toString(),
                        gasPoolEnabled,
                        gasPooBalance
                    ) {
                        // The private key from obtainPrivateKey for the from token's accountId is
                        // passed as hex to swapSignAndSendTransaction.
                        DialogUtils.showWalletPwdDialog(requireContext(), { password: String ->
                            val bs = WalletManagerHelper.obtainPrivateKey(
                                mSwapFromToken!!.accountId, password
                            ).data()
                            val privateKey = bs.toHex()
                            mSwapViewModel.swapSignAndSendTransaction(
                                mSwapFromToken!!,
                                mSwapToToken!!,
                                item,
                                quote,
                                mBinding.etReceiveAddress.text.toString(),
                                mBinding.etFromAmount.text.toString(),
                                privateKey
                            )
                        })
                    }
                }

                else -> {
                    com.zennerio.wallet.R.string.swap_fail.string().toast()
                }
            }
        }

        mSwapViewModel.transactionResult.observe(this) {
            when (it) {
                is ResultResponse.Success -> {
                    Timber.d("ResultResponse.Success--------${it.data.swapRecord}---")
                    // Clearing the amount also fires the debounced amount listener, which resets
                    // the button and hides the quote panel.
                    mBinding.etFromAmount.setText("")
                    DialogUtils.showSwapDetailDialog(requireContext(), it.data.swapRecord)
                    WalletApp.getInstance(requireActivity()).refreshTokenBalance()
                }

                is ResultResponse.Error -> {
                    // An error with no message shows no toast.
                    if (!it.exception.message.isNullOrEmpty()) {
                        it.exception.message?.toast()
                    }
                }

                else -> {}
            }
        }

        mSwapViewModel.estimateMaxGas.observe(this) {
            // The estimate is always stored, even when Max was not pressed, so later native-token
            // checks can use it.
            swapMaxGasModel = it
            if (isClickMax) {
                isClickMax = false
                val gasPrice = mSwapFromToken?.tokenBalance ?: BigInteger.ZERO
                // Example: balance 1000 and gasFee 30 give 970, shown in token units. A result of
                // zero or less puts "0" in the field.
                val calculate = if (mSwapFromToken == null || gasPrice == null) BigInteger.ZERO else gasPrice.subtract(it!!.gasFee)
                if (calculate > BigInteger.ZERO) {
                    mBinding.etFromAmount.setText(calculate.fromTokenSmallestUnit(mSwapFromToken?.decimals!!.toInt()).toPlainString())
                } else {
                    mBinding.etFromAmount.setText("0")
                }
            }
        }

        mGasPoolViewModel.gasPoolBalance.observe(this){
            // The pool balance is scaled with 6 decimals.
            gasPoolEnabled = it.gaspool_enable
            gasPooBalance = it.balance.fromTokenSmallestUnit(6).toDouble()
        }
        // Start-up fetches. The default token list then triggers setSwapTokenInfo and the first
        // quote request.
        obtainGasPoolBalance()
        mSwapViewModel.obtainDefaultSwapToken()
    }

    /**
     * Fills both token rows and the receive address, then fetches prices and a quote. Any
     * exception, for example a null chain_index, is printed and swallowed, so the rows may be only
     * partly updated.
     */
    @SuppressLint("SetTextI18n")
    internal fun setSwapTokenInfo() {
        try {
            mBinding.tvFromTokenName.setText(mSwapFromToken?.symbol?.uppercase())
            mBinding.ivFromTokenLogo.setTokenLogo(mSwapFromToken?.logo_url, mSwapFromToken?.symbol?.uppercase().toString())
            mBinding.ivFromChainLogo.setChainLogo(mSwapFromToken?.chain_index!!)
            mBinding.tvBalance.text = (mSwapFromToken?.tokenBalance)?.let {
                it.toBalance(mSwapFromToken?.decimals?.toInt()!!)
            }
            mBinding.tvToTokenName.setText(mSwapToToken?.symbol?.uppercase())
            mBinding.ivToTokenLogo.setTokenLogo(mSwapToToken?.logo_url, mSwapToToken?.symbol?.uppercase().toString())
            mBinding.ivToChainLogo.setChainLogo(mSwapToToken?.chain_index!!)
            // Setting the receive address also fires its debounced listener, in addition to the
            // direct requstSwapQuote below.
            mBinding.etReceiveAddress.setText("${mSwapToToken?.wallet_address}")
            // The address row is shown only when the chains differ or the two wallet addresses
            // differ, ignoring case.
            mBinding.llAddressInfo.setVisible(mSwapFromToken?.chain_index != mSwapToToken?.chain_index || (!mSwapFromToken?.wallet_address.equals(
                    mSwapToToken?.wallet_address, true
                ))
            )

            mSwapViewModel.obtainCoinPrice(mSwapFromToken!!, mSwapToToken!!)
            requstSwapQuote()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Puts the button into a disabled, panel-hidden state and stops polling before deciding
     * whether to request. A request needs a non-zero amount, a from wallet address, and a receive
     * address that is valid on the to token's chain.
     */
    private fun requstSwapQuote() {
        mBinding.tvSwap.isEnabled = false
        mBinding.llQuoteInfo.gone()
        mSwapViewModel.stopInterval()
        val inputValue = mBinding.etFromAmount.text.toString()
        val inputAddress = mBinding.etReceiveAddress.text.toString()
        if (inputValue.isNonZeroDecimal() && !mSwapFromToken?.wallet_address.isNullOrEmpty() && inputAddress.isNotEmpty()) {
            if (WalletManagerHelper.isValidAddress(
                    mSwapToToken!!.chain_index, inputAddress
                )
            ) {
                mBinding.tvSwap.setText(com.zennerio.wallet.R.string.swap_quote_matching.string())
                // The amount is sent in smallest units, using the from token's decimals.
                val fromAmount =
                    inputValue.toTokenSmallestUnit(mSwapFromToken!!.decimals.toInt()).toBigInteger()
                mSwapViewModel.obtainSwapQuote(
                    fromAmount, slippage, mSwapFromToken!!, mSwapToToken!!, inputAddress
                )
            } else {
                mBinding.tvSwap.setText(com.zennerio.wallet.R.string.swap_receive_address_error.string())
            }
        } else {
            // Without the inputs needed, the old output amount and quote panel are cleared.
            mBinding.tvToAmount.setText("")
            mBinding.llQuoteInfo.gone()
            mBinding.tvSwap.setText(com.zennerio.wallet.R.string.swap.string())
        }
    }

    /**
     * Reached only from the swap button. The button is enabled only after setSwapQuoteInfo has set
     * swapQuoteModel.
     */
    private fun obtainSwapInfo() {
        val inputValue = mBinding.etFromAmount.text.toString()
        val inputAddress = mBinding.etReceiveAddress.text.toString()
        val fromAmount =
            inputValue.toTokenSmallestUnit(mSwapFromToken!!.decimals.toInt()).toBigInteger()
        mSwapViewModel.obtainSwapInfo(
            swapQuoteModel!!, fromAmount, mSwapFromToken!!, mSwapToToken!!, inputAddress
        )
    }

    /**
     * Stores the quote list, fills the quote panel, and shows how much more the best route gives
     * than the worst one.
     */
    @SuppressLint("SetTextI18n")
    private fun setSwapQuoteInfo(data: List<SwapQuoteModel>) {
        try {
            swapQuoteList.clear()
            swapQuoteList.addAll(data)
            swapQuoteModel = swapQuoteList.first()
            mBinding.llQuoteInfo.visible()
            mBinding.tvMinReceiveAmount.text =
                "${BigInteger(swapQuoteModel!!.min_receive_token_amount).fromTokenSmallestUnit(
                    mSwapToToken!!.decimals.toInt()
                ).toPlainString()} ${mSwapToToken!!.symbol.uppercase()}"
            mBinding.tvSlippage.text = "${swapQuoteModel!!.slippage}%"
            mBinding.tvBestRouteName.text = swapQuoteModel!!.dex
            mBinding.ivBestRouteLogo.loadCircleImageOrSVG(swapQuoteModel!!.dex_logo)
            // fee_rate is a fraction shown as a percent. For example, 0.01 becomes 1.0%.
            mBinding.tvFee.text = swapQuoteModel!!.fee_rate.toDouble().times(100).toString() + "%"

            // With a single quote there is nothing to compare, so the extra-rate label is hidden.
            if (swapQuoteList.size < 2) {
                mBinding.tvBestRoutePercent.gone()
            } else {
                val amount = swapQuoteList.first().receive_token_amount.fromTokenSmallestUnit(mSwapToToken!!.decimals.toInt())
                // The lowest receive amount among all quotes. A value that cannot be parsed counts
                // as zero when picking it.
                val minAmount: String? =
                    swapQuoteList.asSequence().map { it.receive_token_amount }
                        .minByOrNull { it.toBigIntegerOrNull() ?: BigInteger.ZERO }
                val amount2 =
                    minAmount?.fromTokenSmallestUnit(mSwapToToken!!.decimals.toInt())
                        ?: BigDecimal.ZERO
                // Percentage by which the best quote exceeds the lowest one
                val amount3 = if (amount2 > BigDecimal.ZERO) {
                    // Example: best 105 and lowest 100 give (105 - 100) * 100 / 100 = 5.00, which
                    // strips to 5. A lowest amount of zero or less shows 100.
                    amount.subtract(amount2).multiply(BigDecimal("100")).divide(
                        amount2, 2, RoundingMode.DOWN
                    ).stripTrailingZeros()
                } else {
                    BigDecimal("100")
                }
                // Hidden when the best and lowest amounts give zero, for example when all quotes
                // receive the same amount.
                if (amount3 == BigDecimal.ZERO) {
                    mBinding.tvBestRoutePercent.gone()
                }
                else{
                    mBinding.tvBestRoutePercent.visible()
                    mBinding.tvBestRoutePercent.text = getString(com.zennerio.wallet.R.string.swap_extra_rate, amount3)
                }
            }

            setSwapTokenRate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the rate from the typed amount and the quote's receive amount. Example: 2 from for
     * 5000 to shows "1 FROM = 2500 TO", cut to 8 decimals with DOWN. The reverse direction also
     * passes the result through toTokenScale.
     */
    @SuppressLint("SetTextI18n")
    private fun setSwapTokenRate() {
        val inputValue = mBinding.etFromAmount.text.toString()
        val fromAmount: BigDecimal = BigDecimal(inputValue)
        val toAmount: BigDecimal = BigInteger(swapQuoteModel!!.receive_token_amount).fromTokenSmallestUnit(
            mSwapToToken!!.decimals.toInt()
        )
        if (!isRateReverse) {
            val formatString = toAmount.divide(
                fromAmount, 8, RoundingMode.DOWN
            ).stripTrailingZeros().toPlainString()
            mBinding.tvSwapRate.text ="1 ${mSwapFromToken?.symbol?.uppercase()} = $formatString ${mSwapToToken!!.symbol.uppercase()}"
        } else {
            val formatString = fromAmount.divide(
                toAmount, 8, RoundingMode.DOWN
            ).stripTrailingZeros().toPlainString()
            val calculatePrice = formatString.toTokenScale()
            mBinding.tvSwapRate.text ="1 ${mSwapToToken?.symbol?.uppercase()} = $calculatePrice ${mSwapFromToken!!.symbol.uppercase()}"
        }
    }

    override fun addListener() {
        // The receive address is debounced, so a quote is requested only after typing pauses.
        mBinding.etReceiveAddress.debounceTextChanged(scope = lifecycleScope, onDebouncedTextChanged = {
            requstSwapQuote()
        })
        mBinding.ivAddressBook.onClick {
            // The address book is filtered by the to token's chain_id. Its result comes back
            // through resultLauncher.
            requireActivity().navigationWithTypeResultLauncher("/setting/AddressManagerActivity", mSwapToToken!!.chain_id, resultLauncher)
        }
        mBinding.ivRateConver.onClick {
            isRateReverse = !isRateReverse
            setSwapTokenRate()
        }
        // Debounced edits request quotes. Every edit clears isClickMax, asks for a gas estimate
        // when the stored one is for another chain, and updates the fiat line.
        mBinding.etFromAmount.debounceTextChanged(scope = lifecycleScope, onDebouncedTextChanged = {
            requstSwapQuote()
        }, onImmediateTextChanged = {
            isClickMax = false
            if (mSwapFromToken != null && mSwapFromToken?.chain_index != swapMaxGasModel?.chainIndex) {
                mSwapViewModel.obtainEstimateMaxGas(mSwapFromToken!!)
            }
            if (it.isNonZeroDecimal()) {
                // The price matches on address, ignoring case, and on chain_index. A missing price
                // counts as "0".
                val coinPriceModel = swapTokenPriceList.find {
                    it.address.equals(
                        mSwapFromToken?.address, true
                    ) && it.chain_index == mSwapFromToken?.chain_index
                }
                val cnyPrice = coinPriceModel?.price ?: "0"
                mBinding.tvFromAmountUsd.text =
                    toFormatCoinTotalValue(true, cnyPrice, it)
                mBinding.tvFromAmountUsd.visible()
            } else {
                mBinding.tvFromAmountUsd.gone()
            }
        })
        // Recomputes the fiat value of the output amount whenever the quote observer or the switch
        // button changes it.
        mBinding.tvToAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val tos = s.toString()
                if (tos.isNotEmpty()) {
                    val coinPriceModel = swapTokenPriceList.find { it.address.equals(mSwapToToken!!.address, true) && it.chain_index == mSwapToToken!!.chain_index }
                    val cnyPrice = coinPriceModel?.price ?: "0"
                    mBinding.tvToAmountUsd.text = toFormatCoinTotalValue(true, cnyPrice, tos)
                    mBinding.tvToAmountUsd.visible()
                } else {
                    mBinding.tvToAmountUsd.gone()
                }
            }
        })

        // A native token, one with an empty address, keeps back the gas fee. With an estimate for
        // its chain, the field gets balance minus fee at once. Otherwise the estimate is requested
        // and the estimateMaxGas observer fills the field. Any other token uses the full balance.
        mBinding.tvMax.onClick {
            if (mSwapFromToken != null) {
                if (mSwapFromToken?.address.isNullOrEmpty()) {
                    if (mSwapFromToken?.chain_index == swapMaxGasModel?.chainIndex) {
                        val gasPrice = mSwapFromToken?.tokenBalance?.subtract(
                            swapMaxGasModel?.gasFee!!
                        ) ?: BigInteger.ZERO
                        if (gasPrice > BigInteger.ZERO) mBinding.etFromAmount.setText(
                            gasPrice.fromTokenSmallestUnit(
                                mSwapFromToken?.decimals!!.toInt()
                            ).toPlainString()
                        ) else {
                            mBinding.etFromAmount.setText("0")
                        }
                    } else {
                        isClickMax = true
                        mSwapViewModel.obtainEstimateMaxGas(mSwapFromToken!!)
                    }
                } else {
                    mBinding.etFromAmount.setText(
                        mSwapFromToken?.tokenBalance?.fromTokenSmallestUnit(
                            mSwapFromToken?.decimals!!.toInt()
                        )?.toPlainString()
                    )
                }
            }
        }
        mBinding.llFromToken.onClick {
            // Type 0 picks the from token and type 1 picks the to token.
            showSelectSwapTokenDialog(0)
        }
        mBinding.llToToken.onClick {
            showSelectSwapTokenDialog(1)
        }
        // A new slippage is shown and a quote with it is requested at once.
        mBinding.tvSlippage.onClick {
            DialogUtils.showSwapSlippageSettingDialog(
                requireContext(), slippage
            ) {
                slippage = it
                mBinding.tvSlippage.text = slippage + "%"
                requstSwapQuote()
            }
        }
        mBinding.llBestRoute.onClick {
            // The best route dialog gets the to token's price, or "0" when none matches.
            val price = swapTokenPriceList.find {
                it.address.equals(
                    mSwapToToken!!.address, true
                ) && it.chain_index == mSwapToToken!!.chain_index
            }?.price ?: "0"
            DialogUtils.showSwapBestRouteDialog(
                requireContext(), swapQuoteList, mSwapToToken, price
            )
        }
        mBinding.tvSwap.onClick {
            obtainSwapInfo()
        }

        mBinding.ivRecord.onClick {
            requireActivity().navigation("/swap/SwapRecordActivity")
        }
        // Swaps the two sides using mSwapThirdToken as a temporary, moves the output amount into
        // the input, resets the rate direction and slippage, and saves both tokens in
        // WalletConfigHelper before quoting again.
        mBinding.ivSwith.onClick {
            isRateReverse = false
            mSwapThirdToken = mSwapFromToken
            mSwapFromToken = mSwapToToken
            mSwapToToken = mSwapThirdToken
            mBinding.etFromAmount.setText(mBinding.tvToAmount.text.toString())
            mBinding.tvToAmount.setText("")
            slippage = "1"

            WalletConfigHelper.setSwapFromToken(mSwapFromToken!!)
            WalletConfigHelper.setSwapToToken(mSwapToToken!!)

            setSwapTokenInfo()
        }
    }

    /**
     * Select Token List Dialog And Click To Update Swap Quote
     */

    private fun showSelectSwapTokenDialog(type: Int) {
        // The chain id passed to the list is "-1" when the side has no token. Picking the token
        // already on the other side moves the current token to that side. The amounts are cleared
        // when the from token changes and always for a new to token.
        val inputChainId = if (type == 0) mSwapFromToken?.chain_id else mSwapToToken?.chain_id
        DialogUtils.showSwapTokenListDialog(
            requireActivity(), type, inputChainId ?: "-1"
        ) {
            if (type == 0) {
                if (mSwapToToken?.chain_index == it.chain_index && mSwapToToken?.address.equals(
                        it.address, true
                    )
                ) {
                    mSwapToToken = mSwapFromToken
                }
                if (it.chain_index != mSwapFromToken?.chain_index || !mSwapFromToken?.address.equals(
                        it.address, true
                    )
                ) {
                    mBinding.etFromAmount.setText("")
                    mBinding.tvToAmount.setText("")
                }
                mSwapFromToken = it
            } else {
                if (mSwapFromToken?.chain_index == it.chain_index && mSwapFromToken?.address.equals(
                        it.address, true
                    )
                ) {
                    mSwapFromToken = mSwapToToken
                }
                mBinding.tvToAmount.setText("")
                mSwapToToken = it
            }
            isRateReverse = false
            this.slippage = "1"
            setSwapTokenInfo()
        }
    }

    /**
     * Polling stops while paused. onResume restarts it only indirectly, by reloading the default
     * tokens.
     */
    override fun onPause() {
        super.onPause()
        mSwapViewModel.stopInterval()
    }

    override fun isUseImmersionBar(): Boolean = true
    override fun isRegisterEvent(): Boolean = true

    /**
     * Changing wallets clears the amount and reloads the default token pair for the new wallet.
     */
    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        if (event is ChangeWalletEvent) {
            mBinding.etFromAmount.setText("")
            mSwapViewModel.obtainDefaultSwapToken()
        }
    }

    override fun getStatusBarColor(): Int = android.R.color.transparent

    /**
     * Builds the fragment with no arguments.
     */
    companion object {
        @JvmStatic
        fun newInstance(): SwapFragment {
            return SwapFragment()
        }
    }
}
