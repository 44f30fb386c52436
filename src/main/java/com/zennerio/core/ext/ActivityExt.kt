/*
 * Moves between screens by ARouter path, with extras under fixed PARAMETER_* keys. Some helpers
 * let ARouter navigate and report through NavigationCallbackImpl. Others resolve the route first
 * with LogisticsCenter.completion and build an explicit Intent, which can go to
 * startActivityForResult, an ActivityResultLauncher or startActivity. The browser and Play Store
 * helpers fall back from external apps to the in-app web route.
 */
package com.zennerio.core.ext

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.zennerio.core.router.NavigationCallbackImpl
import com.zennerio.model.db.Token
import com.zennerio.model.db.TransactionRecord

fun Activity.routerInject() {
    ARouter.getInstance().inject(this)
}

/**
 * PARAMETER_CUSTOM is always sent, as an empty string when custom is omitted.
 */
fun Activity.navigation(path: String, custom: String = "") {
    ARouter.getInstance()
        .build(path)
        .withString("PARAMETER_CUSTOM", custom)
        .navigation(this, NavigationCallbackImpl())
}

fun Activity.navigationForResult(path: String, requestCode: Int, type: String = "") {
    ARouter.getInstance()
        .build(path)
        .withString("PARAMETER_TYPE", type)
        .navigation(this, requestCode, NavigationCallbackImpl())
}


fun Activity.navigationWithBundle(path: String, bundle: Bundle) {
    ARouter.getInstance()
        .build(path)
        .withBundle("PARAMETER_BUNDLE", bundle)
        .navigation(this, NavigationCallbackImpl())
}

fun Activity.navigationWithWeb(path: String, name: String, url: String) {
    ARouter.getInstance()
        .build(path)
        .withString("PARAMETER_NAME", name)
        .withString("PARAMETER_URL", url)
        .navigation(this, NavigationCallbackImpl())
}

fun Activity.navigationWithType(path: String, type: String) {
    ARouter.getInstance()
        .build(path)
        .withString("PARAMETER_TYPE", type)
        .navigation(this, NavigationCallbackImpl())
}

fun Activity.navigationWithChainIdAndAddress(path: String, chainId: String, address: String) {
    ARouter.getInstance()
        .build(path)
        .withString("PARAMETER_SUPPORT_CHAINID", chainId)
        .withString("PARAMETER_TO_ADDRESS", address)
        .navigation(this, NavigationCallbackImpl())
}

/**
 * A null model is still passed to withParcelable, so the receiver then finds no value under
 * PARAMETER_MODEL.
 */
fun Activity.navigationWithModel(path: String, model: Parcelable? = null) {
    ARouter.getInstance()
        .build(path)
        .withParcelable("PARAMETER_MODEL", model)
        .navigation(this, NavigationCallbackImpl())
}

fun Activity.navigationWithModelAndType(path: String, model: Parcelable? = null, type: String = "") {
    ARouter.getInstance()
        .build(path)
        .withParcelable("PARAMETER_MODEL", model)
        .withString("PARAMETER_TYPE", type)
        .navigation(this, NavigationCallbackImpl())
}

fun Activity.navigationWithModelAndTypeAndToAddress(path: String, model: Parcelable? = null, type: String = "", toAddress: String) {
    ARouter.getInstance()
        .build(path)
        .withParcelable("PARAMETER_MODEL", model)
        .withString("PARAMETER_TYPE", type)
        .withString("PARAMETER_TO_ADDRESS", toAddress)
        .navigation(this, NavigationCallbackImpl())
}

fun Activity.navigationWithModelForResult(path: String, model: Parcelable? = null, requestCode: Int) {
    val postcard = ARouter.getInstance()
        .build(path)
        .withParcelable("PARAMETER_MODEL", model)

    // completion looks the path up in ARouter's route table and sets postcard.destination, which
    // the Intent below needs as its target class; an unknown path makes it throw.
    LogisticsCenter.completion(postcard);
    val intent = Intent(this, postcard.destination)
        .putExtras(postcard.extras)

    startActivityForResult(intent, requestCode)
}

fun Activity.navigationWithBundleForResult(path: String, bundle: Bundle , requestCode: Int) {
    val postcard = ARouter.getInstance()
        .build(path)
        .withParcelable("PARAMETER_BUNDLE", bundle)

    LogisticsCenter.completion(postcard);
    val intent = Intent(this, postcard.destination)
        .putExtras(postcard.extras)

    startActivityForResult(intent, requestCode)
}

/**
 * Because of the default empty Bundle, PARAMETER_BUNDLE is always present for the launched screen,
 * and its result comes back through the launcher's registered callback.
 */
fun Activity.navigationWithBundleResultLauncher(path: String, bundle: Bundle = Bundle(), launcher: ActivityResultLauncher<Intent>) {
    val postcard = ARouter.getInstance()
        .build(path)
        .withBundle("PARAMETER_BUNDLE",bundle)

    LogisticsCenter.completion(postcard)
    val intent = Intent(this, postcard.destination)
        .putExtras(postcard.extras)

    launcher.launch(intent)
}

fun Activity.navigationWithResultLauncher(path: String, launcher: ActivityResultLauncher<Intent>) {
    val postcard = ARouter.getInstance()
        .build(path)

    LogisticsCenter.completion(postcard)
    val intent = Intent(this, postcard.destination)
        .putExtras(postcard.extras)

    launcher.launch(intent)
}

fun Activity.navigationWithTypeResultLauncher(path: String, type: String, launcher: ActivityResultLauncher<Intent>) {
    val postcard = ARouter.getInstance()
        .build(path)
        .withString("PARAMETER_TYPE", type)

    LogisticsCenter.completion(postcard)
    val intent = Intent(this, postcard.destination)
        .putExtras(postcard.extras)

    launcher.launch(intent)
}

/**
 * NEW_TASK with CLEAR_TASK finishes every activity in the target's task and starts the destination
 * as its only activity.
 */
fun Activity.navigationWithFinishAll(path: String, type: String = "") {
    ARouter.getInstance()
        .build(path)
        .withString("PARAMETER_TYPE", type)
        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        .navigation(this, NavigationCallbackImpl())
}

/**
 * With CLEAR_TOP and SINGLE_TOP, if the destination is already in the back stack, the activities
 * above it are finished and that instance receives the intent in onNewIntent instead of being
 * recreated.
 */
fun Activity.navigationWithTop(path: String) {
    ARouter.getInstance()
        .build(path)
        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        .navigation(this, NavigationCallbackImpl())
}

fun Activity.navigationWithTransacitonTop(path: String, token: Token, transactionRecord: TransactionRecord) {
    val postcard = ARouter.getInstance()
        .build(path)
        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        .withParcelable("PARAMETER_MODEL", token)
        .withParcelable("PARAMETER_TRANSACTION_MODEL", transactionRecord)

    LogisticsCenter.completion(postcard)
    val intent = Intent(this, postcard.destination)
        .putExtras(postcard.extras)

    startActivity(intent)
}

fun Activity.openExternalBrowser(title: String, url: String) {
    // The implicit VIEW intent goes to whatever app handles the URL; if none does, startActivity
    // throws and the catch falls back to the in-app web route.
    try {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(browserIntent)
    } catch (e: Exception) {
        // The title is used only in this fallback, where it becomes PARAMETER_NAME for the web
        // screen.
        navigationWithWeb("/main/AppWebViewActivity", title, url)
    }
}

/**
 * 打开谷歌市场
 */
fun Activity.openGooglePlay(googlePlayUrl: String, downloadUrl: String) {
    try {
        val uri = Uri.parse(googlePlayUrl)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // setPackage limits the intent to the Play Store app, so on a device without it
        // startActivity throws and downloadUrl is opened instead.
        intent.setPackage("com.android.vending")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    } catch (e: Exception) {
        // An empty title is passed because the title matters only if no browser can open the URL
        // either.
        openExternalBrowser("", downloadUrl)
    }
}


/**
 * Sends the same PARAMETER_NAME and PARAMETER_URL extras as navigationWithWeb, but to a path
 * chosen by the caller.
 */
fun Activity.navigationWebView(path: String, title: String, url: String) {
    ARouter.getInstance()
        .build(path)
        .withString("PARAMETER_NAME", title)
        .withString("PARAMETER_URL", url)
        .navigation(this, NavigationCallbackImpl())
}
