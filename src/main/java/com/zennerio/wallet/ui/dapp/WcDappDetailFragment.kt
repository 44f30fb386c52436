/*
 * Shows a WalletConnect session proposal inside a confirmation dialog and lets the user choose
 * which account approves it. setupUI reads the pending proposal, fills the dapp header and
 * computes matchedChains: the wallet's supported chains that the dapp requests. lazyInit shows the
 * current wallet and an account, either the one passed to newInstance or one fetched for
 * matchedChains. The select-account screen can later replace that account. mAccount, mChainId,
 * ownerAddress and accountIndex are rewritten together on each of these paths, and the connect and
 * cancel buttons pass the choice to the parent dialog.
 */
package com.zennerio.wallet.ui.dapp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.reown.walletkit.client.Wallet
import com.zennerio.core.base.BaseFragment
import com.zennerio.core.ext.formatAddress
import com.zennerio.core.ext.formatWalletName
import com.zennerio.core.ext.formatWithTrailingZeros
import com.zennerio.core.ext.gone
import com.zennerio.core.ext.loadChainLogo
import com.zennerio.core.ext.loadWalletLogo
import com.zennerio.core.ext.navigationWithBundleResultLauncher
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.visible
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.model.db.Account
import com.zennerio.model.db.AccountSum
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.AdapterDappSupportChainImageItemBinding
import com.zennerio.wallet.databinding.FragmentWcDappDetailBinding
import com.zennerio.wallet.dialog.WcSessionConfirmDialog
import com.zennerio.wallet.ext.loadRoundImageOrSVG
import com.zennerio.wallet.viewmodel.AccountViewModel
import com.zennerio.wallet.viewmodel.WalletViewModel
import com.zennerio.wallet.wc.WalletConnectManager

@Suppress("MemberVisibilityCanBePrivate", "CanBeParameter")
class WcDappDetailFragment : BaseFragment<FragmentWcDappDetailBinding>() {

    private var accountIndex = 0
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private val mValletViewModel by viewModels<WalletViewModel>()
    private val mAccountViewModel by viewModels<AccountViewModel>()
    /**
     * Reads the pending proposal on first use and throws if none is pending, so this fragment is
     * only usable while a proposal event is held.
     */
    private val sessionProposal: Wallet.Model.SessionProposal by lazy {
        WalletConnectManager.sessionProposalEvent?.first ?: throw IllegalStateException("SessionProposal missing")
    }
    private var mAccount: Account? = null
    private var mChainId = ""
    private var ownerAddress = ""
    /**
     * Chain ids in the order of the wallet's supported chain list, not the order the dapp gave
     * them.
     */
    private var matchedChains: List<String> = mutableListOf()
    private var parentDialog: WcSessionConfirmDialog? = null

    companion object {
        @JvmStatic
        fun newInstance(parent: WcSessionConfirmDialog, account: Account? = null) = WcDappDetailFragment().apply {
            this.parentDialog = parent
            arguments = Bundle().apply {
                putParcelable("PARAMETER_ACCOUNT", account)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mAccount = arguments?.getParcelable("PARAMETER_ACCOUNT")
    }

    override fun lazyInit() {
        // Looks for the wallet whose id equals the currently selected wallet id; if none matches,
        // the header stays unchanged.
        mValletViewModel.walletList.observe(this) { list ->
            list.find {
                WalletConfigHelper.obtainWalletId() == it.id
            }?.run {
                mBinding.ivWalletLogo.loadWalletLogo(logo)
                mBinding.tvWalletName.text = name.formatWalletName(walletType = walletType, privateKeyIndex = privateKeyIndex)
                mBinding.tvWalletBalance.text = walletTotalValue.formatWithTrailingZeros()
            }

        }
        // Receives the result of obtainAccountListBySupportChains. A null first element means no
        // account fits, so a tip is shown and both the account row and the connect button are
        // hidden.
        mAccountViewModel.pairAccount.observe(this) { pair ->
            mAccount = pair.first
            if (mAccount != null) {
                mChainId = mAccount?.chainId ?: "1"
                ownerAddress = mAccount?.ownerAddress!!
                accountIndex = mAccount?.accountIndex!!
                mBinding.tvAccountName.text = mAccount?.accountName
                mBinding.tvAccountAddress.text = mAccount?.ownerAddress?.formatAddress()
                setChainInfo()
            } else {
                mBinding.tvDappTips.visible()
                mBinding.rlAccount.gone()
                mBinding.tvConnectLink.gone()
            }

        }
        mValletViewModel.obtainSumWalletList()
        // An account given to newInstance is used as is; otherwise a lookup runs for the matched
        // chains. matchedChains must already be filled by initRv, or an empty string is sent.
        if (mAccount != null) {
            mChainId = mAccount?.chainId ?: ""
            ownerAddress = mAccount?.ownerAddress ?: ""
            accountIndex = mAccount?.accountIndex ?: 0
            mBinding.tvAccountName.text = mAccount?.accountName
            mBinding.tvAccountAddress.text = ownerAddress.formatAddress()
            setChainInfo()
        } else {
            mAccountViewModel.obtainAccountListBySupportChains(matchedChains.joinToString(","))
        }
    }

    override fun setupUI() {
        // Handles the select-account screen. On RESULT_OK the chosen AccountSum under
        // PARAMETER_MODEL replaces the current account and its chain logo.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.getParcelableExtra<AccountSum>("PARAMETER_MODEL")!!.run {
                    mAccount = account
                    mChainId = account.chainId
                    ownerAddress = account.ownerAddress
                    accountIndex = account.accountIndex
                    mBinding.tvAccountName.text = account.accountName
                    mBinding.tvAccountAddress.text = account.ownerAddress.formatAddress()
                    setChainInfo()
                }
            }
        }
        val iconUrl = sessionProposal.icons.firstOrNull().toString()
        // A non-URL icon value is treated as a path relative to the dapp, so a path such as
        // /logo.png is appended to the proposal url.
        val icon = if (Patterns.WEB_URL.matcher(iconUrl).matches()) iconUrl else sessionProposal.url + iconUrl
        mBinding.ivDappLogo.loadRoundImageOrSVG(icon, 12)
        mBinding.tvDappName.text = sessionProposal.name
        mBinding.tvDappDesc.text = sessionProposal.description
        mBinding.tvDappUrl.text = sessionProposal.url
        initRv()
    }


    private fun initRv() {
        // Required and optional namespaces are merged, so a chain listed in both counts once after
        // the final distinct.
        val namespaces = sessionProposal.requiredNamespaces.toList() + sessionProposal.optionalNamespaces.toList()
        val dappChainIds: List<String> = namespaces.flatMap { (key, nameSpace) ->
            when (key) {
                "eip155" -> {
                    // CAIP-2 ids lose their namespace prefix; for example eip155:1 and eip155:56
                    // become 1 and 56, matching the wallet's chainId format.
                    val chains = (nameSpace.chains ?: emptyList()).map { it.removePrefix("eip155:") }
                    chains.distinct()
                }

                "solana" -> listOf("501").distinct()
                else -> emptyList()
            }
        }.distinct()
        matchedChains = WalletConfigHelper.obtainSupportedChainList()
            .filter { it.chainId in dappChainIds }
            .map { it.chainId }

        mBinding.rvChain.linear(RecyclerView.HORIZONTAL).divider {
            setDivider(12, true)
            endVisible = false
        }.setup {
            addType<String>(R.layout.adapter_dapp_support_chain_image_item)
            // Each model is a chain id; its logo comes from the wallet's chain info, which exists
            // for every id because matchedChains is filtered from the supported list.
            onBind {
                val model = getModel<String>()
                val chainInfo = WalletConfigHelper.obtainChainInfoByChainId(model)
                val binding = getBinding<AdapterDappSupportChainImageItemBinding>()
                binding.ivChainLogo.loadChainLogo(chainIndex = chainInfo!!.chainIndex)
            }
        }.setModels(matchedChains)
    }

    override fun addListener() {
        mBinding.tvConnectLink.onClick {
            // The connect button is only visible when an account was found, so approval forwards
            // the currently selected account.
            parentDialog?.onApprove(mAccount!!)
        }

        mBinding.tvCancel.onClick {
            parentDialog?.onReject()
        }
        mBinding.rlAccount.onClick {
            (context as Activity).navigationWithBundleResultLauncher("/dapp/DappSelectAccountActivity", Bundle().apply {
                // The selection screen receives the allowed chains as a comma-joined list plus the
                // current chain, so it can limit and preselect accounts.
                putString("PARAMETER_SUPPORT_CHAINID", matchedChains.joinToString(","))
                putString("PARAMETER_CHAINID", mChainId)
            }, resultLauncher)
        }

    }

    private fun setChainInfo() {
        // mChainId must name a chain present in the wallet's configuration, because its chain info
        // is dereferenced directly.
        val chainInfo = WalletConfigHelper.obtainChainInfoByChainId(mChainId)
        mBinding.ivChainLogo.loadChainLogo(chainIndex = chainInfo!!.chainIndex)
    }

}
