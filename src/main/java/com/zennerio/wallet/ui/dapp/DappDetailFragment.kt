/*
 * Shows the dapp connection page hosted inside a DappConnectConfirmDialog. It lists the dapp's
 * details, the current wallet and the account to connect, and opens the dapp browser once the risk
 * statement is accepted. Dapp fields are read from the arguments in onAttach, so setupUI, initRv
 * and lazyInit all see them. The account comes either from the view model's pairAccount or from
 * the account-picker result, and both paths fill the same chainId, ownerAddress, accountIndex and
 * account fields. Connecting writes those fields back into the fragment's own arguments bundle and
 * passes that bundle to the browser route.
 */
package com.zennerio.wallet.ui.dapp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.zennerio.core.base.BaseFragment
import com.zennerio.core.ext.formatAddress
import com.zennerio.core.ext.formatWalletName
import com.zennerio.core.ext.formatWithTrailingZeros
import com.zennerio.core.ext.gone
import com.zennerio.core.ext.loadChainLogo
import com.zennerio.core.ext.loadRoundImage
import com.zennerio.core.ext.loadWalletLogo
import com.zennerio.core.ext.navigationWithBundle
import com.zennerio.core.ext.navigationWithBundleResultLauncher
import com.zennerio.core.ext.color
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.string
import com.zennerio.core.ext.toast
import com.zennerio.core.ext.visible
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.model.db.Account
import com.zennerio.model.db.AccountSum
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.AdapterDappSupportChainImageItemBinding
import com.zennerio.wallet.databinding.FragmentDappDetailBinding
import com.zennerio.wallet.dialog.DappConnectConfirmDialog
import com.zennerio.wallet.utils.DialogUtils
import com.zennerio.wallet.viewmodel.AccountViewModel
import com.zennerio.wallet.viewmodel.WalletViewModel

class DappDetailFragment : BaseFragment<FragmentDappDetailBinding>(){

    private val mValletViewModel by viewModels<WalletViewModel>()
    private val mAccountViewModel by viewModels<AccountViewModel>()
    private var parentDialog: DappConnectConfirmDialog? = null
    /**
     * Used until an account arrives; setChainInfo and the account picker both read it.
     */
    private var chainId = "1"
    private var ownerAddress = ""
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private var account: Account? = null
    private var dappName = ""
    private var dappIcon = ""
    private var dappUrl = ""
    private var dappSupportChains = ""
    private var dappDesc = ""
    private var accountIndex = 0


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing key falls back to an empty string, but a missing arguments bundle makes the
        // non-null assertion throw, so the fragment must be created with arguments, as newInstance
        // does.
        dappName = arguments?.getString("PARAMETER_NAME","")!!
        dappIcon = arguments?.getString("PARAMETER_ICON","")!!
        dappUrl = arguments?.getString("PARAMETER_URL","")!!
        dappDesc = arguments?.getString("PARAMETER_DESC","")!!
        dappSupportChains = arguments?.getString("PARAMETER_SUPPORT_CHAINID","")!!
    }

    override fun setupUI() {
        // Receives the result of the account picker opened from rlAccount. On RESULT_OK the
        // AccountSum under PARAMETER_MODEL must be present, or the non-null assertion throws; the
        // chosen account then replaces every account field and the chain logo.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                val accountSum = data?.getParcelableExtra<AccountSum>("PARAMETER_MODEL")!!
                account = accountSum.account
                mBinding.tvAccountName.text = accountSum.account.accountName
                mBinding.tvAccountAddress.text = accountSum.account.ownerAddress.formatAddress()
                chainId = accountSum.account.chainId
                ownerAddress = accountSum.account.ownerAddress
                accountIndex = accountSum.account.accountIndex
                setChainInfo()
            }
        }

        // A non-empty supported-chain list shows the full dapp card; an empty one shows the
        // third-party layout with only the URL.
        if (dappSupportChains.isNotEmpty()){
            mBinding.llThirdDappInfo.gone()
            mBinding.llDappInfo.visible()
            mBinding.ivDappLogo.loadRoundImage(dappIcon, 12)
            mBinding.tvDappName.text = dappName
            mBinding.tvDappDesc.text = dappDesc
            mBinding.tvDappUrl.text = dappUrl
        }else{
            mBinding.llThirdDappInfo.visible()
            mBinding.llDappInfo.gone()
            mBinding.tvDappThirdUrl.text = dappUrl
        }


       initCheckBox()
       initRv()
    }

    private fun initCheckBox() {
        val checkBoxText = string(R.string.dapp_risk_statement_agreement)
        val spannableString = SpannableStringBuilder()
        // The zero-width space keeps one character after the clickable span, so the span never
        // ends the text.
        spannableString.append(checkBoxText).append("\u200B")

        val clickableText = string(R.string.dapp_risk_statement)
        // The statement must appear inside the agreement text; otherwise indexOf gives -1 and
        // setSpan rejects the negative start.
        val startIndex = checkBoxText.indexOf(clickableText)
        val endIndex = startIndex + clickableText.length

        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Confirming the risk dialog ticks the checkbox for the user.
                DialogUtils.showDAppRiskDialog(requireContext()) {
                    mBinding.cbRisk.isChecked = true
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The default link underline is removed; the colour comes from the
                // ForegroundColorSpan below.
                ds.isUnderlineText = false
            }
        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableString.setSpan(ForegroundColorSpan(color(com.zennerio.core.R.color.blue_color)),  startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        mBinding.cbRisk.text = spannableString
        // LinkMovementMethod lets the ClickableSpan receive clicks; the touch listener in
        // addListener decides between the link and the checkbox toggle.
        mBinding.cbRisk.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun initRv(){
        // Horizontal row of chain logos with 12 spacing between items and no divider after the
        // last one.
        mBinding.rvChain.linear(RecyclerView.HORIZONTAL).divider {
            setDivider(12, true)
            setEndVisible(false)
        }.setup {
            addType<String> { R.layout.adapter_dapp_support_chain_image_item }
            onBind {
                val item = getModel<String>()
                // Any chain id unknown to WalletConfigHelper returns null here, and the assertion
                // below throws.
                val chainInfo = WalletConfigHelper.obtainChainInfoByChainId(item)
                val mData = getBinding<AdapterDappSupportChainImageItemBinding>()
                mData.ivChainLogo.loadChainLogo(chainIndex = chainInfo!!.chainIndex)
            }
        }.models = if (dappSupportChains.isEmpty()){
            emptyList()
        }else{
            dappSupportChains.split(",")
        }
    }

    override fun lazyInit() {
        // Fills the wallet header from the wallet whose id matches the stored wallet id; if no
        // wallet matches, the header is left unchanged.
        mValletViewModel.walletList.observe(this) { walletList ->
            val currentWallet = walletList.find { WalletConfigHelper.obtainWalletId() == it.id }
            currentWallet?.let { wallet ->
                mBinding.ivWalletLogo.loadWalletLogo(wallet.logo)
                mBinding.tvWalletName.text = wallet.name.formatWalletName(walletType = wallet.walletType, privateKeyIndex = wallet.privateKeyIndex)
                mBinding.tvWalletBalance.text = wallet.walletTotalValue.formatWithTrailingZeros()
            }
        }

        // A null account hides the account row and the connect link and shows the tip, so
        // connecting is impossible.
        mAccountViewModel.pairAccount.observe(this) { (account, _) ->
            this.account = account
            if (account != null){
                chainId = account?.chainId ?: "1"
                mBinding.tvAccountName.text = this.account?.accountName
                mBinding.tvAccountAddress.text = account?.ownerAddress?.formatAddress()
                ownerAddress = account.ownerAddress
                accountIndex = account.accountIndex
                setChainInfo()
            } else{
                mBinding.tvDappTips.visible()
                mBinding.rlAccount.gone()
                mBinding.tvConnectLink.gone()
            }
        }

        // Loads are triggered after both observers are registered, so their results reach the UI.
        mValletViewModel.obtainSumWalletList()
        mAccountViewModel.obtainAccountListBySupportChains(dappSupportChains)
    }

    override fun addListener() {
        // Taps on the link span open it instead of toggling the checkbox
        mBinding.cbRisk.setOnTouchListener { v, event ->
            val widget = v as TextView
            val text = widget.text
            if (text is Spannable) {
                val action = event.action
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                    // Maps the touch to a text offset: subtract the padding, then add the scroll.
                    // For example, x 100 with totalPaddingLeft 40 and scrollX 0 gives layout x 60.
                    var x = event.x.toInt()
                    var y = event.y.toInt()
                    x -= widget.totalPaddingLeft
                    y -= widget.totalPaddingTop
                    x += widget.scrollX
                    y += widget.scrollY

                    val layout = widget.layout
                    val line = layout.getLineForVertical(y)
                    val off = layout.getOffsetForHorizontal(line, x.toFloat())

                    // On a link, both DOWN and UP are consumed so the checkbox does not toggle,
                    // and the click fires only on UP; any other touch falls through to the normal
                    // checkbox handling.
                    val links = text.getSpans(off, off, ClickableSpan::class.java)
                    if (links.isNotEmpty()) {
                        if (action == MotionEvent.ACTION_UP) {
                            links[0].onClick(widget)
                        }
                        return@setOnTouchListener true
                    }
                }
            }
            widget.onTouchEvent(event)
        }

        mBinding.tvConnectLink.onClick {
            // Connecting requires the risk checkbox; otherwise only a toast is shown.
            if (mBinding.cbRisk.isChecked){
                // Runs after the dialog closes, and does nothing if parentDialog is null. If
                // cbShow is checked, the tips setting is saved for this URL. Chain, address and
                // account are then added to the incoming arguments, so the browser also receives
                // the dapp name, icon and URL.
                parentDialog?.dismissWith{
                    if (mBinding.cbShow.isChecked) {
                        WalletConfigHelper.setDappConnectTips(dappUrl)
                    }
                    arguments?.putString("PARAMETER_CHAINID", chainId)
                    arguments?.putString("PARAMETER_OWNER_ADDRESS", ownerAddress)
                    arguments?.putParcelable("PARAMETER_ACCOUNT", account)
                    // Throws if the fragment has no arguments bundle.
                    activity?.navigationWithBundle("/dapp/DappBrowserActivity", arguments!!)
                }
            }else{
                toast(string(R.string.dapp_risk_statement_agreement_tips))
            }
        }

        mBinding.tvCancel.onClick {
            // Without a parent dialog, tapping cancel does nothing.
            parentDialog?.dismiss()
        }

        mBinding.rlAccount.onClick {
            // Passes the supported chains and the current chain to the picker; its result comes
            // back through resultLauncher. The context must be an Activity for the cast below.
            val bundle = Bundle()
            bundle.putString("PARAMETER_SUPPORT_CHAINID", dappSupportChains)
            bundle.putString("PARAMETER_CHAINID", chainId)
            (context as Activity).navigationWithBundleResultLauncher("/dapp/DappSelectAccountActivity", bundle, resultLauncher)
        }
    }

    /**
     * Returns the scroll container; it is only valid while the view binding exists.
     */
    fun getScrollableView(): View {
        return mBinding.consecutiveScrollerLayout
    }


    private fun setChainInfo() {
        // Refreshes the chain logo for the current chainId; an unknown id makes the assertion
        // below throw.
        val chainInfo = WalletConfigHelper.obtainChainInfoByChainId(chainId)
        mBinding.ivChainLogo.loadChainLogo(chainIndex = chainInfo!!.chainIndex)
    }

    companion object{
        @JvmStatic
        fun newInstance(bundle: Bundle, parent: DappConnectConfirmDialog): DappDetailFragment {
            val fragment = DappDetailFragment()
            fragment.parentDialog = parent
            fragment.arguments = bundle
            return fragment
        }
    }
}
