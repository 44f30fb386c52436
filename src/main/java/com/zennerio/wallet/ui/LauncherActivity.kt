/*
 * Chooses the first screen after installing the splash screen. It routes to
 * /entry/WalletEntryActivity when the stored wallet password is empty and to
 * /main/WalletMainActivity otherwise, then finishes so the launcher leaves the back stack.
 */
package com.zennerio.wallet.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.zennerio.core.ext.navigation
import com.zennerio.core.helper.WalletConfigHelper

/**
 * 启动页Activity
 */
class LauncherActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        //要定制展示界面，必须在 Activity#onCreate() 之前调用该方法
        installSplashScreen()
        super.onCreate(savedInstanceState)
        if (WalletConfigHelper.obtainWalletPassword().isEmpty()) {
            navigation("/entry/WalletEntryActivity")
        }else{
           navigation("/main/WalletMainActivity")
        }
        finish()
    }
}
