package com.zennerio.wallet.support

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import com.zennerio.core.helper.WalletConfigHelper
import com.zennerio.core.http.api.ApiUrlConstants
import com.zennerio.wallet.ui.LauncherActivity
import com.zennerio.wallet.ui.entry.WalletInitActivity
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Runs the app the way Android does under Robolectric: the servers of stubs/server on loopback,
 * the app pointed at them through its own environment setting, LauncherActivity started, and
 * each activity it starts followed.
 */
object AppHarness {

    const val BACKEND_URL = "http://127.0.0.1:18080/"

    /** The loopback chains fund this mnemonic's first accounts (stubs/server). */
    const val TEST_MNEMONIC = "test test test test test test test test test test test junk"

    private var servers: Process? = null

    /** Starts `node stubs/server/start.js` once for the JVM and waits for its READY line. */
    @Synchronized
    fun startServers() {
        if (servers?.isAlive == true) return
        val process = ProcessBuilder("node", "stubs/server/start.js")
            .redirectError(ProcessBuilder.Redirect.INHERIT)
            .start()
        val out = BufferedReader(InputStreamReader(process.inputStream))
        val deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(120)
        while (true) {
            val line = out.readLine() ?: error("stubs/server/start.js ended before READY")
            if (line.trim() == "READY") break
            check(System.currentTimeMillis() < deadline) { "servers not ready in time" }
        }
        Thread { out.forEachLine { } }.apply { isDaemon = true }.start()
        servers = process
        // closing its stdin stops the servers
        Runtime.getRuntime().addShutdownHook(Thread { process.outputStream.close(); process.destroy() })
    }

    /** What the general settings' environment switch does, with this machine's backend. */
    fun pointAppAtServers() {
        ApiUrlConstants.BASE_URL = BACKEND_URL
        WalletConfigHelper.setAppRequestUrl(BACKEND_URL)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [probe] gives a value (the app's requests run on IO threads). */
    fun <T : Any> waitFor(seconds: Long = 20, probe: () -> T?): T {
        val deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(seconds)
        while (true) {
            // the app's clock moves on with the real one, so its delayed work runs too
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            probe()?.let { return it }
            check(System.currentTimeMillis() < deadline) { "condition not met in ${seconds}s" }
            Thread.sleep(100)
        }
    }

    /**
     * Android installs the manifest's content providers when the process starts; Robolectric does
     * not, so this installs androidx.startup's provider from the manifest, which runs the app's
     * initializers (ARouterInitializer, TimberInitializer, ProcessLifecycleInitializer).
     */
    fun installProviders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    /** Starts LauncherActivity and follows the activities it starts; returns the last one. */
    fun launch(): Activity {
        installProviders()
        var activity: Activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        idle()
        while (true) {
            val next = nextStarted(activity) ?: return activity
            activity = start(next)
        }
    }

    /**
     * For jobs that need a wallet first: the servers up, and a wallet of [mnemonic] under [pin] made
     * as the import screens hand it to WalletInitActivity; returns the main screen that follows.
     */
    fun installWallet(mnemonic: String = TEST_MNEMONIC, pin: String = "246810"): Activity {
        startServers()
        pointAppAtServers()
        installProviders()
        val bundle = Bundle().apply {
            putString("PARAMETER_MNEMONIC", mnemonic)
            putString("PARAMETER_PASSWORD", pin)
            putString("PARAMETER_TYPE", "IMPORT_WALLET")
            putBoolean("PARAMETER_BACKUP_STATE", true)
        }
        val init = start(Intent(RuntimeEnvironment.getApplication(), WalletInitActivity::class.java).putExtra("PARAMETER_BUNDLE", bundle))
        return start(waitFor(30) { nextStarted(init) })
    }

    fun nextStarted(from: Activity): Intent? =
        shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    fun start(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val clazz = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(clazz, intent).setup().visible().get()
        idle()
        shot(activity)
        return activity
    }

    /**
     * Taps a view as a person would: the app ignores a second tap within 200 ms (throttleClick),
     * so the clock moves on first.
     */
    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        view.performClick()
        idle()
        (view.context as? Activity ?: (view.context as? android.content.ContextWrapper)?.baseContext as? Activity)?.let { shot(it) }
    }

    private var shots = 0
    fun shot(activity: Activity) {
        val base = System.getenv("SCREENS") ?: return
        val dir = File(base, Thread.currentThread().stackTrace.map { it.className.substringAfterLast('.') }.firstOrNull { it.endsWith("Test") } ?: "other")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        screenshot(activity, File(dir, "%03d-%s.png".format(++shots, activity.javaClass.simpleName)))
    }

    fun tap(activity: Activity, id: Int) = tap(activity.findViewById<View>(id))

    /** The shown TextView with this text under root. */
    fun viewWithText(root: View, text: String): View? {
        if (root is TextView && root.isShown && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) viewWithText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Types a PIN on the screen's PasswordKeyboardView, key by key. */
    fun enterPin(activity: Activity, pin: String) {
        for (digit in pin) {
            val key = viewWithText(activity.window.decorView, digit.toString()) ?: error("no key $digit")
            tap(key.parent as View)
        }
    }

    /** The activity that [from] started, running. */
    fun next(from: Activity): Activity =
        start(nextStarted(from) ?: error("${from.javaClass.simpleName} started nothing: ${visibleText(from)}"))

    /** The text of every shown TextView, top to bottom. */
    fun visibleText(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }

    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val width = root.width.takeIf { it > 0 } ?: 1080
        val height = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
