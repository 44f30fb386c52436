/*
 * Shows one user guide category's detail entries as a paged banner, each page an image with text.
 * setupUI injects the routed category and titles the toolbar with it. loadData then observes the
 * view model's detail results and wires pull-to-refresh to fetch details for that category's id.
 * It also attaches the banner adapter, which shares its backing list with the observer.
 */
package com.zennerio.wallet.ui.setting.guide

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.ext.loadImage
import com.zennerio.core.ext.onClick
import com.zennerio.core.ext.routerInject
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.UserGuideCategoryModel
import com.zennerio.model.repsonse.UserGuideDetailModel
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.ActivityUserGuideDetailBinding
import com.zennerio.wallet.viewmodel.UserGuideViewModel
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.RectangleIndicator

class UserGuideDetailActivity : BaseActivity<ActivityUserGuideDetailBinding>() {

    /**
     * Exposed as a plain field so the generated injector can assign it directly; it stays null
     * until routerInject runs.
     */
    @JvmField
    var model: UserGuideCategoryModel? = null

    private val mUserGuideViewModel: UserGuideViewModel by viewModels()

    /**
     * The observer refills this same instance in place, so the banner adapter keeps pointing at
     * current data.
     */
    private val userGuideDetailList = mutableListOf<UserGuideDetailModel>()

    override fun setupUI() {
        // Must run before the next line, otherwise model is still null and the !! throws.
        routerInject()
        initToolbar(model!!.title)
    }

    override fun loadData() {
        mUserGuideViewModel.userGuideDetailList.observe(this) {
            // Any non-Success result shows the error page; a Success whose data is null throws at
            // the !! below.
            if (it is ResultResponse.Success) {
                mBinding.page.finishRefresh()
                mBinding.page.showContent()

                // Clearing first replaces earlier results rather than appending on every refresh.
                userGuideDetailList.clear()
                userGuideDetailList.addAll(it.data!!)
                mBinding.banner.adapter.setDatas(userGuideDetailList)
            } else {
                mBinding.page.finishRefresh()
                mBinding.page.showError()
            }
        }
        mBinding.page.onRefresh {
            // Results come back through the observer registered above, not from this call.
            mUserGuideViewModel.obtainUserGuideDetail(model!!.id)
        }.showLoading()

        mBinding.banner
            .setAdapter(UserGuideBannerAdapter(this, userGuideDetailList))
            .setIndicator(RectangleIndicator(this))
    }

    override fun addListener() {
    }

    inner class UserGuideBannerAdapter(mContext: Context, items: MutableList<UserGuideDetailModel>) :
        BannerAdapter<UserGuideDetailModel, UserGuideBannerAdapter.UserGuideHolder>(items) {
        override fun onCreateHolder(parent: ViewGroup, viewType: Int): UserGuideHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.adapter_user_guide_banner_item, parent, false)
            return UserGuideHolder(view)
        }

        override fun onBindView(holder: UserGuideHolder, item: UserGuideDetailModel, position: Int, size: Int) {
            // Each page shows its own photo URL and content text.
            holder.imgBanner.loadImage(item.photo_url)
            holder.tvContent.text = item.content
            holder.imgBanner.onClick {
            }
        }

        inner class UserGuideHolder(view: View) : RecyclerView.ViewHolder(view) {
            val imgBanner: ImageView = view.findViewById(R.id.image)
            val tvContent: TextView = view.findViewById(R.id.tv_content)
        }
    }

}
