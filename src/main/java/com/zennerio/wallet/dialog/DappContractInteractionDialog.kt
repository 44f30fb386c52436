/*
 * Shows a confirmation dialog for a dapp's contract call and reports the user's choice to the
 * caller as "confirm" or "cancel" through the callback. loadData resolves the chain and starts
 * loading the native token balance. On an "ethereum" network it fetches gas data through
 * EvmViewModel before rendering. On other networks it renders straight away and derives the fee
 * from the transaction's compute budget. setTransactionInfo stores the fee in gasFee, and the
 * confirm button only lets the user through when the native balance covers it.
 */
package com.zennerio.wallet.dialog

import android.app.Activity
import android.content.Context
import android.text.Html
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.zennerio.core.base.BaseDialog
import com.zennerio.core.db.AppDatabase
import com.zennerio.core.ext.copy
import com.zennerio.core.ext.formatAddress
import com.zennerio.core.ext.formatWalletName
import com.zennerio.core.ext.fromTokenSmallestUnit
import com.zennerio.core.ext.gone
import com.zennerio.core.ext.loadChainLogo
import com.zennerio.core.ext.navigationWebView
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.string
import com.zennerio.core.ext.toast
import com.zennerio.core.ext.toFormatCoinGasTotalValue
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.model.db.Account
import com.zennerio.model.db.SupportedChain
import com.zennerio.model.db.Token
import com.zennerio.model.repsonse.DappParamsModel
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.DialogDappContractInteractionBinding
import com.zennerio.wallet.ext.loadRoundImageOrSVG
import com.zennerio.wallet.viewmodel.EvmViewModel
import com.zennerio.wallet.viewmodel.TokenViewModel
import java.math.BigInteger
import org.web3j.utils.Numeric
import wallet.core.jni.SolanaTransaction

/**
 * When transaction is null or empty, the fee calculation for non-ethereum networks reads
 * dappParamsModel.raw instead.
 */
class DappContractInteractionDialog(
    context: Context,
    private var dappParamsModel: DappParamsModel? = null,
    private var dappIcon: String,
    private var dappName: String,
    private var account: Account?,
    private var network: String,
    private var transaction: String? = "",
    private var callback: ((String) -> Unit)? = null
) : BaseDialog<DialogDappContractInteractionBinding>(context) {

    /**
     * The context must be a ViewModelStoreOwner, so the view models live in the host's store. Any
     * other context makes the cast throw on first access.
     */
    private val mEvmViewModel by lazy { ViewModelProvider(context as ViewModelStoreOwner)[EvmViewModel::class.java] }

    private val mTokenViewModel by lazy { ViewModelProvider(context as ViewModelStoreOwner)[TokenViewModel::class.java] }

    /**
     * This is set in loadData, and setTransactionInfo reads it, so loadData has to run before any
     * rendering.
     */
    private var mChain: SupportedChain? = null

    /**
     * This is assigned only when nativeToken emits. The confirm handler checks isInitialized
     * before it reads the field.
     */
    private lateinit var mNativeToken: Token

    /**
     * Holds the fee in the chain's smallest unit. It stays zero until setTransactionInfo succeeds.
     */
    private var gasFee = BigInteger.ZERO

    override fun setupUI() {
        initToolbar(string(R.string.dapp_contract_interaction))
    }

    override fun loadData() {
        // Throws if account or its chainIndex is null.
        mChain = WalletConfigHelper.obtainChainInfoByChainChainIndex(account?.chainIndex!!)

        // Stores the fetched price in dappParamsModel.gasPrice and re-renders.
        mEvmViewModel.gasPrice.observe(this) {
            mBinding.stateLayout.showContent()
            dappParamsModel?.gasPrice = it.result
            setTransactionInfo()
        }

        // Only the second entry of the list is used, so the list needs at least two items. Its gas
        // limit is multiplied by ten and hex-encoded; for example, 21000 becomes 210000, which
        // encodes as "0x33450".
        mEvmViewModel.gasList.observe(this) {
            if (it is ResultResponse.Success) {
                dappParamsModel?.gas =
                    Numeric.encodeQuantity(it.data[1].gasLimit.multiply(BigInteger("10")))
                dappParamsModel?.gasPrice = Numeric.encodeQuantity(it.data[1].gasPrice)
                dappParamsModel?.l1DataFee = it.data[1].l1DataFee
                setTransactionInfo()
            } else {
                // On a failed result the error state is shown and setTransactionInfo is not
                // called.
                mBinding.stateLayout.showError()
            }
        }

        mTokenViewModel.nativeToken.observe(this) {
            mNativeToken = it
        }

        mTokenViewModel.obtainNativeToken(account!!.chainId, account!!.ownerAddress)

        if (network.lowercase().equals("ethereum", true)) {
            mBinding.stateLayout.onLoading {
                // A full estimate is requested only when both gasLimit and gasPrices decode to
                // zero. Otherwise only the current gas price is fetched.
                if (dappParamsModel?.gasLimit.let {
                        Numeric.decodeQuantity(it)
                    } == BigInteger.ZERO && dappParamsModel?.gasPrices.let {
                        Numeric.decodeQuantity(it)
                    } == BigInteger.ZERO) {
                    mEvmViewModel.obtainEstimateGas(
                        BigInteger.ZERO,
                        18,
                        "",
                        account!!.ownerAddress,
                        account!!.chainId,
                        "",
                        "0",
                        true
                    )
                } else {
                    mEvmViewModel.obtainGasPrice(account!!.chainId)
                }
            }.showLoading()
        } else {
            // No request is made here, so the fee comes entirely from the transaction data.
            setTransactionInfo()
        }
    }

    /**
     * Any exception disables confirm, which leaves the fields already bound as they are; a null
     * chain decimals value is one example.
     */
    private fun setTransactionInfo() {
        try {
            mBinding.stateLayout.showContent()
            mBinding.tvConfirm.isEnabled = true
            mBinding.tvDappName.text = Html.fromHtml(context.getString(R.string.dapp_request, dappName))
            mBinding.ivDappLogo.loadRoundImageOrSVG(dappIcon, 12)
            mBinding.ivChainLogo.loadChainLogo(chainIndex = account?.chainIndex!!)
            mBinding.tvDappName2.text = dappName
            // The wallet is looked up with no argument, independent of account.
            val wallet = AppDatabase.db?.mWalletDao()!!.getWalletById()
            mBinding.tvWalletName.text =
                wallet?.name?.formatWalletName(walletType = wallet.walletType, privateKeyIndex = wallet.privateKeyIndex)
            mBinding.tvAccountAddress.text = "${account?.ownerAddress?.formatAddress()}(${account?.accountName})"
            mBinding.tvChainName.text = mChain?.name
            if (network.equals("ethereum", true)) {
                mBinding.tvSpenderAddress.text = dappParamsModel?.to?.formatAddress()
                // The fee is gasLimit times gasPrices plus l1DataFee. For example, 0x5208 (21000)
                // times 0x3B9ACA00 (1,000,000,000) gives 21,000,000,000,000 before the L1 fee is
                // added.
                gasFee = Numeric.decodeQuantity(dappParamsModel?.gasLimit)
                    .multiply(Numeric.decodeQuantity(dappParamsModel?.gasPrices))
                    .add(dappParamsModel?.l1DataFee ?: BigInteger.ZERO)
            } else {
                // Spender and contract details apply only to ethereum, so they are hidden here.
                mBinding.space1.gone()
                mBinding.rlSpenderView.gone()
                mBinding.llContractDetail.gone()
                // Base fee plus priority fee (compute unit limit * compute unit price / 1,000,000)
                val baseFeeEstimate = BigInteger.valueOf(5000)
                val computeUnitLimit = SolanaTransaction.getComputeUnitLimit(if (transaction.isNullOrEmpty()) dappParamsModel?.raw else transaction)?.toLong() ?: 0L
                val computeUnitPrice = SolanaTransaction.getComputeUnitPrice(if (transaction.isNullOrEmpty()) dappParamsModel?.raw else transaction)?.toLong() ?: 0L
                // Integer division truncates the result. With a limit of 200,000 and a price of
                // 50,000, the priority fee is 10,000, so gasFee is 15,000. If either value is
                // missing, the priority fee is 0 and the fee is 5000.
                val priorityFeeEstimate = BigInteger.valueOf(computeUnitLimit * computeUnitPrice / 1000000)
                gasFee = baseFeeEstimate.add(priorityFeeEstimate)
            }
            // The fee is shown as a decimal amount scaled by the chain's decimals, followed by its
            // symbol.
            mBinding.tvGasFee.text = "${gasFee.fromTokenSmallestUnit(mChain?.decimals!!).toPlainString()} ${mChain?.symbol}"
            mBinding.tvGasFeeUsd.text = toFormatCoinGasTotalValue(true, mChain?.chainIndex!!, "", gasFee, mChain?.decimals!!)
        } catch (ex: Exception) {
            mBinding.tvConfirm.isEnabled = false
            ex.printStackTrace()
        }
    }

    override fun addListener() {
        // Opens the explorer page for the address built from explorerUrl, then
        // explorerAddressPath, then the to address.
        mBinding.llContractDetail.onClick {
            (context as Activity).navigationWebView(
                "/main/AppWebViewActivity",
                "",
                "${mChain!!.explorerUrl}${mChain!!.explorerAddressPath}${dappParamsModel?.to}"
            )
        }

        mBinding.tvAccountAddress.onClick {
            account?.ownerAddress?.copy()
        }

        mBinding.tvSpenderAddress.onClick {
            dappParamsModel?.to.copy()
        }

        // Cancel and the close icon both report "cancel" through dismissWith, so the caller cannot
        // tell which one was used.
        mBinding.tvCancel.onClick {
            dismissWith {
                callback?.invoke("cancel")
            }
        }

        mBinding.tvConfirm.onClick {
            // Until nativeToken has emitted, mNativeToken is unset and the balance is treated as
            // unknown.
            val nativeBalance = if (::mNativeToken.isInitialized) mNativeToken.balance else null
            // If the balance is unknown or below gasFee, a toast is shown and the dialog stays
            // open with no callback.
            if (nativeBalance != null && nativeBalance >= gasFee) {
                dismissWith {
                    callback?.invoke("confirm")
                }
            } else {
                toast(string(R.string.insufficient_gas_fee))
            }
        }

        mBinding.includeLayout.ivClose.onClick {
            dismissWith {
                callback?.invoke("cancel")
            }
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_dapp_contract_interaction
}
