/*
 * Shows one topic zone: a header built from the DappTopicModel passed in the intent extras, and a
 * ranked list of that topic's dapps. The list is fetched by topic id through DappViewModel, and
 * each result from its dappZoneList LiveData is fed into the page layout, both on first load and
 * on pull-to-refresh. Tapping a row's collect icon updates the collect state remotely and locally,
 * then posts RefreshDappList. Tapping the row opens the dapp, either directly or after a confirm
 * dialog. dappTopicModel is read by loadData and obtainZoneList, so setupUI must assign it before
 * either runs.
 */
package com.zennerio.wallet.ui.dapp

import android.os.Bundle
import android.transition.Transition
import androidx.activity.viewModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.ext.addImages
import com.zennerio.core.ext.dp2px
import com.zennerio.core.ext.eventPost
import com.zennerio.core.ext.gone
import com.zennerio.core.ext.invisible
import com.zennerio.core.ext.loadRoundImage
import com.zennerio.core.ext.navigationWithBundle
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.screenWidth
import com.zennerio.core.ext.visible
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.model.event.RefreshDappList
import com.zennerio.model.repsonse.DappModel
import com.zennerio.model.repsonse.DappTopicModel
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.ActivityDappZoneBinding
import com.zennerio.wallet.databinding.AdapterDappZoneItemBinding
import com.zennerio.wallet.utils.DialogUtils
import com.zennerio.wallet.viewmodel.DappViewModel

/**
 * Ranked list of the dapps in one topic zone.
 */
class DappZoneActivity : BaseActivity<ActivityDappZoneBinding>() {
    private lateinit var dappTopicModel: DappTopicModel
    private val mDappViewModel: DappViewModel by viewModels()

    override fun setupUI() {
        // The double-bang throws if the extras are missing or hold no "model" entry, so the screen
        // cannot open without one.
        dappTopicModel = intent.extras?.getParcelable("model")!!
        initImmersionBar(mBinding.toolbar)
        initRv()
    }

    private fun initRv() {
        mBinding.rvList.linear().setup {
            addType<DappModel> { R.layout.adapter_dapp_zone_item }
            onClick(R.id.iv_collect, R.id.itemView) {
                val model = getModel<DappModel>()
                if (it == R.id.iv_collect) {
                    // Passes the collect state from before the tap; the local flag is flipped only
                    // after this call. This needs a non-null logo.
                    mDappViewModel.updateDappCollectStatus(
                        model.link,
                        model.logo!!,
                        model.networks.joinToString(",") { f -> f.chain_id },
                        model.i18ns.firstOrNull()?.name.orEmpty(),
                        model.i18ns.firstOrNull()?.summary.orEmpty(),
                        model.isCollect
                    )
                    model.isCollect = !model.isCollect
                    notifyItemChanged(modelPosition)
                    eventPost(RefreshDappList())
                } else if (it == R.id.itemView) {
                    val bundle = Bundle()
                    // The name and summary come from the first i18ns entry only; both are null
                    // when that list is empty.
                    bundle.putString("PARAMETER_NAME", model.i18ns.firstOrNull()?.name)
                    bundle.putString("PARAMETER_URL", model.link)
                    // When the dapp lists no networks, the fixed id "56" is used instead.
                    val chainId = model.networks.firstOrNull()?.chain_id ?: "56"
                    bundle.putString("PARAMETER_CHAINID", chainId)
                    bundle.putString("PARAMETER_ICON", model.logo)
                    bundle.putString("PARAMETER_DESC", model.i18ns.firstOrNull()?.summary)
                    bundle.putString(
                        "PARAMETER_SUPPORT_CHAINID",
                        model.networks.joinToString(",") { f -> f.chain_id })
                    // Links found in the obtainDappConnectTips set skip the confirm dialog and go
                    // straight to the browser route; any other link goes through DialogUtils with
                    // the same bundle.
                    if (WalletConfigHelper.obtainDappConnectTips().contains(model.link)) {
                        navigationWithBundle("/dapp/DappBrowserActivity", bundle)
                    } else {
                        DialogUtils.showDappConnectConfirmDialog(this@DappZoneActivity, bundle)
                    }
                }
            }
            onBind {
                val model = getModel<DappModel>()
                val binding = getBinding<AdapterDappZoneItemBinding>()
                // Both views are reset on every bind because recycled rows keep the visibility
                // from their last position. Positions 0 to 2 show a rank image. Any later row
                // shows its one-based number instead; for example, modelPosition 3 shows "4" and
                // hides the rank image.
                binding.tvPosition.invisible()
                binding.ivRank.visible()
                binding.tvPosition.text = "${modelPosition + 1}"
                binding.ivCollect.setImageResource(if (model.isCollect) R.mipmap.icon_collect_select else R.mipmap.icon_collect_unselect)
                when (modelPosition) {
                    0 -> binding.ivRank.setImageResource(R.mipmap.icon_rank_1)
                    1 -> binding.ivRank.setImageResource(R.mipmap.icon_rank_2)
                    2 -> binding.ivRank.setImageResource(R.mipmap.icon_rank_3)
                    else -> {
                        binding.tvPosition.visible()
                        binding.ivRank.invisible()
                    }
                }
            }
        }
    }

    override fun loadData() {
        mDappViewModel.dappZoneList.observe(this) {
            if (it is ResultResponse.Success) {
                if (it.data != null) {
                    // hasMore returns false, so the whole list arrives in one load and no further
                    // page is requested.
                    mBinding.page.addData(it.data?.dapps, mBinding.rvList.bindingAdapter, hasMore = { false })
                } else {
                    // A success with null data still ends loading, by adding an empty list.
                    mBinding.page.addData(emptyList<DappModel>(), mBinding.rvList.bindingAdapter)
                }
            } else {
                // Any non-success result stops the refresh indicator and switches the page to its
                // error state.
                mBinding.page.finishRefresh()
                mBinding.page.showError()
            }
        }
        mBinding.image.loadRoundImage(dappTopicModel.background_url)
        mBinding.tvZoneTopTitle.text = dappTopicModel.top_title
        mBinding.tvZoneTitle.text = dappTopicModel.title
        mBinding.tvZoneBottomTitle.text = dappTopicModel.bottom_title
        mBinding.tvZoneDesc.text = dappTopicModel.summary
        // The header strip takes at most the first five logos from the intent's topic model, not
        // from the fetched list. A null logo becomes the text "null". Each image is (screen width
        // − 96dp) / 5 wide; for example, 1080 px with 96dp = 288 px gives (1080 − 288) / 5 = 158
        // px.
        mBinding.llContainer.addImages(dappTopicModel.dapps.take(5).map { it.logo.toString() }, (screenWidth() - 96.dp2px()) / 5)
        mBinding.ivClose.visible()

        mBinding.page.onRefresh {
            obtainZoneList()
        }
        // This first request runs once; later requests come only from pull-to-refresh.
        obtainZoneList()
    }

    fun obtainZoneList() {
        mDappViewModel.obtainZoneList(dappTopicModel.id)
    }

    override fun addListener() {
        mBinding.ivClose.onClick {
            // Finishing this way plays the shared-element return transition before the activity
            // closes.
            supportFinishAfterTransition()
        }
        // The close button is hidden while the shared-element enter animation runs and is shown
        // again when it ends.
        window.sharedElementEnterTransition.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {
                mBinding.ivClose.gone()
            }

            override fun onTransitionEnd(transition: Transition) {
                mBinding.ivClose.visible()
            }

            override fun onTransitionCancel(transition: Transition) {}

            override fun onTransitionPause(transition: Transition) {}

            override fun onTransitionResume(transition: Transition) {}
        })
    }

    override fun isToolbarEnabled(): Boolean {
        return false
    }

    override fun getStatusBarColor(): Int {
        // This returns a color resource id, not a resolved color value.
        return android.R.color.transparent
    }
}
