/*
 * Collects app-wide helpers that reach resources and system services through BaseApp.mContext, so
 * that field must be set before any of them is called. Throwables are mapped to user-facing
 * messages from string resources, which the toast helpers can then show. The dimension helpers
 * convert using the display density. The clipboard, version and date helpers catch exceptions and
 * fall back to an empty string, "0" or 0. The last group checks scanned wc: link strings and hex
 * call data with regular expressions.
 */
package com.zennerio.core.ext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.util.TypedValue

import androidx.core.content.ContextCompat

import com.google.gson.JsonSyntaxException
import com.zennerio.core.R
import com.zennerio.core.base.BaseApp
import com.zennerio.core.helper.LoadingHelper
import com.zennerio.core.helper.ToastHelper

import java.math.BigInteger
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeoutException

import kotlinx.coroutines.TimeoutCancellationException

import org.greenrobot.eventbus.EventBus

import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException

/**
 * Plain-function form of Throwable.msg(), exposed to Java under the name msgOf.
 */
@JvmName("msgOf")
fun msg(e: Throwable) = e.msg()

val Throwable.msg: String get() = msg()

/**
 * Picks a message by exception type, with the cases checked from top to bottom. Network and
 * timeout failures use fixed string resources, while ParseException and unmatched types use their
 * own message, or an empty string when that message is null.
 */
fun Throwable.msg(): String {
    return when (this) {
        //无网络
        is UnknownHostException -> string(R.string.error_no_network)
        //请求超时
        is SocketTimeoutException, is TimeoutException, is TimeoutCancellationException -> string(R.string.error_timeout)
        //连接错误
        is ConnectException -> string(R.string.error_connect)
        //http状态码非正常
        is HttpStatusCodeException -> string(R.string.error_http_status)
        //json解析异常
        is ParseException -> this.message ?: ""
        else -> if (this is JsonSyntaxException) {
            // A JsonSyntaxException is only tested after ParseException fails to match, and it
            // gets the fixed JSON-syntax text instead of its raw message.
            string(R.string.error_json_syntax)
        } else {
            this.message ?: ""
        }
    }

}

/**
 * toast
 */
fun String.toast() {
    ToastHelper.show(this)
}

@JvmName("toastText")
fun toast(msg: String) {
    ToastHelper.show(msg)
}

/**
 * loading
 */
fun Context.showLoading(msg: String = "") {
    // Delegates to the shared LoadingHelper instance; an empty msg is passed through unchanged.
    LoadingHelper.instance().showLoading(this, msg)
}

fun Context.dismissLoading() {
    // Dismisses through the same shared instance, so the receiving Context is not used here.
    LoadingHelper.instance().dismissLoading()

}

/**
 * color
 */
fun color(colorId: Int): Int {
    // This helper and the ones below resolve through the application context, so they work without
    // an Activity.
    return ContextCompat.getColor(BaseApp.mContext,colorId)
}

fun drawable(resId: Int): Drawable {
    // The !! makes a missing drawable throw instead of returning null.
    return ContextCompat.getDrawable(BaseApp.mContext, resId)!!
}
fun string(strId: Int): String {
    return BaseApp.mContext.getString(strId)
}

@JvmName("stringOf")
fun Int.string() = string(this)

@JvmName("colorOf")
fun Int.color() = color(this)

@JvmName("drawableOf")
fun Int.drawable() = drawable(this)


/**
 * dp拓展
 */
@JvmName("dp2pxOf")
fun dp2px(dp: Int) = dp.dp2px()

fun Int.dp2px(): Int {
    // Rounds half up by adding 0.5 before truncating: 10dp at density 2.75 gives 27.5 + 0.5 =
    // 28px.
    val scale = BaseApp.mContext.resources.displayMetrics.density
    return (this * scale + 0.5f).toInt()
}
/**
 * px拓展
 */
fun Int.px2dp(): Int {
    val scale = BaseApp.mContext.resources.displayMetrics.density;
    // Uses the same rounding in the other direction: 28px at density 2.75 gives 10.18 + 0.5, which
    // truncates to 10dp.
    return (this / scale + 0.5f).toInt()
}

/**
 * sp 拓展
 */
fun Float.sp2px():Float=  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, BaseApp.mContext.resources.displayMetrics);

/**
 * 屏幕高度拓展
 */
fun screenHeight() = BaseApp.mContext.resources.displayMetrics.heightPixels
/**
 * 屏幕宽度拓展
 */
fun screenWidth() = BaseApp.mContext.resources.displayMetrics.widthPixels


/**
 * 获取status bar 高度
 */
fun statusBarHeight():Int = BaseApp.mContext.resources.getIdentifier("status_bar_height", "dimen", "android")
        .let { resourceId ->
            if (resourceId > 0) {
                // Only reached when the system dimen was found; a lookup result of 0 means there
                // is no such resource, and the height is then 0.
                BaseApp.mContext.resources.getDimensionPixelSize(resourceId)
            } else  0
        }



/**
 * Posts to the default EventBus, so only subscribers registered on that default instance receive
 * the event.
 */
fun eventPost(any: Any) {
    EventBus.getDefault().post(any)
}


/**
 * String copy拓展
 */
@JvmName("copyText")
fun copy(text: String?, showToast: Boolean = true) = text.copy(showToast)

fun String?.copy(showToast: Boolean = true) {
    // A null string is ignored: nothing is copied and no toast shows.
    this?.let { text ->
        val clipboard = BaseApp.mContext
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is fixed, and the text is stored as plain text.
        val clip = ClipData.newPlainText("label", text)
        clipboard.setPrimaryClip(clip)
        if (showToast) {
            // The confirmation toast shows only after setPrimaryClip returned without throwing.
            string(R.string.copied).toast()
        }
    }
}

/**
 * 获取系统剪贴板中的字符串文本
 * @return 剪贴板中的文本，如果没有则返回空字符串
 */
fun getClipboardText(): String {
    // Any failure collapses to an empty string, so callers cannot tell an empty clipboard from an
    // error.
    return try {
        val clipboard = BaseApp.mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        if (clipboard.hasPrimaryClip()) {
            val clip = clipboard.primaryClip
            if (clip != null && clip.itemCount > 0) {
                // Only the first item is read; an item without text yields an empty string.
                clip.getItemAt(0).text?.toString() ?: ""
            } else {
                ""
            }
        } else {
            ""
        }
    } catch (e: Exception) {
        ""
    }
}

/**
 * 获取app版本名
 */
fun Context.getVersionName(): String {
    // A null versionName and a failed package lookup both give "0".
    return try {
        val manager = this.packageManager
        val info = manager.getPackageInfo(this.packageName, 0)
        info.versionName ?: "0"
    } catch (e: Exception) {
        e.printStackTrace()
        "0"
    }
}
/**
 * 获取app版本号
 */
fun Context.getVersionCode(): Int {
    // longVersionCode exists only from API 28, so older releases read the int versionCode; a
    // failed lookup returns 0.
    return try {
        val manager = this.packageManager
        val info = manager.getPackageInfo(this.packageName, 0)
        // Android P 及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            info.longVersionCode.toInt() // 注意 long 转 int，可能溢出
        } else {
            info.versionCode
        }
    } catch (e: Exception) {
        e.printStackTrace()
        0
    }
}

/**
 * 日期 -> 年月日拓展
 */
fun String.formatTimeByYYYYMMDD(): String {
    // The input is Unix seconds as a decimal string, scaled by 1000 to milliseconds and formatted
    // in the default time zone. For example, "86400" gives 1970/01/02 when that zone is UTC.
    // Non-numeric input throws in toLong and returns "0".
    return try {
        val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        val date = Date(this.toLong() * 1000)
        dateFormat.format(date)

    } catch (e: Exception) {
        "0"
    }

}

/**
 * return 当前日期
 * 格式：yyyy-MM-dd
 */
fun formatTimeByYYYY_MM_DD(): String {
    // Unlike the String extensions, this formats the current time rather than a parsed value.
    return try {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        dateFormat.format(Date())

    } catch (e: Exception) {
        "0"
    }
}

/**
 * 日期 -> 小时分钟拓展
 */
fun String.formatTimeByHHmm(): String {
    // Uses the same seconds-to-milliseconds conversion but keeps only the hour and minute, so
    // "90000" shows 01:00 in UTC.
    return try {
        val dateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        dateFormat.format(Date(this.toLong() * 1000))
    } catch (e: Exception) {
        "0"
    }

}
/**
 * 日期 -> 年月日时分
 */
fun String.formatTime(): String {
    // Combines the date with the time to the minute; as in the other formatters, a parse failure
    // returns the literal "0".
    return try {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        dateFormat.format(Date(this.toLong() * 1000))
    } catch (e: Exception) {
        "0"
    }

}

fun Long.secondsToMinutesSeconds(): String {
    // Splits the value with integer division and remainder: 125 gives 2 minutes and 5 seconds. A
    // value of 120 drops the zero seconds, and 45 shows seconds only.
    val minutes = this / 60
    val seconds = this % 60

    return if (minutes > 0) {
        if (seconds == 0L) {
            "${minutes}${string(R.string.minute_1)}"
        } else {
            "${minutes}${string(R.string.minute_1)}${seconds}${string(R.string.second)}"
        }
    } else {
        "${seconds}${string(R.string.second)}"
    }
}


fun BigInteger.isUnlimited(): Boolean {
    // Counts the characters of the decimal form, so a value with 41 or more digits counts as
    // unlimited and one with 40 digits does not.
    return this.toString().length > 40  // 判断是否为超大数值
}
/**
 * 快速判断字符串是否为合法的 WalletConnect 链接。
 * 
 * 支持标准的 wc: 协议，也支持主流钱包的编码包装格式 (如 MetaMask, Trust, Rainbow)。
 */
fun String.isValidWcLink(): Boolean {
    // 先提取核心的 wc 协议字符串
    val wcUri = extractWcUri(this) ?: return false
    
    // 最终格式要求：wc:<topic>@2?...symKey=...
    val pattern = "^wc:[0-9a-fA-F]+@2\\?.*symKey=.+".toRegex()
    // The extracted link must start with wc:, then a topic of hex digits, then @2?, and must later
    // contain symKey= with a non-empty value.
    return pattern.matches(wcUri)
}

/**
 * 从原始扫码/点击字符串中智能提取出核心的 `wc:` 协议 Uri。
 */
fun extractWcUri(input: String): String? {
    // Tries three input shapes in order, and returns null when none applies or when any exception
    // occurs.
    return try {
        // 1. 如果本身就是 wc: 开头，直接返回
        if (input.startsWith("wc:")) return input

        // 2. 处理主流钱包的包装协议:
        // MetaMask: metamask://wc?uri=wc...
        // Trust: trust://wc?uri=wc...
        // Rainbow: rainbow://wc?uri=wc...
        // 通解：寻找 url 编码的 param=wc%3A... 
        if (input.contains("uri=wc")) {
            // Only input containing uri=wc reaches this step. The uri parameter is read and passed
            // through Uri.decode, and a missing parameter makes the function return null.
            val uri = Uri.parse(input)
            return uri.getQueryParameter("uri")?.let {
                Uri.decode(it)
            }
        }

        // 3. 其他带 scheme 且包含 wc 的形式，直接返回原串
        val parsed = Uri.parse(input)
        // Any other input that has a non-empty scheme and contains wc anywhere is returned
        // unchanged, without decoding.
        if (parsed.scheme.isNullOrEmpty() == false && input.contains("wc")) {
            return input
        }
        // Input with no scheme and no wc: prefix yields null.
        null
    } catch (e: Exception) {
        null // 遇到异常不抛出，直接返回 null
    }
}

/**
 * WalletConnect 的交易 Call Data (16进制机器码) 安全验证。
 * 
 * 校验逻辑：
 * 1. 去除可能带有的 0x 前缀。
 * 2. 长度必须大于0。
 * 3. 必须是偶数位的合法十六进制纯字符 `[0-9a-fA-F]+`。
 */
fun String.isValidCalldata(): Boolean {
    val clean = this.removePrefix("0x")
    // Only a lowercase 0x is stripped. An odd length is rejected because each byte takes two hex
    // digits, so "0xabc" becomes "abc" and fails.
    if (clean.isEmpty() || clean.length % 2 != 0) return false
    val pattern = "^[0-9a-fA-F]+$".toRegex()
    return pattern.matches(clean)
}
