package com.zennerio.wallet.support

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from

/** The app leaving the foreground and coming back, as the Home key and the task switcher do. */
object SecuritySteps {

    /**
     * Stops every started activity (the process goes to the background), lets [away] pass, then
     * brings [top] back to the foreground; returns what the app started on its return, if anything.
     */
    fun backgroundAndBack(top: Activity, away: Duration = Duration.ofSeconds(2)): Activity? {
        val monitor = ActivityLifecycleMonitorRegistry.getInstance()
        val started = Stage.values().flatMap { monitor.getActivitiesInStage(it) }.distinct()
            .filter { (it as ComponentActivity).lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) }
        for (activity in started) {
            if ((activity as ComponentActivity).lifecycle.currentState == Lifecycle.State.RESUMED) {
                ReflectionHelpers.callInstanceMethod<Unit>(activity, "performPause")
            }
            ReflectionHelpers.callInstanceMethod<Unit>(activity, "performStop", from(Boolean::class.java, false), from(String::class.java, "home"))
        }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(away)
        ReflectionHelpers.callInstanceMethod<Unit>(top, "performRestart", from(Boolean::class.java, true))
        ReflectionHelpers.callInstanceMethod<Unit>(top, "performResume", from(Boolean::class.java, false), from(String::class.java, "back"))
        AppHarness.idle()
        return AppHarness.nextStarted(top)?.let { AppHarness.start(it) }
    }
}
