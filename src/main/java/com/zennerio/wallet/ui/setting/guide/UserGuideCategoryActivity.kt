/*
 * Lists the categories of one user guide routed in as model. setupUI injects model, shows its logo
 * and name, and sets up a linear list of UserGuideCategoryModel rows; tapping a row opens the
 * detail route with that row. loadData observes the view model's category list and fetches it by
 * model's id on each page refresh.
 */
package com.zennerio.wallet.ui.setting.guide

import android.os.Parcelable
import androidx.activity.viewModels
import com.drake.brv.utils.addType
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.zennerio.core.base.BaseActivity
import com.zennerio.core.ext.loadRoundImage
import com.zennerio.core.ext.navigationWithModel
import com.zennerio.core.ext.routerInject
import com.zennerio.model.repsonse.ResultResponse
import com.zennerio.model.repsonse.UserGuideCategoryModel
import com.zennerio.model.repsonse.UserGuideModel
import com.zennerio.wallet.R
import com.zennerio.wallet.databinding.ActivityUserGuideCategoryBinding
import com.zennerio.wallet.viewmodel.UserGuideViewModel

class UserGuideCategoryActivity : BaseActivity<ActivityUserGuideCategoryBinding>() {

    // Filled from the "PARAMETER_MODEL" intent extra by routerInject
    @kotlin.jvm.JvmField
    var model: UserGuideModel? = null

    private val mUserGuideViewModel by viewModels<UserGuideViewModel>()

    override fun setupUI() {
        // Must run first, because model stays null until injected and the lines below read it.
        routerInject()
        initToolbar("")
        initRv()
        mBinding.image.loadRoundImage(model?.logo_url)
        mBinding.tvCategoryTitle.text = model?.name
    }

    private fun initRv() {
        mBinding.recyclerView.linear().divider {
            setDivider(12, true)
        }.setup {
            addType<UserGuideCategoryModel> { R.layout.adapter_user_guide_category_item }
            R.id.itemView.onClick {
                navigationWithModel(
                    "/setting/UserGuideDetailActivity",
                    getModel<Parcelable>()
                )
            }
        }
    }

    override fun loadData() {
        mUserGuideViewModel.userGuideCategoryList.observe(this) {
            if (it is ResultResponse.Success) {
                // Passing hasMore as false treats the result as the whole list, so no next page is
                // requested.
                mBinding.page.addData(it.data as List<UserGuideCategoryModel>, mBinding.recyclerView.bindingAdapter, hasMore = { false })
            } else {
                // Any non-Success result ends the refresh and shows the page's error state.
                mBinding.page.finishRefresh()
                mBinding.page.showError()
            }
        }
        mBinding.page.onRefresh {
            // Throws if model or its id is null.
            mUserGuideViewModel.obtainUserGuideCategoryList(model?.id!!)
        }.showLoading()
    }

    override fun addListener() {
    }
}
