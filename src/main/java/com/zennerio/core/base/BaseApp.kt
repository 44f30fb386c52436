/*
 * Application subclass that prepares process-wide state. Construction loads a native library and
 * installs default pull-to-refresh header and footer factories, and attachBaseContext applies the
 * saved language. onCreate stores the application in mContext and starts the activity stack,
 * database, HTTP, config and key-value components in a fixed order. It then sets popup defaults
 * and finally resolves the app language.
 */
package com.zennerio.core.base

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import com.hjq.language.MultiLanguages
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.tencent.mmkv.MMKV
import com.zennerio.core.R
import com.zennerio.core.db.AppDatabase
import com.zennerio.core.ext.color
import com.zennerio.core.helper.LanguageHelper
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.core.http.RxHttpManager
import com.zennerio.core.manager.ActivityStackManager

/**
 * 基础application
 */
@SuppressLint("StaticFieldLeak")
open class BaseApp : Application() {

    companion object {
        /**
         * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
         */
        lateinit var mContext: Context
    }

    /**
     * Runs at construction, before attachBaseContext and onCreate, so the native library is loaded
     * before any component starts. The refresh creators are only stored here; they run later for
     * each refresh layout that sets no header or footer of its own.
     */
    init {
        // 初始化原生庫
        System.loadLibrary("TrustWalletCore")

        // 此处用于适配下拉刷新组件，设置下拉刷新头部组件。对主项目的默认配置，若需要个性化配置针对当前页面重新setRefreshHeader
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            MaterialHeader(context).apply {
                setColorSchemeColors(color(R.color.theme_color))//设置主题颜色
                setProgressBackgroundColorSchemeColor(color(R.color.bg_color1))//设置背景色
            }
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate)//设置平移样式
        }
    }

    override fun onCreate() {
        super.onCreate()

        // 保存全局Application
        mContext = this

        // 全局监听App的生命周期
        ActivityStackManager.init(this)

        // 初始化Room数据库
        AppDatabase.init()

        // 初始化RxHttp
        RxHttpManager.init(this)

        // 配置数据（网络请求与缓存的共同数据）
        WalletConfigHelper.initConfigData()

        // 初始化MMKV
        MMKV.initialize(this)

        // 全局效果配置
        // 设置 XPopup 底部导航栏颜色
        XPopup.setNavigationBarColor(color(R.color.bg_color1))
        // 设置 XPopup 全局动画时长 200ms
        XPopup.setAnimationDuration(200)

        // 国际化默认语言
        initLanguage()
    }

    /**
     * 初始化语言
     */
    private fun initLanguage() {
        // 初始化多语言框架
        MultiLanguages.init(this)

        // 读取上一次选择好的语言，优先级高于系统语言
        val currentLanguage = WalletConfigHelper.obtainAppLanguage()
        // A saved language takes priority over the system one. Otherwise the detected system
        // language code is saved, so the next start takes the first branch.
        if (!currentLanguage.isNullOrEmpty()) {
            //当前APP有保存语言
            LanguageHelper.updateLanguage(
                this,
                currentLanguage
            )
        } else {
            //默认跟随系统语言
            MultiLanguages.isSystemLanguage(this)
            WalletConfigHelper.setAppLanguage(LanguageHelper.obtainLanguageCode(this))
        }
    }

    /**
     * app语言国际化
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(MultiLanguages.attach(base))
    }
}
