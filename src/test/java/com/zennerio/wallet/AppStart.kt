package com.zennerio.wallet

import com.zennerio.wallet.support.AppHarness
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (tools/start.sh): starts the app from LauncherActivity against the
 * servers on loopback, saves a PNG of the screen it lands on and prints the screen's text.
 * Not part of the test suite (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        AppHarness.startServers()
        AppHarness.pointAppAtServers()
        val activity = AppHarness.launch()
        val png = File("target/start/screen.png")
        AppHarness.screenshot(activity, png)
        println("== screen: ${activity.javaClass.name}")
        AppHarness.visibleText(activity).forEach { println(it) }
        println("== saved ${png.absolutePath}")
    }
}
