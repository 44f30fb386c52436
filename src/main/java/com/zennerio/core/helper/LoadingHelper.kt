package com.zennerio.core.helper

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.zennerio.core.R

class LoadingHelper {

    private var mLoadingView: LoadingPopupView? = null

    companion object {

        @Volatile
        private var INSTANCE: LoadingHelper? = null

        /**
         * Synchronized so that concurrent first calls share one instance.
         */
        @Synchronized
        fun instance(): LoadingHelper {
            if (INSTANCE == null) {
                INSTANCE = LoadingHelper()
            }
            return INSTANCE!!
        }
    }

    fun showLoading(context: Context, content:String = "") {
        // The popup is built once per context, from the first content. Later calls with the same
        // context reuse it and ignore new content until it has been dismissed.
        if (mLoadingView == null || mLoadingView?.context !== context) {
            mLoadingView = XPopup.Builder(context)
                .navigationBarColor(R.color.app_bg_color)
                .dismissOnTouchOutside(false)
                .asLoading(content, R.layout.dialog_loading, LoadingPopupView.Style.ProgressBar)
        }
        mLoadingView?.let {
            it.show()
        }
    }

    fun dismissLoading() {
        mLoadingView?.let {
            // The cached view is cleared only when it is showing. A popup that was built but never
            // shown stays cached.
            if (it.isShow) {
                it.dismiss()
                mLoadingView = null
            }
        }
    }
}
