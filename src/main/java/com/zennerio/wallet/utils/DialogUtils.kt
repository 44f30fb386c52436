/*
 * Wraps the XPopup library with one helper per wallet screen dialog. Each function opens an
 * XPopup.Builder on the given Context, sets builder flags, attaches a custom popup view through
 * asCustom (or a built-in bottom list), and shows it at once. Results come back only through
 * callbacks: each wrapper gives the dialog a lambda that passes whatever the dialog reports on to
 * the caller's onConfirm, onApprove, onReject or onCancel. Nullable callbacks are called with
 * ?.invoke, so a null one turns that result into a no-op. Every builder sets
 * isDestroyOnDismiss(true), so each call makes a fresh, single-use popup. The only shared state
 * touched is XPopup's static navigation bar color, changed around the add-wallet popup.
 */
package com.zennerio.wallet.utils

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.XPopupCallback
import com.zennerio.core.R
import com.zennerio.core.ext.color
import com.zennerio.model.db.Account
import com.zennerio.model.db.GasPoolDetailModel
import com.zennerio.model.db.SupportedChain
import com.zennerio.model.db.Token
import com.zennerio.model.db.TransactionRecord
import com.zennerio.model.db.Wallet
import com.zennerio.model.repsonse.AppVersionModel
import com.zennerio.model.repsonse.ApprovalAddressModel
import com.zennerio.model.repsonse.ApprovalDappInfoModel
import com.zennerio.model.repsonse.CoinPriceModel
import com.zennerio.model.repsonse.DappMethodModel
import com.zennerio.model.repsonse.DappParamsModel
import com.zennerio.model.repsonse.RechargeTokenModel
import com.zennerio.model.repsonse.SwapInfoModel
import com.zennerio.model.repsonse.SwapQuoteModel
import com.zennerio.model.repsonse.SwapRecord
import com.zennerio.model.repsonse.SwapTokenModel
import com.zennerio.model.repsonse.VoucherTokenModel
import com.zennerio.wallet.dialog.AddWalletDialog
import com.zennerio.wallet.dialog.AppWebMoreDialog
import com.zennerio.wallet.dialog.ApproveAmountSetDialog
import com.zennerio.wallet.dialog.BackUpDialog
import com.zennerio.wallet.dialog.CacheClearDialog
import com.zennerio.wallet.dialog.CancelAccountApprovalDialog
import com.zennerio.wallet.dialog.CancelAppApprovalDialog
import com.zennerio.wallet.dialog.CommBottomDialog
import com.zennerio.wallet.dialog.CommConfrimDialog
import com.zennerio.wallet.dialog.CommDeleteDialog
import com.zennerio.wallet.dialog.ConfirmSendDialog
import com.zennerio.wallet.dialog.DAppRiskDialog
import com.zennerio.wallet.dialog.DappApprovalConfirmDialog
import com.zennerio.wallet.dialog.DappBrowserMoreDialog
import com.zennerio.wallet.dialog.DappBrowserSettingDialog
import com.zennerio.wallet.dialog.DappChangeWallletTipsDialog
import com.zennerio.wallet.dialog.DappConnectConfirmDialog
import com.zennerio.wallet.dialog.DappContractInteractionDialog
import com.zennerio.wallet.dialog.DappSignMessageDialog
import com.zennerio.wallet.dialog.GasPoolDetailDialog
import com.zennerio.wallet.dialog.GasPoolRechargeDialog
import com.zennerio.wallet.dialog.ImportAssetDialog
import com.zennerio.wallet.dialog.ImportWalletSuccessDialog
import com.zennerio.wallet.dialog.MoreDialog
import com.zennerio.wallet.dialog.ReceiveAccountDialog
import com.zennerio.wallet.dialog.ReceiveQRCodeDialog
import com.zennerio.wallet.dialog.SafetyTipsDialog
import com.zennerio.wallet.dialog.SelectPhotoDialog
import com.zennerio.wallet.dialog.SelectRechargeTokenDialog
import com.zennerio.wallet.dialog.SelectVoucherReceiveTokenDialog
import com.zennerio.wallet.dialog.SwapBestRouteDialog
import com.zennerio.wallet.dialog.SwapConfrimDialog
import com.zennerio.wallet.dialog.SwapDetailDialog
import com.zennerio.wallet.dialog.SwapSelectTokenDialog
import com.zennerio.wallet.dialog.SwapSlippageSettingDialog
import com.zennerio.wallet.dialog.SwapTransactionTypeDialog
import com.zennerio.wallet.dialog.SwitchChainDialog
import com.zennerio.wallet.dialog.SwitchWalletDialog
import com.zennerio.wallet.dialog.TransactionDetailDialog
import com.zennerio.wallet.dialog.VersionUpdateDialog
import com.zennerio.wallet.dialog.VoucherConfrimExchangeDialog
import com.zennerio.wallet.dialog.VoucherExchangeRuleDialog
import com.zennerio.wallet.dialog.WalletPwdDialog
import com.zennerio.wallet.dialog.WalletResetVerDialog
import com.zennerio.wallet.dialog.WcChangeWallletTipsDialog
import com.zennerio.wallet.dialog.WcSessionConfirmDialog
import com.zennerio.wallet.dialog.WcSignMessageDialog
import com.zennerio.wallet.viewmodel.GasPoolViewModel
import com.zennerio.wallet.viewmodel.SwapViewModel

import java.math.BigInteger

/**
 * Holds no fields, so every call stands alone; calling a function twice builds and shows two
 * separate popups rather than reusing one.
 */
object DialogUtils {

    /**
     * Neither an outside tap nor the back key can close this update prompt, so the user can leave
     * it only through the controls inside VersionUpdateDialog. onConfirm runs each time that
     * dialog fires its callback.
     */
    fun showVersionUpdateDialog(
        context: Context,
        appVersionModel: AppVersionModel,
        onConfirm: () -> Unit
    ) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true) // 对于只使用一次的弹窗，推荐设置这个
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(
                VersionUpdateDialog(context, appVersionModel) {
                    onConfirm.invoke()
                }
            )
            .show()
    }

    /**
     * title and cancelBtnText may be null and are passed to CommConfrimDialog unchanged, so that
     * dialog decides how a missing title or cancel button renders. The builder keeps XPopup's
     * defaults for outside taps and back presses, and onConfirm is reached only through the
     * dialog's own callback.
     */
    fun showCommConfrimDialog(
        context: Context,
        title: String? = null,
        content: String,
        confirmBtnText: String,
        cancelBtnText: String? = null,
        onConfirm: () -> Unit
    ) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true) // 对于只使用一次的弹窗，推荐设置这个
            .asCustom(
                CommConfrimDialog(context, title, content, confirmBtnText, cancelBtnText) {
                    onConfirm.invoke()
                }
            )
            .show()
    }

    /**
     * The Int icon goes to CommBottomDialog unchanged, alongside the texts. A dismissal that does
     * not go through the dialog's callback reports nothing to the caller.
     */
    fun showCommBottomDialog(
        context: Context,
        icon: Int,
        title: String,
        content: String,
        confirmBtnText: String,
        onConfirm: () -> Unit
    ) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true) // 对于只使用一次的弹窗，推荐设置这个
            .asCustom(
                CommBottomDialog(context, icon, title, content, confirmBtnText) {
                    onConfirm.invoke()
                }
            )
            .show()
    }

    /**
     * content1 and content2 go to CommDeleteDialog in that order. onConfirm is the only result, so
     * closing the popup without confirming tells the caller nothing.
     */
    fun showDeleteDialog(
        context: Context,
        title: String,
        content1: String,
        content2: String,
        onConfirm: () -> Unit
    ) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true) // 对于只使用一次的弹窗，推荐设置这个
            .asCustom(
                CommDeleteDialog(context, title, content1, content2) {
                    onConfirm.invoke()
                }
            )
            .show()
    }

    /**
     * Asks for the wallet password with the soft keyboard kept closed when the popup opens.
     * autoOpenSoftInput, autoFocusEditText and isRequestFocus are all false, so the user must tap
     * the field first. The entered text reaches onConfirm as a String. onCancel fires only on a
     * tap outside the popup, because the back key is swallowed and gives no cancel signal.
     */
    fun showWalletPwdDialog(
        context: Context,
        onConfirm: (String) -> Unit,
        onCancel: (() -> Unit)? = null
    ) {
        XPopup.Builder(context)
            .autoOpenSoftInput(false)
            .autoFocusEditText(false)
            .isRequestFocus(false)
            .isDestroyOnDismiss(true) // 对于只使用一次的弹窗，推荐设置这个
            .setPopupCallback(object : XPopupCallback {
                override fun onCreated(popupView: BasePopupView) {

                }

                override fun onShow(popupView: BasePopupView) {

                }

                override fun onDismiss(popupView: BasePopupView) {

                }

                override fun beforeShow(popupView: BasePopupView) {

                }

                override fun beforeDismiss(popupView: BasePopupView) {

                }

                // Returning true tells XPopup the back press is handled, so the password popup
                // stays open when back is pressed.
                override fun onBackPressed(popupView: BasePopupView): Boolean {
                    return true
                }

                override fun onDrag(
                    popupView: BasePopupView,
                    value: Int,
                    percent: Float,
                    upOrLeft: Boolean
                ) {

                }

                // The builder does not turn off dismiss-on-outside-tap, so XPopup still closes the
                // popup here. This only adds the caller's cancel hook, which is skipped when
                // onCancel is null.
                override fun onClickOutside(popupView: BasePopupView) {
                    onCancel?.invoke()
                }

                override fun onKeyBoardStateChanged(popupView: BasePopupView, height: Int) {

                }
            })
            .asCustom(
                WalletPwdDialog(context) { pwd ->
                    onConfirm.invoke(pwd)
                }
            )
            .show()
    }

    /**
     * type defaults to 0 and goes to SwitchWalletDialog unchanged. The Wallet the dialog picks is
     * passed straight to onConfirm.
     */
    fun showSwitchWalletDialog(context: Context, type: Int = 0, onConfirm: (Wallet) -> Unit) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(
                SwitchWalletDialog(context, type) {
                    onConfirm.invoke(it)
                }
            )
            .show()
    }

    /**
     * The defaults (type 1, isNeedAll true, selectChainId "-1") go unchanged to SwitchChainDialog,
     * which alone interprets them. The chosen SupportedChain is passed on to onConfirm.
     */
    fun showSwitchChainDialog(
        context: Context,
        type: Int = 1,
        isNeedAll: Boolean = true,
        selectChainId: String = "-1",
        onConfirm: (SupportedChain) -> Unit
    ) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(
                SwitchChainDialog(context, type, isNeedAll, selectChainId) {
                    onConfirm.invoke(it)
                }
            )
            .show()
    }


    /**
     * onConfirm is non-null here and runs whenever BackUpDialog calls back; no other outcome
     * reaches the caller.
     */
    fun showBackUpDialog(context: Context, onConfirm: () -> Unit) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(
                BackUpDialog(context) {
                    onConfirm.invoke()
                }
            )
            .show()
    }


    /**
     * mToken is null when omitted and goes to ReceiveAccountDialog as is. The callback carries no
     * data.
     */
    fun showReceiveAccountDialog(context: Context, mToken: Token? = null, onConfirm: () -> Unit) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(
                ReceiveAccountDialog(context, mToken) {
                    onConfirm.invoke()
                }
            )
            .show()
    }

    /**
     * Both mToken and mAccount are optional and are passed as null when left out. The callback
     * carries no data, so the caller learns only that the dialog fired it.
     */
    fun showReceiveQRCodeDialog(context: Context, mToken: Token? = null, mAccount: Account? = null, onConfirm: () -> Unit) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(
                ReceiveQRCodeDialog(context, mToken, mAccount) {
                    onConfirm.invoke()
                }
            )
            .show()
    }

    /**
     * Every argument except context has a default: isSend false, type "transfer", mark "-", txHash
     * empty, chainIndex 0 and transactionRecord null. All of them are passed in this order to
     * TransactionDetailDialog. With a null onConfirm the dialog's callback does nothing.
     */
    fun showTransactionDetailDialog(context: Context, isSend: Boolean = false, type: String = "transfer", mark: String = "-", txHash: String = "", chainIndex: Int = 0, transactionRecord: TransactionRecord? = null, onConfirm: (() -> Unit)? = null) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(
                TransactionDetailDialog(context, isSend, type, mark, txHash, chainIndex, transactionRecord) {
                    onConfirm?.invoke()
                }
            )
            .show()
    }

    /**
     * The GasPoolDetailModel and chainIndex are required and passed through. The optional
     * onConfirm is reached through ?.invoke, so it may be left out.
     */
    fun showGasPoolDetailDialog(context: Context,gaspool: GasPoolDetailModel, chainIndex: Int, onConfirm: (() -> Unit)? = null) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(
                GasPoolDetailDialog(context,gaspool,chainIndex) {
                    onConfirm?.invoke()
                }
            )
            .show()
    }

    /**
     * onConfirm is required and runs each time ImportAssetDialog calls back.
     */
    fun showImportAssetDialog(context: Context, onConfirm: () -> Unit) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(
                ImportAssetDialog(context) {
                    onConfirm.invoke()
                }
            )
            .show()
    }

    /**
     * With the default null onConfirm, the success popup still shows, but its callback is a no-op.
     */
    fun showImportWalletSuccessDialog(context: Context, onConfirm: (() -> Unit)? = null) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(
                ImportWalletSuccessDialog(context) {
                    onConfirm?.invoke()
                }
            )
            .show()
    }

    /**
     * Passes the transfer summary to ConfirmSendDialog. The constructor takes gasFee before
     * transferType, the reverse of this function's parameter order, so both call sites must stay
     * aligned if either signature changes. The gas-pool values default to a 0.0 balance, a 0.0
     * needed fee and enabled true. The Boolean the dialog reports is passed on as isSend; the
     * dialog decides what true and false mean.
     */
    fun showConfirmSendDialog(
        context: Context,
        amountInput: String,
        logoUrl: String,
        symbol: String,
        ownerAddress: String,
        mNativeToken: Token,
        toAddress: String,
        contractAddress: String,
        transferType: String,
        gasFee: BigInteger,
        gasPoolBalance: Double = 0.0,
        needGaPoolFee: Double = 0.0,
        gasPoolEnabled: Boolean = true,
        onConfirm: ((Boolean) -> Unit)? = null
    ) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(
                ConfirmSendDialog(
                    context,
                    amountInput,
                    logoUrl,
                    symbol,
                    ownerAddress,
                    mNativeToken,
                    toAddress,
                    contractAddress,
                    gasFee, transferType, gasPoolBalance,needGaPoolFee,
                    gasPoolEnabled
                ) { isSend ->
                    onConfirm?.invoke(isSend)
                }
            )
            .show()
    }

    /**
     * Optional onConfirm with no payload; a null callback makes the dialog's confirmation a no-op.
     */
    fun showMoreDialog(context: Context, onConfirm: (() -> Unit)? = null) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(
                MoreDialog(context) {
                    onConfirm?.invoke()
                }
            )
            .show()
    }

    /**
     * Passes on the five BigInteger values that CancelAccountApprovalDialog reports (gasLimit,
     * gasPrice, rentEnergyNum, gasFee, needEnergy) in the same order. All five share one type, so
     * a reordering on either side would compile and silently swap values.
     */
    fun showCancelAccountApprovalDialog(
        context: Context,
        approvalAddressModel: ApprovalAddressModel,
        approvalDappInfoModel: ApprovalDappInfoModel,
        chainId: String,
        onConfirm: ((gasLimit: BigInteger, gasPrice: BigInteger, rentEnergyNum: BigInteger, gasFee: BigInteger, needEnergy: BigInteger) -> Unit)? = null
    ) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(
                CancelAccountApprovalDialog(context, approvalAddressModel, approvalDappInfoModel, chainId) { gasLimit, gasPrice, rentEnergyNum, gasFee, needEnergy ->
                    onConfirm?.invoke(gasLimit, gasPrice, rentEnergyNum, gasFee, needEnergy)
                }
            )
            .show()
    }

    /**
     * Same five-value BigInteger callback as the account variant, so the same ordering care
     * applies. dappIcon defaults to an empty string and is passed unchanged.
     */
    fun showCancelAppApprovalDialog(
        context: Context,
        chain: SupportedChain,
        model: ApprovalDappInfoModel,
        dappIcon: String = "",
        onConfirm: ((gasLimit: BigInteger, gasPrice: BigInteger, rentEnergyNum: BigInteger, gasFee: BigInteger, needEnergy: BigInteger) -> Unit)? = null
    ) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(
                CancelAppApprovalDialog(context, chain, model, dappIcon) { gasLimit, gasPrice, rentEnergyNum, gasFee, needEnergy ->
                    onConfirm?.invoke(gasLimit, gasPrice, rentEnergyNum, gasFee, needEnergy)
                }
            )
            .show()
    }


    /**
     * View mode places the popup in the activity's own view tree instead of a separate dialog
     * window, and the FragmentActivity parameter limits callers to activities. The Bundle goes to
     * DappConnectConfirmDialog unparsed.
     */
    fun showDappConnectConfirmDialog(context: FragmentActivity, bundle: Bundle, onConfirm: (() -> Unit)? = null) {
        XPopup.Builder(context)
            .isViewMode(true)
            .isDestroyOnDismiss(true)
            .asCustom(
                DappConnectConfirmDialog(context, bundle) {
                    onConfirm?.invoke()
                }
            )
            .show()
    }

    /**
     * Two separate results. The dialog's first lambda approves with an Account it supplies, and
     * the second rejects. The account argument, null by default, is handed to the dialog as is, so
     * the Account given to onApprove comes from the dialog and need not be the same object.
     */
    fun showWcSessionConfirmDialog(
        context: FragmentActivity,
        account: Account? = null,
        onApprove: ((Account) -> Unit)? = null,
        onReject: (() -> Unit)? = null
    ) {
        XPopup.Builder(context)
            .isViewMode(true)
            .isDestroyOnDismiss(true)
            .asCustom(
                WcSessionConfirmDialog(context, account, { _selectAccount ->
                    onApprove?.invoke(_selectAccount)
                }, {
                    onReject?.invoke()
                })
            )
            .show()
    }

    /**
     * Optional onConfirm; no result is reported if the dialog closes without calling back.
     */
    fun showDAppRiskDialog(context: Context, onConfirm: (() -> Unit)? = null) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(
                DAppRiskDialog(context) {
                    onConfirm?.invoke()
                }
            )
            .show()
    }

    /**
     * The result is a String passed on to onConfirm. Besides whatever
     * DappContractInteractionDialog sends, an outside tap reports "cancel", while back presses are
     * swallowed. dappParamsModel (default null) and transaction (nullable, default empty string)
     * go to the dialog unchanged.
     */
    fun showDappContractInteractionDialog(
        context: Context,
        dappParamsModel: DappParamsModel? = null,
        dappIcon: String,
        dappName: String,
        account: Account?,
        network: String,
        transaction: String? = "",
        onConfirm: ((rejectOrConfirm: String) -> Unit)? = null
    ) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .setPopupCallback(object : XPopupCallback {
                override fun onCreated(popupView: BasePopupView?) {

                }

                override fun onShow(popupView: BasePopupView?) {

                }

                override fun onDismiss(popupView: BasePopupView?) {

                }

                override fun beforeShow(popupView: BasePopupView?) {

                }

                override fun beforeDismiss(popupView: BasePopupView?) {

                }

                // true consumes the back key, so the popup stays up and a back press yields no
                // result.
                override fun onBackPressed(popupView: BasePopupView?): Boolean {
                    return true
                }

                override fun onDrag(popupView: BasePopupView?, value: Int, percent: Float, upOrLeft: Boolean) {

                }

                // Outside taps still dismiss the popup by default, so the caller gets an explicit
                // "cancel" for that dismissal; with a null onConfirm nothing is reported.
                override fun onClickOutside(popupView: BasePopupView?) {
                    onConfirm?.invoke("cancel")
                }

                override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {

                }
            })
            .asCustom(
                DappContractInteractionDialog(
                    context,
                    dappParamsModel,
                    dappIcon,
                    dappName,
                    account,
                    network,
                    transaction
                ) {
                    onConfirm?.invoke(it)
                }
            )
            .show()
    }

    /**
     * Same outside-tap "cancel" and swallowed back key as the contract interaction popup. In
     * addition, moveUpToKeyboard(false) keeps the popup from shifting up when the soft keyboard
     * opens. dappParamsModel is required here, unlike in that variant.
     */
    fun showDappApprovalConfirmDialog(
        context: Context,
        dappParamsModel: DappParamsModel,
        dappIcon: String,
        dappName: String,
        account: Account?,
        onConfirm: ((rejectOrConfirm: String) -> Unit)? = null
    ) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .setPopupCallback(object : XPopupCallback {
                override fun onCreated(popupView: BasePopupView?) {

                }

                override fun onShow(popupView: BasePopupView?) {

                }

                override fun onDismiss(popupView: BasePopupView?) {

                }

                override fun beforeShow(popupView: BasePopupView?) {

                }

                override fun beforeDismiss(popupView: BasePopupView?) {

                }

                // Back is consumed, so the approval can only be answered through the dialog or
                // cancelled by an outside tap.
                override fun onBackPressed(popupView: BasePopupView?): Boolean {
                    return true
                }

                override fun onDrag(popupView: BasePopupView?, value: Int, percent: Float, upOrLeft: Boolean) {

                }

                override fun onClickOutside(popupView: BasePopupView?) {
                    onConfirm?.invoke("cancel")
                }

                override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {

                }
            })
            .moveUpToKeyboard(false)
            .asCustom(
                DappApprovalConfirmDialog(
                    context,
                    dappParamsModel,
                    dappIcon,
                    dappName,
                    account
                ) {
                    onConfirm?.invoke(it)
                }
            )
            .show()
    }

    /**
     * The Int the dialog reports is passed on as is; what each value means is settled between
     * DappBrowserMoreDialog and the caller. isCollect is passed through unchanged.
     */
    fun showDappBrowserMoreDialog(
        context: Context,
        dappName: String,
        dappIcon: String,
        dappUrl: String,
        isCollect: Boolean,
        onConfirm: ((Int) -> Unit)? = null
    ) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(
                DappBrowserMoreDialog(
                    context,
                    dappName,
                    dappIcon,
                    dappUrl,
                    isCollect
                ) { index ->
                    onConfirm?.invoke(index)
                }
            )
            .show()
    }

    /**
     * Only context goes to the dialog; the Int it reports reaches onConfirm unchanged.
     */
    fun showDappBrowserSettingDialog(
        context: Context,
        onConfirm: ((Int) -> Unit)? = null
    ) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(
                DappBrowserSettingDialog(
                    context
                ) { index ->
                    onConfirm?.invoke(index)
                }
            )
            .show()
    }

    /**
     * DappSignMessageDialog takes its callback as the second constructor argument, before
     * dappMethodModel, instead of as a trailing lambda like the other dapp popups. An outside tap
     * sends "cancel" and the back key is swallowed, as in the other dapp request popups.
     */
    fun showDappSignConfirmDialog(
        context: Context,
        dappMethodModel: DappMethodModel,
        dappIcon: String,
        dappName: String,
        account: Account?,
        onConfirm: ((rejectOrConfirm: String) -> Unit)? = null
    ) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .setPopupCallback(object : XPopupCallback {
                override fun onCreated(popupView: BasePopupView?) {

                }

                override fun onShow(popupView: BasePopupView?) {

                }

                override fun onDismiss(popupView: BasePopupView?) {

                }

                override fun beforeShow(popupView: BasePopupView?) {

                }

                override fun beforeDismiss(popupView: BasePopupView?) {

                }

                override fun onBackPressed(popupView: BasePopupView?): Boolean {
                    return true
                }

                override fun onDrag(popupView: BasePopupView?, value: Int, percent: Float, upOrLeft: Boolean) {

                }

                // An outside tap dismisses the popup and reports "cancel" through the same
                // callback the dialog uses for its own answer.
                override fun onClickOutside(popupView: BasePopupView?) {
                    onConfirm?.invoke("cancel")
                }

                override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {

                }
            })
            .asCustom(
                DappSignMessageDialog(
                    context, { confirm ->
                        onConfirm?.invoke(confirm)
                    }, dappMethodModel, dappIcon, dappName, account
                )
            )
            .show()
    }

    /**
     * sessionRequest uses the fully qualified Reown WalletKit type because the name Wallet in this
     * file already refers to the imported database model. Unlike the dapp sign popup, no
     * XPopupCallback is installed, so outside taps and back use XPopup defaults. onCancel fires
     * only when WcSignMessageDialog calls its second lambda. The confirm lambda passes on a chain
     * and a message string.
     */
    fun showWcSignMessageDialog(
        context: Context,
        sessionRequest: com.reown.walletkit.client.Wallet.Model.SessionRequest,
        account: Account,
        onConfirm: ((chain: String, message: String) -> Unit)? = null,
        onCancel: (() -> Unit)? = null
    ) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(
                WcSignMessageDialog(
                    context,
                    sessionRequest,
                    account,
                    { chain, message ->
                        onConfirm?.invoke(chain, message)
                    },
                    {
                        onCancel?.invoke()
                    }
                )
            )
            .show()
    }

    /**
     * The keyboard stays closed when the popup opens. The constructor order is approveAmount,
     * decimals, transferAmount, which differs from this function's approveAmount, transferAmount,
     * decimals, so the two lists must be kept matched by hand. The chosen amount comes back as a
     * BigInteger produced by the dialog.
     */
    fun showApproveAmountSetDialog(
        context: Context,
        dappName: String,
        dappIcon: String,
        symbol: String,
        approveAmount: BigInteger,
        transferAmount: BigInteger,
        decimals: Int,
        onConfirm: ((amount: BigInteger) -> Unit)? = null
    ) {
        XPopup.Builder(context)
            .autoOpenSoftInput(false)
            .autoFocusEditText(false)
            .isDestroyOnDismiss(true)
            .asCustom(
                ApproveAmountSetDialog(
                    context,
                    dappName,
                    dappIcon,
                    symbol,
                    approveAmount,
                    decimals,
                    transferAmount
                ) { amount ->
                    onConfirm?.invoke(amount)
                }
            )
            .show()
    }

    /**
     * The caller's GasPoolViewModel instance is handed to GasPoolRechargeDialog, so the dialog
     * works with the same view model as the screen that opened it. The keyboard is not opened or
     * focused on show.
     */
    fun showGasPoolRechargeDialog(
        context: Context,
        gasPoolBalance: BigInteger,
        gasPoolViewModel: GasPoolViewModel,
        onConfirm: (() -> Unit)? = null
    ) {
        XPopup.Builder(context)
            .autoFocusEditText(false)
            .autoOpenSoftInput(false)
            .isDestroyOnDismiss(true)
            .asCustom(
                GasPoolRechargeDialog(context, gasPoolBalance, gasPoolViewModel) {
                    onConfirm?.invoke()
                }
            )
            .show()
    }

    /**
     * toMutableList gives the dialog its own list, so adding or removing entries there does not
     * change the caller's list, though the RechargeTokenModel elements are shared. The keyboard is
     * kept closed, and the popup does not move up with it.
     */
    fun showSelectRechargeTokenDialog(
        context: Context,
        rechargeTokenList: List<RechargeTokenModel>,
        gasPoolViewModel: GasPoolViewModel,
        onConfirm: ((rechargeTokenModel: RechargeTokenModel) -> Unit)? = null
    ) {
        XPopup.Builder(context)
            .autoFocusEditText(false)
            .autoOpenSoftInput(false)
            .moveUpToKeyboard(false)
            .isDestroyOnDismiss(true)
            .asCustom(
                SelectRechargeTokenDialog(context, rechargeTokenList.toMutableList(), gasPoolViewModel) { rechargeTokenModel ->
                    onConfirm?.invoke(rechargeTokenModel)
                }
            )
            .show()
    }

    /**
     * Requires a FragmentActivity and uses view mode. The keyboard is neither opened nor focused
     * automatically, and the popup does not shift with it. type and selectChainId (default "-1")
     * go to SwapSelectTokenDialog unchanged, and the picked SwapTokenModel is passed on.
     */
    fun showSwapTokenListDialog(
        activity: FragmentActivity,
        type: Int,
        selectChainId: String = "-1",
        onConfirm: ((SwapTokenModel) -> Unit)? = null
    ) {
        XPopup.Builder(activity)
            .isViewMode(true)
            .autoFocusEditText(false)
            .autoOpenSoftInput(false)
            .moveUpToKeyboard(false)
            .isDestroyOnDismiss(true)
            .asCustom(
                SwapSelectTokenDialog(activity, type, selectChainId) {
                    onConfirm?.invoke(it)
                }
            )
            .show()
    }

    /**
     * No parsing happens here: the current slippage goes in as a String, and whatever String the
     * dialog reports reaches onConfirm unchanged.
     */
    fun showSwapSlippageSettingDialog(
        context: Context,
        slippage: String,
        onConfirm: ((String) -> Unit)? = null
    ) {
        XPopup.Builder(context)
            .autoFocusEditText(false)
            .autoOpenSoftInput(false)
            .isDestroyOnDismiss(true)
            .asCustom(
                SwapSlippageSettingDialog(context, slippage) {
                    onConfirm?.invoke(it)
                }
            )
            .show()
    }

    /**
     * swapQuoteList is the caller's own MutableList, passed without copying, so any change the
     * dialog makes to it is visible to the caller. swapToToken may be null.
     */
    fun showSwapBestRouteDialog(
        context: Context,
        swapQuoteList: MutableList<SwapQuoteModel>,
        swapToToken: SwapTokenModel?,
        tokenPrice: String,
        onConfirm: (() -> Unit)? = null
    ) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(
                SwapBestRouteDialog(context, swapQuoteList, swapToToken, tokenPrice) {
                    onConfirm?.invoke()
                }
            )
            .show()
    }

    /**
     * Passes every argument in declared order to SwapConfrimDialog, with the callback placed
     * inside the argument list rather than as a trailing lambda. Both lists are the caller's own
     * mutable instances, not copies. gasPooBalance is a Double, while showGasPoolRechargeDialog
     * takes its balance as a BigInteger.
     */
    fun showSwapConfrimDialog(
        context: Context,
        swapViewModel: SwapViewModel,
        swapInfoModel: SwapInfoModel,
        swapToToken: SwapTokenModel,
        swapFromToken: SwapTokenModel,
        swapQuoteList: MutableList<SwapQuoteModel>,
        swapTokenPriceList: MutableList<CoinPriceModel>,
        receiveAddress: String,
        fromAmount: String,
        gasPoolEnabled: Boolean,
        gasPooBalance: Double,
        onConfirm: (() -> Unit)? = null
    ) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(
                SwapConfrimDialog(
                    context,
                    swapViewModel,
                    swapInfoModel,
                    swapToToken,
                    swapFromToken,
                    swapQuoteList,
                    swapTokenPriceList,
                    receiveAddress,
                    fromAmount,
                    gasPoolEnabled,
                    gasPooBalance, {
                        onConfirm?.invoke()
                    }
                )
            )
            .show()
    }

    /**
     * swapRecord defaults to null and txHash to an empty string; both go to SwapDetailDialog
     * unchanged.
     */
    fun showSwapDetailDialog(
        context: Context,
        swapRecord: SwapRecord? = null,
        txHash: String = "",
        onConfirm: (() -> Unit)? = null
    ) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(
                SwapDetailDialog(context, swapRecord, txHash) {
                    onConfirm?.invoke()
                }
            )
            .show()
    }

    /**
     * The lambda parameter type shadows the function's type argument, so onConfirm receives the
     * value the dialog reports, not the one passed in.
     */
    fun showSwapTransactionTypeDialog(
        context: Context,
        type: Int,
        onConfirm: ((type: Int) -> Unit)? = null
    ) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(
                SwapTransactionTypeDialog(
                    context,
                    type
                ) { type ->
                    onConfirm?.invoke(type)
                }
            )
            .show()
    }

    /**
     * Optional onConfirm with no payload, run only when WalletResetVerDialog calls back.
     */
    fun showWalletResetVerDialog(
        context: Context,
        onConfirm: (() -> Unit)? = null
    ) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(
                WalletResetVerDialog(context) {
                    onConfirm?.invoke()
                }
            )
            .show()
    }

    /**
     * Optional onConfirm with no payload, run only when SafetyTipsDialog calls back.
     */
    fun showSafetyTipsDialog(
        context: Context,
        onConfirm: (() -> Unit)? = null
    ) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(
                SafetyTipsDialog(context) {
                    onConfirm?.invoke()
                }
            )
            .show()
    }

    /**
     * The Int reported by SelectPhotoDialog reaches onConfirm unchanged.
     */
    fun showSelectPhotoDialog(
        context: Context,
        onConfirm: ((type: Int) -> Unit)? = null
    ) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(
                SelectPhotoDialog(context) { type ->
                    onConfirm?.invoke(type)
                }
            )
            .show()
    }

    /**
     * No callback is given, so the caller is told nothing about what happens in CacheClearDialog.
     */
    fun showCacheClearDialog(
        context: Context
    ) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(
                CacheClearDialog(context)
            )
            .show()
    }

    /**
     * Uses XPopup's built-in bottom list instead of a custom view. onConfirm receives the tapped
     * row's position, 0 for "Debug" and 1 for "Release", following the array order; the item text
     * is ignored. Reordering the array changes which number each choice yields.
     */
    fun showChangeEnvironmentDialog(
        context: Context,
        onConfirm: (Int) -> Unit
    ) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asBottomList("Select Environment", arrayOf("Debug", "Release")) { position, _ ->
                onConfirm(position)
            }
            .show()
    }

    /**
     * Optional onConfirm with no payload, run only when DappChangeWallletTipsDialog calls back.
     */
    fun showDappChangeWallletTipsDialog(
        context: Context,
        onConfirm: (() -> Unit)? = null
    ) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(
                DappChangeWallletTipsDialog(
                    context
                ) {
                    onConfirm?.invoke()
                }
            )
            .show()
    }

    /**
     * webTitle and webUrl are passed through, and the Int the dialog reports reaches onConfirm
     * unchanged.
     */
    fun showAppWebMoreDialog(
        context: Context,
        webTitle: String,
        webUrl: String,
        onConfirm: ((type: Int) -> Unit)? = null
    ) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(
                AppWebMoreDialog(
                    context,
                    webTitle,
                    webUrl
                ) { type ->
                    onConfirm?.invoke(type)
                }
            )
            .show()
    }

    /**
     * Changes XPopup's navigation bar color to app_bg_color for this popup and sets bg_color1 when
     * it is dismissed. The reset always uses bg_color1, not the color in effect before, so popups
     * shown afterwards use bg_color1. onBackPressed returns false, leaving XPopup's normal back
     * handling in place, unlike the password and dapp popups.
     */
    fun showAddWalletDialog(
        context: Context,
        onConfirm: (() -> Unit)? = null
    ) {
        // Set before the builder is created, so the color is already in place when this popup is
        // shown.
        XPopup.setNavigationBarColor(color(R.color.app_bg_color))
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .setPopupCallback(object : XPopupCallback {
                override fun onCreated(popupView: BasePopupView?) {

                }

                override fun onShow(popupView: BasePopupView?) {

                }

                // Restores a fixed color rather than the value in effect before the popup opened.
                override fun onDismiss(popupView: BasePopupView?) {
                    XPopup.setNavigationBarColor(color(R.color.bg_color1))
                }

                override fun beforeDismiss(popupView: BasePopupView?) {

                }

                override fun beforeShow(popupView: BasePopupView?) {

                }

                // false hands the back key to XPopup, which closes the popup under the builder's
                // default settings.
                override fun onBackPressed(popupView: BasePopupView?): Boolean {
                    return false
                }

                override fun onDrag(
                    popupView: BasePopupView?,
                    value: Int,
                    percent: Float,
                    upOrLeft: Boolean
                ) {

                }

                override fun onClickOutside(popupView: BasePopupView?) {

                }

                override fun onKeyBoardStateChanged(popupView: BasePopupView?, height: Int) {

                }
            })
            .asCustom(
                AddWalletDialog(context) {
                    onConfirm?.invoke()
                }
            )
            .show()
    }

    /**
     * Two results: onConfirm gets a Wallet and onCancel gets an Int from the dialog's second
     * lambda. The four String arguments go in the order dappName, chainId, ownerAddress, topic;
     * because they share one type, a misordering would compile silently.
     */
    fun showWcChangeWalletTipsDialog(
        context: Context,
        dappName: String,
        chainId: String,
        ownerAddress: String,
        topic: String,
        onConfirm: ((Wallet) -> Unit)? = null,
        onCancel: ((Int) -> Unit)? = null
    ) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(
                WcChangeWallletTipsDialog(
                    context,
                    dappName,
                    chainId,
                    ownerAddress,
                    topic,
                    {
                        onConfirm?.invoke(it)
                    },
                    {
                        onCancel?.invoke(it)
                    }
                )
            )
            .show()
    }

    /**
     * Unlike showSelectRechargeTokenDialog, the list is passed as given, not copied. The keyboard
     * is neither opened nor focused, and the popup does not shift with it.
     */
    fun showSelectVoucherTokenDialog(
        context: Context,
        voucherTokenList: List<VoucherTokenModel>,
        onConfirm: ((voucherTokenModel: VoucherTokenModel) -> Unit)? = null
    ) {
        XPopup.Builder(context)
            .autoFocusEditText(false)
            .autoOpenSoftInput(false)
            .moveUpToKeyboard(false)
            .isDestroyOnDismiss(true)
            .asCustom(
                SelectVoucherReceiveTokenDialog(context, voucherTokenList) { voucherTokenModel ->
                    onConfirm?.invoke(voucherTokenModel)
                }
            )
            .show()
    }

    /**
     * value goes to VoucherConfrimExchangeDialog unchanged; onConfirm carries no payload.
     */
    fun showVoucherConfrimExchangeDialog(
        context: Context,
        value: String,
        onConfirm: (() -> Unit)? = null
    ) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(
                VoucherConfrimExchangeDialog(
                context,
                value
            ) {
                onConfirm?.invoke()
            }
            )
            .show()
    }

    /**
     * Optional onConfirm with no payload, run only when VoucherExchangeRuleDialog calls back.
     */
    fun showVoucherExchangeRuleDialog(
        context: Context,
        onConfirm: (() -> Unit)? = null
    ) {
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(
                VoucherExchangeRuleDialog(
                    context
                ) {
                    onConfirm?.invoke()
                }
            )
            .show()
    }

}
