/*
 * Shows a dapp's token approve request for the user to confirm. The call data is decoded into a
 * spender and an amount, and the view models supply token details, the native balance and, when
 * needed, a gas estimate. All rendering happens in the token-info observer. Fields such as
 * spenderAddress, approveAmount, gasFee and mNativeToken are filled by observers and later read by
 * the click handlers, which can also rewrite dappParamsModel. Observers are registered before any
 * request is started, and the callback gets "confirm" or "cancel" only after the dialog is
 * dismissed.
 */
package com.zennerio.wallet.dialog

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.zennerio.core.base.BaseDialog
import com.zennerio.core.db.AppDatabase
import com.zennerio.core.ext.decodeApproveAbi
import com.zennerio.core.ext.encodeApproveAbi
import com.zennerio.core.ext.string
import com.zennerio.core.ext.isUnlimited
import com.zennerio.core.ext.copy
import com.zennerio.core.ext.toast
import com.zennerio.core.ext.fromTokenSmallestUnit
import com.zennerio.core.ext.toFormatCoinGasTotalValue
import com.zennerio.core.ext.toBalance
import com.zennerio.core.ext.formatAddress
import com.zennerio.core.ext.formatWalletName
import com.zennerio.core.ext.loadTokenLogo
import com.zennerio.core.ext.loadChainLogo
import com.zennerio.core.ext.onClick
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.model.db.Account
import com.zennerio.model.db.Token
import com.zennerio.model.repsonse.DappParamsModel
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.TokenModel
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.DialogDappApprovalConfrimBinding
import com.zennerio.wallet.ext.loadCircleImageOrSVG
import com.zennerio.wallet.utils.DialogUtils
import com.zennerio.wallet.viewmodel.EvmViewModel
import com.zennerio.wallet.viewmodel.TokenViewModel
import java.math.BigInteger
import org.web3j.utils.Numeric

/**
 * account must be non-null, because loadData dereferences it with !! several times; callback
 * receives either "confirm" or "cancel".
 */
class DappApprovalConfirmDialog(
    context: Context,
    private var dappParamsModel: DappParamsModel,
    private var dappIcon: String,
    private var dappName: String,
    private var account: Account?,
    private var callback: ((String) -> Unit)? = null,
) : BaseDialog<DialogDappApprovalConfrimBinding>(context) {
    /**
     * Both view models are scoped to the host context, which must be a ViewModelStoreOwner or the
     * cast throws; they are created on first access.
     */
    private val mTokenViewModel: TokenViewModel by lazy {
        ViewModelProvider(context as ViewModelStoreOwner)[TokenViewModel::class.java]
    }

    private val mEvmViewModel: EvmViewModel by lazy {
        ViewModelProvider(context as ViewModelStoreOwner)[EvmViewModel::class.java]
    }

    /**
     * Stays null until token info loads successfully; while it is null, amount editing is disabled
     * and the amount is shown unformatted.
     */
    private var mTokenModel: TokenModel? = null

    private var spenderAddress: String = ""

    /**
     * Amount in the token's smallest unit, decoded from the call data and replaced when the user
     * edits it.
     */
    private var approveAmount: BigInteger = BigInteger.ZERO

    /**
     * Fee in the native coin's smallest unit, taken from the dapp's gas values or from the
     * estimate.
     */
    private var gasFee: BigInteger = BigInteger.ZERO

    /**
     * Set by the nativeToken observer; confirm checks isInitialized before reading its balance.
     */
    private lateinit var mNativeToken: Token

    override fun setupUI() {
        initToolbar(string(R.string.dapp_approval_confrim))
    }

    /**
     * 数据
     */
    override fun loadData() {
        // Element 0 is read as the spender address string and element 1 as the BigInteger amount;
        // other shapes fail those casts inside the observer.
        val paramList = dappParamsModel.data.decodeApproveAbi()
        val chain = WalletConfigHelper.obtainChainInfoByChainChainIndex(account?.chainIndex!!)
        // Either result re-enables confirm and fills the whole screen. Error only changes the
        // token row, which falls back to the contract address.
        mTokenViewModel.tokenModel.observe(this) {
            mBinding.stateLayout.showContent()
            mBinding.tvConfirm.isEnabled = true
            when (it) {
                is ResultResponse.Error -> {
                    mBinding.tvTitleDesc.text = context.getString(
                        R.string.dapp_authorize_transfer_permission,
                        dappName,
                        "Token"
                    )
                    mBinding.tvTokenName.text = dappParamsModel.to.formatAddress(6, 6)

                    mBinding.ivTokenLogo.loadTokenLogo(
                        logoUrl = "",
                        tokenName = dappParamsModel.to
                    )
                    // After an error no token model exists, so the right-hand icon is cleared from
                    // the amount row.
                    mBinding.tvApprovalAmount.helper.setIconNormalRight(null)
                }

                is ResultResponse.Success -> {
                    mTokenModel = it.data
                    mBinding.tvTitleDesc.text = context.getString(
                        R.string.dapp_authorize_transfer_permission,
                        dappName,
                        it.data.symbol
                    )
                    mBinding.tvTokenName.text = it.data.symbol.uppercase()
                    mBinding.ivTokenLogo.loadTokenLogo(
                        logoUrl = it.data.logo_url,
                        tokenName = it.data.symbol
                    )
                }

                else -> {}
            }
            mBinding.ivChainLogo.loadChainLogo(
                chainIndex = account?.chainIndex!!
            )
            mBinding.ivChainLogo2.loadChainLogo(
                chainIndex = account?.chainIndex!!
            )
            mBinding.tvChainName.text = chain?.name
            mBinding.ivDappLogo.loadCircleImageOrSVG(dappIcon)
            mBinding.tvDappName.text = dappName
            val wallet =
                AppDatabase.db?.mWalletDao()!!.getWalletById()
            mBinding.tvWalletName.text =
                wallet?.name?.formatWalletName(
                    walletType = wallet.walletType,
                    privateKeyIndex = wallet.privateKeyIndex
                )
            mBinding.tvAccountAddress.text =
                "${account?.ownerAddress?.formatAddress()}(${account?.accountName})"
            // Re-read from the decoded call data on every emission, so a repeated token-info
            // result resets any earlier value.
            spenderAddress = paramList[0].value as String
            approveAmount = paramList[1].value as BigInteger
            mBinding.tvSendAddress.text = dappParamsModel.from.formatAddress()
            mBinding.tvContractAddress.text = dappParamsModel.to.formatAddress()
            mBinding.tvSpenderAddress.text = spenderAddress.formatAddress()

            if (approveAmount.isUnlimited()) {
                mBinding.tvApprovalAmount.text = string(R.string.unlimited)
            } else {
                // Without decimals the raw smallest-unit integer is shown, e.g. 1000000 rather
                // than 1.
                if (mTokenModel != null) {
                    mBinding.tvApprovalAmount.text =
                        approveAmount.toBalance(decimals = mTokenModel?.decimals?.toInt()!!)
                } else {
                    mBinding.tvApprovalAmount.text = approveAmount.toString()
                }
            }
            // Both values are hex quantities. For example, 0x5208 (21000) times 0x3B9ACA00
            // (1000000000) gives 21000000000000.
            val dappGasFee = Numeric.decodeQuantity(dappParamsModel.gasLimit)
                .multiply(Numeric.decodeQuantity(dappParamsModel.gasPrices))
            // A zero product keeps the current gasFee, such as a value already set by the estimate
            // observer.
            if (dappGasFee != BigInteger.ZERO) gasFee = dappGasFee
            mBinding.tvGasFee.text =
                "${gasFee.fromTokenSmallestUnit(chain?.decimals!!).toPlainString()} ${chain.symbol}"
            mBinding.tvGasFeeUsd.text =
                toFormatCoinGasTotalValue(true, chain.chainIndex, "", gasFee, chain.decimals)
        }
        // Uses the second estimate entry, so the list needs at least two items. Its limit and
        // price are written back to dappParamsModel as hex, and the fee also adds l1DataFee.
        mEvmViewModel.gasList.observe(this) {
            if (it is ResultResponse.Success) {
                dappParamsModel.gas = Numeric.encodeQuantity(it.data[1].gasLimit)
                dappParamsModel.gasPrice = Numeric.encodeQuantity(it.data[1].gasPrice)
                gasFee =
                    it.data[1].gasLimit.multiply(it.data[1].gasPrice).add(it.data[1].l1DataFee)
                mBinding.tvGasFee.text =
                    "${gasFee.fromTokenSmallestUnit(chain?.decimals!!).toPlainString()} ${chain.symbol}"
                mBinding.tvGasFeeUsd.text =
                    toFormatCoinGasTotalValue(true, chain.chainIndex, "", gasFee, chain.decimals)
            }
        }
        // Holds the native-coin balance that the confirm handler compares against gasFee.
        mTokenViewModel.nativeToken.observe(this) {
            mNativeToken = it
        }
        // Requested once, outside the refresh action, so a retry does not fetch the balance again.
        mTokenViewModel.obtainNativeToken(
            chainId = account!!.chainId,
            address = account!!.ownerAddress
        )
        // The refresh action always re-requests token info. It asks for a gas estimate only when
        // the dapp gave a zero gas limit or a zero gas price.
        mBinding.stateLayout.onRefresh {
            mTokenViewModel.obtainHttpTokenInfo(
                contractAddress = dappParamsModel.to,
                chainIndex = account!!.chainIndex
            )
            if (Numeric.decodeQuantity(dappParamsModel.gasLimit) == BigInteger.ZERO || Numeric.decodeQuantity(
                    dappParamsModel.gasPrices
                ) == BigInteger.ZERO
            ) {
                // An estimate for an approve call on the contract, sent with a zero amount and
                // balance, 18 decimals and an empty recipient.
                mEvmViewModel.obtainEstimateGas(
                    tokenBalance = BigInteger.ZERO,
                    decimals = 18,
                    contractAddress = dappParamsModel.to,
                    ownerAddress = account!!.ownerAddress,
                    chainId = account!!.chainId,
                    toAddress = "",
                    inputAmount = "0",
                    isGetBalance = true,
                    functionMethod = "approve",
                )
            }
        }.showLoading()
    }

    /**
     * 事件
     */
    override fun addListener() {
        mBinding.tvApprovalAmount.onClick {
            // Editing is possible only after token info has loaded, because the symbol and
            // decimals come from mTokenModel.
            if (mTokenModel != null) {
                DialogUtils.showApproveAmountSetDialog(
                    context = context,
                    dappName = dappName,
                    dappIcon = dappIcon,
                    symbol = mTokenModel?.symbol?.uppercase()!!,
                    approveAmount = approveAmount,
                    transferAmount = BigInteger.ZERO,
                    decimals = mTokenModel?.decimals?.toInt()!!
                ) {
                    approveAmount = it
                    mBinding.tvApprovalAmount.text = if (approveAmount.isUnlimited()) {
                        string(R.string.unlimited)
                    } else {
                        approveAmount.toBalance(decimals = mTokenModel?.decimals?.toInt()!!)
                    }
                    // Re-encodes the call data with the same spender and the new amount, so the
                    // transaction returned on confirm carries the edited value.
                    dappParamsModel.data = encodeApproveAbi(spenderAddress, approveAmount)
                }
            }
        }

        mBinding.tvAccountAddress.onClick {
            copy(account?.ownerAddress)
        }
        mBinding.tvSendAddress.onClick {
            copy(dappParamsModel.from)
        }
        mBinding.tvContractAddress.onClick {
            copy(dappParamsModel.to)
        }
        mBinding.tvSpenderAddress.onClick {
            copy(spenderAddress)
        }
        mBinding.tvCancel.onClick {
            // dismissWith runs the block after dismissal, so the callback fires once the dialog is
            // gone.
            dismissWith {
                callback?.invoke("cancel")
            }
        }
        mBinding.tvConfirm.onClick {
            // Confirm needs the native balance to be loaded and at least equal to gasFee;
            // otherwise the dialog stays open and shows a toast.
            if (::mNativeToken.isInitialized && mNativeToken.balance >= gasFee) {
                dismissWith {
                    callback?.invoke("confirm")
                }
            } else {
                toast(string(R.string.insufficient_gas_fee))
            }
        }
        // The close icon reports "cancel" in the same way as the cancel button.
        mBinding.includeLayout.ivClose.onClick {
            dismissWith {
                callback?.invoke("cancel")
            }
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_dapp_approval_confrim

}
