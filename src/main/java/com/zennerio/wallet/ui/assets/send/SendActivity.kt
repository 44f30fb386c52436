/*
 * Screen for sending a token to an address: it fills the header and balance from the injected
 * token, then loads the native token, the gas-pool balance and, for chainIndex 501, a fee payer.
 * When the native token arrives, a chain-specific gas view is mounted into a container. A tap on
 * send reads gas parameters from that view, then checks address, amount and balance/gas in that
 * order, stopping with a toast at the first failure. For chainIndex 0, pending transactions are
 * queried first and the confirm dialog opens only when none are unconfirmed; other chains open the
 * dialog directly. Confirming asks for the wallet password, derives the private key and hands the
 * transaction to the gas view, whose result refreshes balances and either navigates to the account
 * list or returns the transaction to the caller.
 */
package com.zennerio.wallet.ui.assets.send

import android.app.Activity
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.king.camera.scan.CameraScan
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.base.BaseViewModel
import com.zennerio.core.constants.AppConstants
import com.zennerio.core.ext.color
import com.zennerio.core.ext.dismissLoading
import com.zennerio.core.ext.drawableTokenTextImg
import com.zennerio.core.ext.formatSymbol
import com.zennerio.core.ext.fromTokenSmallestUnit
import com.zennerio.core.ext.isNonZeroDecimal
import com.zennerio.core.ext.navigationForResult
import com.zennerio.core.ext.navigationWithTransacitonTop
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.routerInject
import com.zennerio.core.ext.showLoading
import com.zennerio.core.ext.string
import com.zennerio.core.ext.toBalance
import com.zennerio.core.ext.toHex
import com.zennerio.core.ext.toTokenSmallestUnit
import com.zennerio.core.ext.toUsdGas
import com.zennerio.core.ext.toast
import com.zennerio.core.helper.WalletManagerHelper
import com.zennerio.core.manager.ActivityStackManager
import com.zennerio.model.IGasParam
import com.zennerio.model.db.Book
import com.zennerio.model.db.Token
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.wallet.R
import com.zennerio.wallet.WalletApp
import com.zennerio.wallet.databinding.ActivitySendBinding
import com.zennerio.wallet.factory.BaseChainViewModelFactory
import com.zennerio.wallet.factory.BaseGasViewFactory
import com.zennerio.wallet.ui.assets.token.SelectTokenActivity
import com.zennerio.wallet.utils.DialogUtils
import com.zennerio.wallet.viewmodel.BitcoinViewModel
import com.zennerio.wallet.viewmodel.GasPoolViewModel
import com.zennerio.wallet.viewmodel.TokenViewModel
import kotlinx.coroutines.launch

class SendActivity : BaseActivity<ActivitySendBinding>() {

    /**
     * Filled from the "PARAMETER_MODEL" extra by the injector in this package; the factory, view
     * model and gas view below are lazy and read it, so it must be set before any of them is first
     * touched.
     */
    lateinit var mToken: Token

    /**
     * Assigned only when nativeToken emits; validateBalanceAndGas and the confirm dialog read it,
     * so that emission must come first.
     */
    private lateinit var mNativeToken: Token

    /**
     * "1" makes a successful send navigate to the account list; any other value returns the
     * transaction through setResult.
     */
    @JvmField
    var type = ""

    @JvmField
    var toAddress = ""


    // 初始化 ViewModel
    private val mFactory by lazy {
        // The chain index selects the view model type; for chainIndex 0 the result is cast to
        // BitcoinViewModel, so the factory has to produce that class for index 0.
        BaseChainViewModelFactory(
            mToken.chainIndex
        )
    }
    /**
     * One instance is shared by the gas view and this screen: transactionResult, loadState and the
     * Bitcoin balance query all come from it.
     */
    private val baseViewModel by lazy {
        ViewModelProvider(this, mFactory)[BaseViewModel::class.java]
    }

    private val mGasPoolViewModel by viewModels<GasPoolViewModel>()

    //gaspool手续费代付金额
    private var needGaPoolFee = 0.0

    //账户余额
    private var gasPooBalance = 0.0

    //gaspool功能是否开启
    private var gasPoolEnabled = true

    /**
     * Captured from the gas view on each send tap before validation, so validateAmount,
     * validateBalanceAndGas and the dialog all read the same snapshot.
     */
    private lateinit var gasParam: IGasParam

    /**
     * Gets the address, amount and USD fields so it can read user input; later native-token
     * emissions reuse this one instance.
     */
    private val baseGasView by lazy {
        BaseGasViewFactory(
            this, baseViewModel,
            mBinding.etAddress,
            mBinding.etAmount,
            mBinding.tvUsdAmount,
            mToken,
            this
        ).create()
    }

    private val mTokenViewModel by viewModels<TokenViewModel>()

    /**
     * Last trimmed amount from validateAmount, in whole-token units; the dialog converts it to
     * smallest units.
     */
    private var inputAmount = "0"

    /**
     * Last address accepted by validateAddress, passed to the dialog as the recipient.
     */
    private var inputAddress = "0"

    /**
     * Newest value from the fee payer flow; it is sent only when the dialog's callback flag is
     * true.
     */
    private var feePayer = ""

    override fun setupUI() {
        // Populates mToken, type and toAddress from the intent; it must come first because every
        // line below reads mToken.
        routerInject()

        initToolbar(
            string(R.string.send),
            subTitle = mToken.symbol.formatSymbol(),
            subColor = color(com.zennerio.core.R.color.basic_color)
        )
        baseBinding.includeToolBar.tvSubTitle.drawableTokenTextImg(
            mToken.logoUrl, mToken.symbol
        )
        // Prefills the recipient from the PARAMETER_TO_ADDRESS extra, which is empty by default.
        mBinding.etAddress.setText(toAddress)
        mBinding.tvTokenName.text = mToken.symbol.formatSymbol()
        mBinding.tvBalance.text = getString(
            R.string.send_available_balance,
            mToken.balance.toBalance(mToken.decimals),
            mToken.symbol.formatSymbol()
        )
    }

    override fun loadData() {
        //收集feePayer
        lifecycleScope.launch {
            // Collection runs only while started and restarts on each return to STARTED, so
            // feePayer keeps the latest value.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mGasPoolViewModel.feePayer.collect {
                    feePayer = it
                }
            }
        }
        mGasPoolViewModel.gasPoolBalance.observe(this) {
            gasPoolEnabled = it.gaspool_enable
            // The balance arrives in smallest units with 6 decimals, e.g. 2500000 becomes 2.5; it
            // is compared later against needGaPoolFee.
            gasPooBalance = it.balance.fromTokenSmallestUnit(6).toDouble()
        }
        mTokenViewModel.nativeToken.observe(this) {
            mNativeToken = it
            //添加gas模块到容器
            mBinding.llContainer.removeAllViews()
            // Clearing the container just before keeps a single gas view if the native token emits
            // again; the same lazy instance is re-added with the new token.
            baseGasView.setNativeToken(it!!)
            mBinding.llContainer.addView(baseGasView)
        }
        baseViewModel.transactionResult.observe(this) {
            // Errors only hide the loader and show a non-empty message; the screen stays open for
            // a retry.
            if (it is ResultResponse.Error) {
                dismissLoading()
                if (!it.exception.message.isNullOrEmpty()) {
                    it.exception.message?.let { msg -> toast(msg) }
                }
            } else if (it is ResultResponse.Success) {
                //刷新Main账户余额
                WalletApp.getInstance(this).refreshTokenBalance()
                //销毁选择代币的界面
                ActivityStackManager.finishActivity(SelectTokenActivity::class.java)
                //根据跳转源处理
                if (type == "1") {
                    //回到账户列表界面并携带交易记录
                    navigationWithTransacitonTop(
                        "/home/ChainAccountListActivity",
                        mToken,
                        it.data.transaction!!
                    )
                } else {
                    // Callers other than type "1" get the transaction back under the same
                    // "PARAMETER_MODEL" key used for the incoming token.
                    val intent = Intent()
                    setResult(RESULT_OK, intent.putExtra("PARAMETER_MODEL", it.data.transaction!!))
                }
                // Runs for both success paths.
                finish()
            }
        }
        /**
         * 交易发送中
         */
        baseViewModel.loadState.observe(this) {
            // LOADING and ENERGY_RENTING show different loader texts; any other status hides the
            // loader.
            when (it) {
                AppConstants.LoadingStatus.LOADING -> {
                    showLoading(string(R.string.sending))
                }

                AppConstants.LoadingStatus.ENERGY_RENTING -> {
                    showLoading(string(R.string.energy_leasing))
                }

                else -> {
                    dismissLoading()
                }
            }
        }
        //btc链验证待确认交易
        if (mToken.chainIndex == 0) {
            (baseViewModel as BitcoinViewModel).btcBalanceModel.observe(this) {
                // Reached after obtainBalance on a send tap: an unconfirmed transaction blocks the
                // send; otherwise the dialog opens from here instead of from the click handler.
                if (it.unconfirmedTxs > 0) {
                    toast(string(R.string.btc_transaction_pending))
                } else {
                    showConfirmSendDialog()
                }
            }
        }

        //准备工作
        WalletApp.getInstance(this).globalViewModel
            .obtainTokenCurrentPrice(mToken.chainIndex, "")
        // Its emission sets mNativeToken and mounts the gas view.
        mTokenViewModel.obtainNativeToken(mToken.chainId, mToken.ownerAddress)
        mGasPoolViewModel.obtainGasPoolBalance()
        // The fee payer is requested only for chainIndex 501; on other chains feePayer stays
        // empty.
        if (mToken.chainIndex == 501) mGasPoolViewModel.obtainFeePayer(mToken.chainIndex)
    }

    override fun addListener() {
        // validateBalanceAndGas recomputes this value on every send tap.
        needGaPoolFee = 0.0
        // Request code 1 comes back in onActivityResult as a scan result string.
        mBinding.ivScan.onClick { navigationForResult("/home/ScanActivity", 1) }
        // 地址管理
        mBinding.ivAddress.onClick {
            // Request code 2 returns a Book whose address fills the field; the chain id is passed
            // along.
            navigationForResult(
                "/setting/AddressManagerActivity",
                2,
                mToken.chainId
            )
        }
        // 发送
        mBinding.tvSend.onClick {
            //obtainGasParams
            gasParam = baseGasView.obtainGasParams()
            // Order matters: the first two checks store inputAddress and inputAmount, which the
            // balance check and the dialog then use.
            if (!validateAddress()) return@onClick
            if (!validateAmount()) return@onClick
            if (!validateBalanceAndGas()) return@onClick
            // chainIndex 0 defers the dialog to the btcBalanceModel observer in loadData.
            if (mToken.chainIndex == 0) {
                (baseViewModel as BitcoinViewModel).obtainBalance(mToken)
            } else {
                showConfirmSendDialog()
            }
        }
        //全部转出
        mBinding.tvAll.onClick {
            // Fills the whole balance; for a token with no contract address, the dialog later
            // sends balance minus gas when the amount equals the balance.
            mBinding.etAmount.setText(
                mToken.balance.fromTokenSmallestUnit(mToken.decimals).toPlainString()
            )
        }
    }

    private fun validateAddress(): Boolean {
        // Input is rejected if empty, if invalid for the chain, or if it equals the token's
        // contract or owner address ignoring case, checked in that order.
        inputAddress = mBinding.etAddress.text.toString().trim()
        if (inputAddress.isEmpty()) {
            toast(string(R.string.send_payment_address_hint))
            return false
        }
        if (!WalletManagerHelper.isValidAddress(
                mToken.chainIndex, inputAddress
            )
        ) {
            toast(string(R.string.setting_address_format_error))
            return false
        }
        if (inputAddress.equals(mToken.contractAddress, true) || inputAddress.equals(
                mToken.ownerAddress, true
            )
        ) {
            toast(string(R.string.send_payment_address_hint_2))
            return false
        }
        return true
    }

    private fun validateAmount(): Boolean {
        inputAmount = mBinding.etAmount.text.toString().trim()
        if (!inputAmount.isNonZeroDecimal()) {
            toast(string(R.string.send_transfer_amount_hint))
            return false
        }
        val tokenBalance = mToken.balance.fromTokenSmallestUnit(mToken.decimals).toDouble()
        // Compared as doubles in whole-token units.
        if (inputAmount.toDouble() > tokenBalance) {
            toast(string(R.string.insufficient_balance))
            return false
        }
        // Only tokens with no contract address get a minimum check against activationFee in
        // smallest units; e.g. with 6 decimals and activationFee 1000000, an input of 0.5 (500000)
        // is rejected and the toast shows "1" plus the symbol.
        if (mToken.contractAddress.isNullOrEmpty()) {
            val inputAmount = inputAmount.toTokenSmallestUnit(mToken.decimals).toBigInteger()
            val formatInputAmount = gasParam.activationFee.toString()
                .fromTokenSmallestUnit(mToken.decimals).toPlainString()
            if (inputAmount < gasParam.activationFee) {
                toast(
                    getString(
                        R.string.minimum_transfer_amount,
                        formatInputAmount + mToken.symbol
                    )
                )
                return false
            }
        }
        return true
    }

    private fun validateBalanceAndGas(): Boolean {
        val tokenBalance = mToken.balance.fromTokenSmallestUnit(mToken.decimals)
        val totalGasFee = gasParam.totalGasFee
        val inputAmount = inputAmount.toTokenSmallestUnit(mToken.decimals).toBigInteger()
        val needGasPoolFee = gasParam.needGasPoolFee
        // Converts the gas-pool fee from native smallest units into a USD double, so it can be
        // compared with gasPooBalance.
        needGaPoolFee =
            needGasPoolFee.toUsdGas(mNativeToken.chainIndex, mNativeToken.decimals).toDouble()
        val gaspool = mToken.contractAddress.isNullOrEmpty()
        // The gas pool covers fees when the chain is not 0, its balance is at least the required
        // fee and it is enabled; all balance checks below are then skipped.
        if (mToken.chainIndex != 0 && gasPooBalance >= needGaPoolFee && gasPoolEnabled) {
            //go next,gas由gaspool代付
        } else {
            // True when the token has no contract address, so fees come out of this token's own
            // balance.
            if (gaspool) {
                //判断余额是否满足手续费gas
                if (totalGasFee > mToken.balance) {
                    toast(string(R.string.insufficient_balance))
                    return false
                }
                //要转的金额和gas另算
                if (this.inputAmount.toDouble() != tokenBalance.toDouble() && totalGasFee.add(
                        inputAmount
                    ) > mToken.balance
                ) {
                    //总的和大于余额
                    toast(string(R.string.insufficient_balance))
                    return false
                }
            } else {
                // Tokens with a contract address pay gas from the native token balance, compared
                // in smallest units.
                if (mNativeToken.balance < totalGasFee) {
                    toast(string(R.string.insufficient_gas_fee))
                    return false
                }
            }
        }
        // Final check delegated to the gas view; any non-empty message blocks the send.
        val errorMsg = baseGasView.obtainTransferErrorMsg()
        if (baseGasView.obtainTransferErrorMsg().isNotEmpty() == true) {
            toast(errorMsg)
            return false
        }
        return true
    }

    private fun showConfirmSendDialog() {
        // The dialog's boolean callback argument selects gas-pool payment: true passes feePayer
        // and the flag to the gas view, false passes an empty fee payer.
        DialogUtils.showConfirmSendDialog(
            this,
            inputAmount,
            mToken.logoUrl.toString(),
            mToken.symbol,
            mToken.ownerAddress,
            mNativeToken,
            inputAddress,
            mToken.contractAddress.orEmpty(),
            "transfer",
            gasParam.totalGasFee,
            gasPooBalance,
            needGaPoolFee,
            gasPoolEnabled
        ) {
            // The password unlocks the private key for mToken.accountId, hex-encoded for the gas
            // view.
            DialogUtils.showWalletPwdDialog(this, { pwd ->
                val pKey = WalletManagerHelper.obtainPrivateKey(
                    mToken.accountId, pwd
                ).data().toHex()
                var amount = inputAmount.toTokenSmallestUnit(mToken.decimals).toBigInteger()
                val tokenBalance = mToken.balance.fromTokenSmallestUnit(mToken.decimals)
                //满足全部转出逻辑，金额改为钱包余额-gas费，主币才有用
                if (!it && mToken.contractAddress.isNullOrEmpty() && inputAmount.toDouble() == tokenBalance.toDouble()) {
                    amount = mToken.balance.subtract(gasParam.totalGasFee)
                }
                // The outcome comes back through baseViewModel.transactionResult, observed in
                // loadData.
                baseGasView.sendTransaction(gasParam, amount!!, pKey, if (it) feePayer else "", it)
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // Only a non-empty scan result overwrites the address field.
                val scanResult = data?.getStringExtra(CameraScan.SCAN_RESULT)
                if (!scanResult.isNullOrEmpty()) {
                    mBinding.etAddress.setText(scanResult)
                }
            }
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                val model = data?.getParcelableExtra<Book>("PARAMETER_MODEL")
                mBinding.etAddress.setText(model?.address)
            }
        }
    }

}
