package com.zennerio.core.helper

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit

/**
 * A main-thread ticker: after initialDelay it ticks every duration, passing the tick number
 * (1, 2, ...) to the subscribers, and after count ticks (never when count is -1) runs the finish
 * blocks.
 */
class IntervalHelper(
    val count: Long,
    val duration: Long,
    val unit: TimeUnit,
    val initialDelay: Long = 0L,
) {
    private val handler = Handler(Looper.getMainLooper())
    private val subscribers = mutableListOf<IntervalHelper.(Long) -> Unit>()
    private val finishers = mutableListOf<IntervalHelper.(Long) -> Unit>()
    private var ticks = 0L
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            ticks++
            subscribers.toList().forEach { it(ticks) }
            if (count != -1L && ticks >= count) {
                running = false
                finishers.toList().forEach { it(ticks) }
            } else if (running) {
                handler.postDelayed(this, unit.toMillis(duration))
            }
        }
    }

    fun subscribe(block: IntervalHelper.(Long) -> Unit): IntervalHelper {
        subscribers.add(block)
        return this
    }

    fun finish(block: IntervalHelper.(Long) -> Unit): IntervalHelper {
        finishers.add(block)
        return this
    }

    /** Cancels the ticker when the owner is destroyed. */
    fun life(owner: LifecycleOwner): IntervalHelper {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) cancel()
        })
        return this
    }

    /** Starts, or resumes after stop(). */
    fun start(): IntervalHelper {
        if (running) return this
        running = true
        handler.removeCallbacks(tick)
        handler.postDelayed(tick, unit.toMillis(if (ticks == 0L) initialDelay + duration else duration))
        return this
    }

    /** Pauses; start() goes on from the same tick. */
    fun stop() {
        running = false
        handler.removeCallbacks(tick)
    }

    /** Stops for good and drops the blocks. */
    fun cancel() {
        stop()
        subscribers.clear()
        finishers.clear()
    }

    /** Stops and counts from zero again; with clearBlocks the subscribers are dropped too. */
    fun reset(clearBlocks: Boolean = false) {
        stop()
        ticks = 0
        if (clearBlocks) {
            subscribers.clear()
            finishers.clear()
        }
    }
}
