/*
 * Shows the home asset screen for the current wallet: a header with name, avatar and backup state,
 * a total value with its change, and a list of token holdings. lazyInit wires observers on three
 * screen-level view models and an app-wide GlobalViewModel, then starts the first queries; results
 * return through LiveData and a flow and are written into the binding. A single isHidden flag,
 * read by setTotalValueText, setWalletChangData and the row binder, masks every amount with
 * asterisks. The scan result callback registered in setupUI routes a scanned string to the dapp
 * browser, to WcInteractionCenter, or to token selection by chain. Bus events from other screens
 * trigger reloads or header updates.
 */
package com.zennerio.wallet.ui.assets

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.king.camera.scan.CameraScan
import com.zennerio.wallet.R
import com.zennerio.core.adapter.BindingAdapter
import com.zennerio.core.base.BaseFragment
import com.zennerio.core.constants.AppConstants
import com.zennerio.core.ext.eventPost
import com.zennerio.core.ext.isValidWcLink
import com.zennerio.core.ext.navigation
import com.zennerio.core.ext.navigationWithBundle
import com.zennerio.core.ext.navigationWithChainIdAndAddress
import com.zennerio.core.ext.navigationWithModel
import com.zennerio.core.ext.navigationWithResultLauncher
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.setVisible
import com.zennerio.core.ext.addOverlappingTokenLogo
import com.zennerio.core.ext.dp2px
import com.zennerio.core.ext.string
import com.zennerio.core.ext.toast
import com.zennerio.core.ext.color
import com.zennerio.core.ext.formatWalletName
import com.zennerio.core.ext.toFormatWalletTotalValue
import com.zennerio.core.ext.toHomeBalance
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.core.helper.WalletManagerHelper
import com.zennerio.model.db.TokenSum
import com.zennerio.model.db.Wallet
import com.zennerio.model.db.WalletBalanceChangeResult
import com.zennerio.model.event.AddAccountEvent
import com.zennerio.model.event.ChangeWalletEvent
import com.zennerio.model.event.CurrencyEvent
import com.zennerio.model.event.DeleteAccountEvent
import com.zennerio.model.event.DeleteWalletEvent
import com.zennerio.model.event.MessageEvent
import com.zennerio.model.event.RefreshWalletEvent
import com.zennerio.model.event.UpdateTokenStatusEvent
import com.zennerio.wallet.WalletApp
import com.zennerio.wallet.databinding.AdapterAssetsTokenListItemBinding
import com.zennerio.wallet.databinding.FragmentAssetsBinding
import com.zennerio.wallet.utils.DialogUtils
import com.zennerio.wallet.viewmodel.ConfigViewModel
import com.zennerio.wallet.viewmodel.GlobalViewModel
import com.zennerio.wallet.viewmodel.TokenViewModel
import com.zennerio.wallet.viewmodel.WalletViewModel
import com.zennerio.wallet.wc.WcInteractionCenter
import kotlinx.coroutines.launch
import timber.log.Timber
import wallet.core.jni.CoinType

class AssetsFragment : BaseFragment<FragmentAssetsBinding>() {

    /**
     * Wallet shown in the header. Only setWalletInfo assigns it, and it stays null until the first
     * wallet arrives. The name observer and the receive button both return early while it is null.
     */
    private var mWallet: Wallet? = null

    private val mTokenViewModel: TokenViewModel by viewModels()
    private val mWalletViewModel: WalletViewModel by viewModels()
    private val mConfigViewModel: ConfigViewModel by viewModels()
    /**
     * Formatted total from the latest full token list. It is cached so the hide toggle can show it
     * again without recomputing.
     */
    private var walletTotalAssets = "0"
    /**
     * When true, the total, the change values and every row balance show asterisks. Only the
     * total-assets row toggles it.
     */
    private var isHidden = false
    /**
     * Creation mode read from arguments in onAttach. Either import value makes lazyInit query held
     * assets and show the success dialog.
     */
    private var type = "CREATE_WALLET"
    /**
     * Latest change result. While it is null, setWalletChangData shows zero placeholders instead.
     */
    private var walletBalanceChangeResult: WalletBalanceChangeResult? = null

    /**
     * Taken from the application instance instead of viewModels(), so every screen that does the
     * same shares this instance. It is lazy so requireContext runs only after attach.
     */
    private val mGlobalViewModel: GlobalViewModel by lazy {
        WalletApp.getInstance(requireContext()).globalViewModel
    }

    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    override fun getNavigationBarColor() = com.zennerio.core.R.color.bg_color1

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before lazyInit, so type is settled by the time lazyInit checks it. It
        // falls back to CREATE_WALLET when the key is absent.
        type =
            arguments?.getString("PARAMETER_TYPE", "CREATE_WALLET")!!
    }

    override fun setupUI() {
        initRv()

        // Registered in setupUI so the launcher exists before the scan button can use it. Results
        // other than RESULT_OK are ignored.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    val content =
                        data?.getStringExtra(CameraScan.SCAN_RESULT)!!.trim().toString()

                    // The URL test runs first, so a string that matches both WEB_URL and
                    // isValidWcLink takes the browser path.
                    if (Patterns.WEB_URL.matcher(content).matches()) {
                        val bundle = Bundle()
                        // The browser bundle always carries chain ID "1" and empty values for
                        // name, icon and supported chains.
                        bundle.putString("PARAMETER_NAME", "")
                        bundle.putString("PARAMETER_URL", content)
                        bundle.putString("PARAMETER_CHAINID", "1")
                        bundle.putString("PARAMETER_ICON", "")
                        bundle.putString("PARAMETER_SUPPORT_CHAINID", "")

                        // URLs found in obtainDappConnectTips open the browser directly. Any other
                        // URL shows the connect confirmation dialog with the same bundle.
                        if (WalletConfigHelper.obtainDappConnectTips().contains(content)) {
                            activity?.navigationWithBundle("/dapp/DappBrowserActivity", bundle)
                        } else {
                            DialogUtils.showDappConnectConfirmDialog(requireActivity(), bundle)
                        }
                    } else if (content.isValidWcLink()) {
                        WcInteractionCenter.connect(content)
                    } else {
                        // Any other string is checked as an address. If detectChain returns null,
                        // the format-error toast shows.
                        val coinType = WalletManagerHelper.detectChain(content)
                        coinType?.let {
                            val chainBeans = WalletConfigHelper.obtainSupportedChainList()
                            // Keeps the supported chains whose chainIndex maps to the same
                            // blockchain name as the detected coin type, ignoring case. For
                            // example, two matching entries with chainIds 10 and 20 give "10,20".
                            val chainList = chainBeans.filter {
                                CoinType.createFromValue(it.chainIndex.toInt()).blockchain().name
                                    .equals(coinType.blockchain().name, true)
                            }

                            val chainIds = chainList.map { it.chainId }.joinToString(",")
                            // The string is empty when no supported chain shares that blockchain,
                            // so the address gets the same error toast as an unrecognised string.
                            if (chainIds.isEmpty()) {
                                toast(string(R.string.home_qr_content_fromat_error_tips))
                            } else {
                                requireActivity().navigationWithChainIdAndAddress(
                                    "/home/SelectTokenActivity",
                                    chainIds,
                                    content
                                )
                            }
                        } ?: toast(string(R.string.home_qr_content_fromat_error_tips))
                    }
                }
            }
    }

    private fun initRv() {
        mBinding.rvToken.linear().divider {
            setDivider(8, true)
            setEndVisible(false)
        }.setup {
            addType<TokenSum>(R.layout.adapter_assets_token_list_item)

            // Tapping a row opens the chain account list for that row's token.
            onClick(R.id.itemView) {
                requireActivity().navigationWithModel(
                    "/home/ChainAccountListActivity",
                    getModel<TokenSum>().token
                )
            }

            onBind {
                val model = getModel<TokenSum>()
                val binging = getBinding<AdapterAssetsTokenListItemBinding>()
                // Rows read isHidden only when they are bound. That is why the hide toggle calls
                // notifyDataSetChanged to redraw rows already on screen.
                if (!isHidden) {
                    // The balance text uses the token's decimals. The fiat line is computed by
                    // formartCoinTotalValue from the same raw total, chain index and contract
                    // address, with an empty string standing in for a null contract.
                    binging.tvBalance.text = model.totalBalance.toHomeBalance(model.token.decimals)
                    BindingAdapter.formartCoinTotalValue(
                        binging.tvBalanceUsd,
                        true,
                        model.token.chainIndex,
                        model.token.contractAddress.orEmpty(),
                        model.totalBalance,
                        model.token.decimals
                    )
                } else {
                    binging.tvBalance.text = "******"
                    binging.tvBalanceUsd.text = "******"
                }
            }
        }
    }

    override fun lazyInit() {
        // Pull-to-refresh runs the same three reloads as refreshData.
        mBinding.page.onRefresh {
            Timber.e("onRefresh------------------")
            refreshData()
        }

        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle cancels this collector when the view drops below STARTED and
                // restarts it on start. Balance updates therefore reload the list only while the
                // screen is started.
                mGlobalViewModel.tokenBalanceUpdate.collect {
                    Timber.e("tokenBalanceUpdate------------------")
                    obtainHomeTokenList()
                }
            }
        }

        // Any change in the global load state triggers a full refreshData.
        mGlobalViewModel.loadState.observe(this) {
            refreshData()
        }

        // A currency-rate update reloads the list without fetching prices and lines again. Every
        // other config state reloads with them.
        mConfigViewModel.loadState.observe(this) { loadingStatus ->
            obtainHomeTokenList(loadingStatus != AppConstants.LoadingStatus.UPDATE_CURRENCY_RATE)
        }

        /**
         * 监听本地数据库token余额
         */
        mTokenViewModel.tokensSumList.observe(this) { list ->
            mBinding.page.showContent()

            // 只显示可见状态为 2 的代币
            mBinding.rvToken.setModels(list.filter {
                it.token.visibilityState == 2
            })

            // The total is summed from the unfiltered list, so tokens whose visibilityState is not
            // 2 still count toward it.
            sumWalletTotalAsset(list)
        }

        // Coin price and coin line updates reload the list with isGetPriceAndLineData false. Every
        // other token load state reloads with true.
        mTokenViewModel.loadState.observe(this) { loadingStatus ->
            obtainHomeTokenList(loadingStatus != AppConstants.LoadingStatus.UPDATE_COIN_PRICE && loadingStatus != AppConstants.LoadingStatus.UPDATE_COIN_LINE)
        }

        // 监听代币头像
        mTokenViewModel.tokenContractList.observe(this) {
            // The token logos are drawn as an overlapping stack. The add icon then gets a start
            // margin of -4 dp so it sits against the stack.
            mBinding.llTokenController.addOverlappingTokenLogo(it.list)

            val mlp = mBinding.ivAdd.layoutParams as ViewGroup.MarginLayoutParams
            mlp.marginStart = (-4).dp2px()
            mBinding.ivAdd.layoutParams = mlp
        }

        mTokenViewModel.balanceChangeResult.observe(this) {
            // Kept in a field so the hide toggle can redraw the change values later without a new
            // query.
            walletBalanceChangeResult = it
            setWalletChangData()
        }

        // 监听当前钱包
        mWalletViewModel.wallet.observe(this) {
            setWalletInfo(it)
        }

        // 监听钱包名称
        mWalletViewModel.walletName.observe(this) {
            // The name can arrive before the wallet; setWalletInfo shows it then.
            val wallet = mWallet ?: return@observe
            // Writes the name into the held wallet as well, so that object matches the header
            // text.
            wallet.name = it
            mBinding.tvWalletName.text = it.formatWalletName(type = 1, walletType = wallet.walletType, privateKeyIndex = wallet.privateKeyIndex)
        }

        // Only the two import values reach this block. CREATE_WALLET, the default, skips both the
        // asset query and the dialog.
        if (type == "IMPORT_WALLET" || type == "IMPORT_PRIVATTE") {
            // 导入钱包后查询持币信息
            mTokenViewModel.importWalletAsset()

            // 导入钱包弹框
            DialogUtils.showImportWalletSuccessDialog(requireContext())
        }

        // 查询链配置
        mConfigViewModel.obtainChainConfigList()

        // 查询当前钱包
        mWalletViewModel.obtainWalletById()

        // 查询钱包名称
        mWalletViewModel.obtainWalletName()

        // 同步钱包名称
        mWalletViewModel.syncWalletName()

        // 查询持币列表
        mTokenViewModel.obtainTokenList(1, 3, -1, "", true)

        // The loading view stays until the first token list arrives, when the tokensSumList
        // observer calls showContent.
        mBinding.page.showLoading()
    }

    /**
     * Reloads the list from the view model, asks the global view model for all token balances and
     * fetches the currency rate. Each result comes back through an observer set in lazyInit.
     */
    private fun refreshData() {
        obtainHomeTokenList()
        mGlobalViewModel.fetchAllTokenBalances()
        mConfigViewModel.obtainCurrencyRate()
    }

    private fun obtainWalletName() {
        mWalletViewModel.obtainWalletName()
    }

    /**
     * Fetches price and line data by default. The load-state observers pass false for updates that
     * came from price, line or currency-rate loads.
     */
    private fun obtainHomeTokenList(isGetPriceAndLineData: Boolean = true) {
        mTokenViewModel.obtainHomeTokenList(isGetPriceAndLineData = isGetPriceAndLineData)
    }

    /**
     * 钱包资产折合计算
     */
    private fun sumWalletTotalAsset(tokenSumList: List<TokenSum>) {
        // Takes the whole list at once and caches the formatted string before showing it.
        val result = tokenSumList.toFormatWalletTotalValue()
        walletTotalAssets = result

        setTotalValueText()
    }

    private fun setTotalValueText() {
        if (!isHidden) {
            mBinding.tvTotalAssets.text = walletTotalAssets
        } else {
            mBinding.tvTotalAssets.text = "******"
        }
    }

    // 设置钱包变化数据
    private fun setWalletChangData() {
        // With no result yet, the fields show +$0.00 and +0.00% rather than staying blank.
        if (!isHidden) {
            val result = walletBalanceChangeResult
            if (result == null) {
                mBinding.tvAssetsChangeValue.text = "+$0.00"
                mBinding.tvAssetsChangePer.text = "+0.00%"
            } else {
                BindingAdapter.formatChangeAmount(mBinding.tvAssetsChangeValue, result.change_amount)
                BindingAdapter.formatPercentBg(mBinding.tvAssetsChangePer, result.change_percent)
            }
        } else {
            mBinding.tvAssetsChangeValue.text = "******"
            mBinding.tvAssetsChangePer.text = "******"
            // The percent view's background is made transparent while masked. Unmasking with a
            // result calls formatPercentBg again.
            mBinding.tvAssetsChangePer.helper.setBackgroundColorNormal(color(android.R.color.transparent))
        }
    }

    /**
     * Called from the wallet observer and for ChangeWalletEvent and RefreshWalletEvent. The backup
     * icon shows only while backUpState is false.
     */
    private fun setWalletInfo(wallet: Wallet?) {
        mWallet = wallet
        mBinding.tvWalletName.text = mWallet?.name?.formatWalletName(type = 1, walletType = mWallet?.walletType, privateKeyIndex = mWallet!!.privateKeyIndex)
        mBinding.ivBackUp.setVisible(!mWallet?.backUpState!!)
        // 钱包头像
        BindingAdapter.setWalletLogo(mBinding.ivWalletAvatar, mWallet!!.logo)
    }

    override fun addListener() {
        mBinding.llSwitchWallet.onClick {
            // 切换钱包
            DialogUtils.showSwitchWalletDialog(requireContext()) {
                // The chosen wallet is posted as a ChangeWalletEvent. onMessageEvent handles that
                // type by updating the header and calling refreshData.
                eventPost(ChangeWalletEvent(it))
            }
        }

        // 管理资产
        mBinding.tvAll.onClick {
            requireActivity().navigation("/home/AssetsManagerActivity")
        }

        // 管理代币
        mBinding.llManagerToken.onClick {
            requireActivity().navigation("/home/TokenListActivity")
        }

        // 扫一扫
        mBinding.ivScan.onClick {
            // Opens the scan screen through resultLauncher, so its result lands in the callback
            // registered in setupUI.
            requireActivity().navigationWithResultLauncher("/home/ScanActivity", resultLauncher)
        }

        // 接收
        mBinding.tvReceive.onClick {
            val wallet = mWallet ?: return@onClick
            // A backed-up wallet opens the receive dialog. Otherwise the backup prompt comes
            // first, then the password dialog.
            if (wallet.backUpState!!) {
                DialogUtils.showReceiveAccountDialog(requireContext()) {

                }
            } else {
                // 备份提示
                DialogUtils.showBackUpDialog(requireContext()) {
                    // The password entered here, together with the wallet's keys and type,
                    // produces the mnemonic through obtainHdWallet. Both the mnemonic and the
                    // password go to the backup tips screen.
                    DialogUtils.showWalletPwdDialog(requireContext(), {
                        val bundle = Bundle()
                        bundle.putString(
                            "PARAMETER_MNEMONIC",
                            WalletManagerHelper.obtainHdWallet(
                                it,
                                mWallet!!.keys,
                                mWallet!!.walletType
                            )
                        )
                        bundle.putString("PARAMETER_PASSWORD", it)
                        requireActivity().navigationWithBundle(
                            "/entry/MnemonicBackupTipsActivity",
                            bundle
                        )
                    })
                }
            }
        }

        // 发送
        mBinding.tvSend.onClick {
           requireActivity().navigation("/home/SelectTokenActivity")
        }

        // 购买
        mBinding.tvBuy.onClick {
            toast(string(R.string.not_open))
        }

        // 更多
        mBinding.tvMore.onClick {
            DialogUtils.showMoreDialog(requireContext())
        }

        // 隐藏总资产
        mBinding.llTotalAssets.onClick {
            // Flipping the flag redraws the total, the change values and every row. The eye icon
            // follows the new state.
            isHidden = !isHidden
            setTotalValueText()
            setWalletChangData()

            mBinding.ivShowAsset.setImageResource(if (!isHidden) R.mipmap.icon_asset_eye_show else R.mipmap.icon_asset_eye_hide)

            mBinding.rvToken.bindingAdapter.notifyDataSetChanged()
        }

        // 搜索热门代币
        mBinding.ivSearch.onClick {
            requireActivity().navigation("/home/HotTokenListActivity")
        }
    }

    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        if (event is ChangeWalletEvent) {
            // A wallet switch replaces the header wallet, then reloads the list, balances and
            // rate.
            setWalletInfo(event.wallet)
            refreshData()
        } else if (event is RefreshWalletEvent) {
            // Only updates the header when the event is for the wallet already shown. Events for
            // other wallets are ignored.
            if (mWallet?.id == event.wallet.id) {
                setWalletInfo(event.wallet)
            }
        } else if (event is DeleteWalletEvent) {
            // Reloads the wallet and list only when the configured wallet ID no longer equals
            // mWallet's ID. While they match, the event does nothing here.
            if (mWallet?.id != WalletConfigHelper.obtainWalletId()) {
                mWalletViewModel.obtainWalletById()
                obtainHomeTokenList()
            }
        } else if (event is DeleteAccountEvent) {
            obtainHomeTokenList()
        } else if (event is AddAccountEvent) {
            // Adding an account reloads the list and reads the wallet name again, which reaches
            // the header through the walletName observer.
            obtainHomeTokenList()
            obtainWalletName()
        } else if (event is CurrencyEvent) {
            // Rows are rebound for the new currency and the total is recomputed from the full
            // token list, as in the observer on tokensSumList.
            mBinding.rvToken.bindingAdapter.notifyDataSetChanged()
            mTokenViewModel.tokensSumList.value?.let { sumWalletTotalAsset(it) }
        } else if (event is UpdateTokenStatusEvent) {
            refreshData()
        }
    }

    /**
     * 是否注册事件
     */
    override fun isRegisterEvent(): Boolean {
        return true
    }

    /**
     * 使用 沉浸式
     * true 为使用
     */
    override fun isUseImmersionBar(): Boolean {
        return true
    }

    /**
     * 沉浸式状栏颜色
     * @return 状态栏颜色
     */
    override fun getStatusBarColor() = android.R.color.transparent


    companion object {

        /**
         * 生成当前实例
         * @param type 钱包创建类型
         * @return AssetsFragment
         */
        @JvmStatic
        fun newInstance(type: String) =
            AssetsFragment().apply {
                // Stores type under the same key that onAttach reads, which decides the import
                // handling in lazyInit.
                arguments = Bundle().apply {
                    putString("PARAMETER_TYPE", type)
                }
            }
    }
}
