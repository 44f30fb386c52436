/*
 * Shows the dapp home screen: a refreshable list whose rows are either featured zones or
 * categories, each category holding its own nested list of dapps with tag chips. lazyInit observes
 * DappViewModel.dappHomeList and feeds each successful result into the page layout, whose refresh
 * calls obtainDappHomeList again. Tapping a dapp row, one of its tags or scanning a URL builds the
 * same set of PARAMETER_ extras, then either opens the browser route directly or shows a connect
 * confirm dialog. Toggling a favourite posts RefreshDappList, which this fragment receives in
 * onMessageEvent to reload the whole list.
 */
package com.zennerio.wallet.ui.dapp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.king.camera.scan.CameraScan
import com.zennerio.core.base.BaseFragment
import com.zennerio.core.ext.navigation
import com.zennerio.core.ext.navigationWithBundle
import com.zennerio.core.ext.navigationWithResultLauncher
import com.zennerio.core.ext.loadRoundImage
import com.zennerio.core.ext.addImages
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.visible
import com.zennerio.core.ext.gone
import com.zennerio.core.ext.dp2px
import com.zennerio.core.ext.screenWidth
import com.zennerio.core.ext.eventPost
import com.zennerio.core.ext.isValidWcLink
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.model.event.MessageEvent
import com.zennerio.model.event.RefreshDappList
import com.zennerio.model.repsonse.DappHomeModel
import com.zennerio.model.repsonse.DappModel
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.AdapterDappCategoryChildItemBinding
import com.zennerio.wallet.databinding.AdapterDappCategoryGroupItemBinding
import com.zennerio.wallet.databinding.AdapterDappHomeZoneItemBinding
import com.zennerio.wallet.databinding.AdapterDappTagsItemBinding
import com.zennerio.wallet.databinding.FragmentDappHomeBinding
import com.zennerio.wallet.utils.DialogUtils
import com.zennerio.wallet.viewmodel.DappViewModel
import com.zennerio.wallet.wc.WcInteractionCenter

class DappHomeFragment : BaseFragment<FragmentDappHomeBinding>() {

    /**
     * Launcher for the scan screen, created in setupUI and used by the ivScan click in
     * addListener, so setupUI must have run before that click can happen.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Scoped to this fragment, so the nested click handlers and lazyInit share one view model
     * instance.
     */
    private val mDappViewModel by viewModels<DappViewModel>()


    companion object {
        @JvmStatic
        fun newInstance() = DappHomeFragment()
    }


    /**
     * Registers the scan result handler and prepares the search bar and list; it starts no data
     * request.
     */
    override fun setupUI() {
        // Any result code other than RESULT_OK, such as the user backing out of the scanner, is
        // ignored.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    // The trimmed text read back from the scanner under CameraScan.SCAN_RESULT.
                    val content = data?.getStringExtra(CameraScan.SCAN_RESULT)?.trim()!!
                    // The scanned text is tried as a web URL first, then as a WalletConnect link,
                    // and any other text falls through to a search.
                    if (Patterns.WEB_URL.matcher(content).matches()) {
                        // A scanned URL has no name, icon or supported chains, so those extras are
                        // empty and the chain id defaults to "1".
                        val bundle = Bundle().apply {
                            putString("PARAMETER_NAME", "")
                            putString("PARAMETER_URL", content)
                            putString("PARAMETER_CHAINID", "1")
                            putString("PARAMETER_ICON", "")
                            putString("PARAMETER_SUPPORT_CHAINID", "")
                        }
                        // When the collection returned by obtainDappConnectTips already contains
                        // this URL, the confirm dialog is skipped and the browser opens at once.
                        if (WalletConfigHelper.obtainDappConnectTips().contains(content)) {
                            activity?.navigationWithBundle(
                                "/dapp/DappBrowserActivity",
                                bundle
                            )
                        } else {
                            DialogUtils.showDappConnectConfirmDialog(requireActivity(), bundle)
                        }
                    } else {
                        if (content.isValidWcLink()) {
                            WcInteractionCenter.connect(content)
                        } else {
                            // Passes the raw scanned text to the search screen.
                            requireActivity().navigation(
                                "/dapp/DappSearchActivity", content
                            )
                        }
                    }
                }
            }

        mBinding.apply {
            // Posted so that ivScan has been measured; the right padding then equals the scan
            // icon's width, so the search text keeps clear of it.
            tvSearch.post {
                val ivScanWidth = ivScan.measuredWidth
                tvSearch.setPadding(dp2px(16), 0, ivScanWidth, 0)
            }

            initRv()
        }
    }

    /**
     * 初始化rv.
     */
    private fun initRv() {
        // Rows are 20 apart, and setEndVisible also draws the divider after the last row.
        mBinding.rvDapp.linear().divider {
            setDivider(20, true)
            setEndVisible(true)
        }.setup {

            // The row layout depends only on whether topic is set: a model with a topic becomes a
            // zone card, and one without becomes a category group.
            addType<DappHomeModel> {
                if (topic != null) {
                    R.layout.adapter_dapp_home_zone_item
                } else {
                    R.layout.adapter_dapp_category_group_item
                }
            }
            // The root item view is clickable for both row types.
            onClick(R.id.itemView) {

                // Only zone cards react to this click; dapps inside a category group are handled
                // by the nested list's own click handler.
                if (itemViewType == R.layout.adapter_dapp_home_zone_item) {
                    val binding = getBinding<AdapterDappHomeZoneItemBinding>()

                    val intent = Intent(requireContext(), DappZoneActivity::class.java)
                    val bundle = Bundle()
                    // The topic is handed to DappZoneActivity as a Parcelable under "model".
                    bundle.putParcelable("model", getModel<DappHomeModel>().topic!!)
                    intent.putExtras(bundle)

                    // Uses the whole card as a shared element named "sharedImage" for the scene
                    // transition.
                    val activityOptions: ActivityOptionsCompat =
                        ActivityOptionsCompat.makeSceneTransitionAnimation(
                            requireActivity(), binding.itemView, "sharedImage"
                        )

                    startActivity(intent, activityOptions.toBundle())
                }
            }
            onBind {

                getModel<DappHomeModel>().apply {

                    // 专区
                    if (topic != null) {
                        // Zone card binding: the rounded background, the three titles and a row of
                        // dapp logos all come from topic.
                        getBinding<AdapterDappHomeZoneItemBinding>().apply {
                            // 背景图
                            image.loadRoundImage(topic?.background_url!!, 12, 0)
                            // 顶部标题
                            tvTopTitle.text = topic!!.top_title
                            // 中间标题
                            tvCenterTitle.text = topic!!.title
                            // 底部标题
                            tvBottomTitle.text = topic!!.bottom_title
                            // 容器
                            llContainer.addImages(
                                logos = topic!!.dapps.map { it.logo.toString() },
                                size = (screenWidth() - dp2px(96)) / 5
                            )
                        }
                    } else {
                        // 分类列表
                        val cBinding = getBinding<AdapterDappCategoryGroupItemBinding>()
                        // Category group binding: the title plus a nested vertical list of the
                        // category's dapps.
                        cBinding.apply {

                            // 标题
                            tvTitle.text = category!!.name

                            // setup runs on every bind of the group row, so each rebind attaches a
                            // fresh adapter to the nested list.
                            cBinding.recyclerView.linear().setup {
                                addType<DappModel> { R.layout.adapter_dapp_category_child_item }

                                // Both the row and its favourite icon are clickable, and the when
                                // below uses the clicked view id to tell them apart.
                                onClick(R.id.itemView, R.id.iv_collect) {
                                    val dapp = getModel<DappModel>()

                                    when (it) {
                                        // itemView
                                        R.id.itemView -> {
                                            val bundle = Bundle().apply {
                                                putString(
                                                    "PARAMETER_NAME",
                                                    dapp.i18ns.firstOrNull()?.name
                                                )
                                                putString(
                                                    "PARAMETER_URL", dapp.link
                                                )
                                                // The first network's chain id is used, falling back
                                                // to "1" when the dapp lists no networks.
                                                putString(
                                                    "PARAMETER_CHAINID",
                                                    dapp.networks.firstOrNull()?.chain_id ?: "1"
                                                )
                                                putString(
                                                    "PARAMETER_ICON", dapp.logo
                                                )
                                                putString(
                                                    "PARAMETER_DESC",
                                                    dapp.i18ns.firstOrNull()?.summary
                                                )
                                                // Lists every supported chain id in order; networks
                                                // with chain ids 1 and 56 give "1,56", and an empty
                                                // list gives "".
                                                putString(
                                                    "PARAMETER_SUPPORT_CHAINID",
                                                    dapp.networks.map { it.chain_id }.joinToString(
                                                        ","
                                                    )
                                                )
                                            }
                                            // Uses the same check as the scan path, with the dapp
                                            // link as the key.
                                            if (WalletConfigHelper.obtainDappConnectTips()
                                                    .contains(dapp.link)
                                            ) {
                                                this@DappHomeFragment.activity?.navigationWithBundle(
                                                    "/dapp/DappBrowserActivity",
                                                    bundle
                                                )
                                            } else {
                                                DialogUtils.showDappConnectConfirmDialog(
                                                    requireActivity(), bundle
                                                )
                                            }
                                        }

                                        // 收藏
                                        R.id.iv_collect -> {
                                            // The view model receives the favourite state from
                                            // before the toggle, so it can tell whether to add or
                                            // remove the dapp.
                                            mDappViewModel.updateDappCollectStatus(
                                                dapp.link,
                                                dapp.logo!!,
                                                dapp.networks.joinToString(",") { it.chain_id.toString() },
                                                dapp.i18ns.firstOrNull()?.name.orEmpty(),
                                                dapp.i18ns.firstOrNull()?.summary.orEmpty(),
                                                dapp.isCollect
                                            )
                                            // Flipped locally after the request is issued, so the
                                            // icon changes at once without waiting for a reload.
                                            dapp.isCollect = !dapp.isCollect
                                            // Redraws only this dapp's row so the favourite icon
                                            // switches between selected and unselected.
                                            notifyItemChanged(modelPosition)
                                            // Received by this fragment's onMessageEvent, which
                                            // refreshes the whole home list.
                                            eventPost(RefreshDappList())
                                        }

                                        else -> {}
                                    }
                                }
                                onBind {
                                    val dap = getModel<DappModel>()

                                    getBinding<AdapterDappCategoryChildItemBinding>().apply {
                                        // The icon follows isCollect, so it also reflects the
                                        // local toggle made in the click handler.
                                        ivCollect.setImageResource(if (dap.isCollect) R.mipmap.icon_collect_select else R.mipmap.icon_collect_unselect)

                                        // A null or empty tags string hides the tag strip,
                                        // although the strip's adapter below is still set up with
                                        // its models.
                                        if (dap.tags.isNullOrEmpty()) {
                                            tagsRv.gone()
                                        } else {
                                            tagsRv.visible()
                                        }

                                        // tagRv
                                        tagsRv.linear(RecyclerView.HORIZONTAL).divider {
                                            // Tag chips are laid out horizontally, 6 apart.
                                            setDivider(6, true)
                                        }.setup {

                                            addType<String> { R.layout.adapter_dapp_tags_item }
                                            // Tapping a tag opens the same dapp as tapping the
                                            // row, and the chain id also falls back to "1" when
                                            // there are no networks.
                                            onClick(R.id.tv_tag) {
                                                // Builds exactly the same extras as the row click in
                                                // the parent list.
                                                val bundle = Bundle().apply {
                                                    putString(
                                                        "PARAMETER_NAME",
                                                        dap.i18ns.firstOrNull()?.name
                                                    )
                                                    putString("PARAMETER_URL", dap.link)
                                                    putString(
                                                        "PARAMETER_CHAINID",
                                                        dap.networks.firstOrNull()?.chain_id ?: "1"
                                                    )
                                                    putString(
                                                        "PARAMETER_ICON", dap.logo
                                                    )
                                                    putString(
                                                        "PARAMETER_DESC",
                                                        dap.i18ns.firstOrNull()?.summary
                                                    )
                                                    putString(
                                                        "PARAMETER_SUPPORT_CHAINID",
                                                        dap.networks.map { it.chain_id }
                                                            .joinToString(",")
                                                    )
                                                }
                                                if (WalletConfigHelper.obtainDappConnectTips()
                                                        .contains(dap.link)
                                                ) {
                                                    this@DappHomeFragment.activity?.navigationWithBundle(
                                                        "/dapp/DappBrowserActivity",
                                                        bundle
                                                    )
                                                } else {
                                                    DialogUtils.showDappConnectConfirmDialog(
                                                        requireActivity(), bundle
                                                    )
                                                }
                                            }

                                            // Each model in the tag list is a plain string shown
                                            // as the chip text.
                                            onBind {
                                                getBinding<AdapterDappTagsItemBinding>().apply {
                                                    tvTag.text = getModel<String>()
                                                }
                                            }
                                        }.models =
                                            (dap.tags?.split(",") ?: emptyList()) as List<Any>
                                    }
                                }
                            }.models = category?.dapps ?: emptyList()
                        }
                    }
                }
            }
        }
    }

    override fun lazyInit() {
        // Observed with the fragment as lifecycle owner, so updates arrive only while the fragment
        // is active.
        mDappViewModel.dappHomeList.observe(this) {

            when (it) {
                is ResultResponse.Success -> {
                    // The whole list arrives in one response, so hasMore returns false and no
                    // load-more page is requested.
                    mBinding.page.addData(it.data, mBinding.rvDapp.bindingAdapter, hasMore = { false })
                }

                else -> {
                    // Any result that is not Success ends the refresh animation and switches the
                    // page to its error state.
                    mBinding.page.finishRefresh()
                    mBinding.page.showError()
                }
            }
        }

        mBinding.page.apply {
            // This is the only place the home list is requested, so an initial load and any later
            // refresh both go through it.
            onRefresh {
                mDappViewModel.obtainDappHomeList()
            }
            // Puts the page into its loading state straight after the observer and the refresh
            // handler are attached.
            showLoading()
        }

    }

    override fun addListener() {
        mBinding.apply {

            // Opens the search screen with no query, unlike the scan path, which passes the
            // scanned text.
            tvSearch.onClick {
                requireActivity().navigation("/dapp/DappSearchActivity")
            }

            ivScan.onClick {
                // The fragment's context is its host activity, which the cast relies on to start
                // the scanner through resultLauncher.
                val activity = context as Activity
                activity.navigationWithResultLauncher(
                    "/home/ScanActivity", resultLauncher
                )
            }
        }
    }

    /**
     * Any RefreshDappList event, including the one posted after a favourite toggle, reloads the
     * list via page.refresh and therefore onRefresh.
     */
    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        if (event is RefreshDappList) {
            mBinding.page.refresh()
        }
    }

    /**
     * 是否注册事件分发
     *
     * @return true 注册；false 不注册
     */
    override fun isRegisterEvent(): Boolean {
        // Must stay true, since onMessageEvent is the only path by which favourite toggles refresh
        // this list.
        return true
    }
}
