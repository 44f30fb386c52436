// Stand-in for the unserved Reown WalletKit library: an in-process relay that replaces the
// network relay server. Topics carry plain JSON messages between the wallet (WalletKit) and a
// dapp peer (LocalDapp). Messages published while no other participant is subscribed to a topic
// wait there and are handed to the next participant that subscribes.
package com.reown.walletkit.client.relay

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

object LocalRelay {

    fun interface Subscriber {
        fun onMessage(topic: String, message: String)
    }

    private class Topic {
        val subscribers = LinkedHashMap<String, Subscriber>()
        val waiting = ArrayList<Pair<String, String>>() // sender id, message
    }

    private val lock = Any()
    private val topics = HashMap<String, Topic>()
    private val resetHooks = CopyOnWriteArrayList<() -> Unit>()
    private val pendingLock = java.lang.Object()
    private var pending = 0

    /** Every delivery and every WalletKit callback runs on this one background thread, in order. */
    private val executor = Executors.newSingleThreadExecutor { r ->
        Thread(r, "LocalRelay").apply { isDaemon = true }
    }

    fun subscribe(topic: String, clientId: String, subscriber: Subscriber) {
        val backlog: List<String>
        synchronized(lock) {
            val t = topics.getOrPut(topic) { Topic() }
            t.subscribers[clientId] = subscriber
            val mine = t.waiting.filter { it.first != clientId }
            t.waiting.removeAll(mine)
            backlog = mine.map { it.second }
        }
        backlog.forEach { msg -> post { subscriber.onMessage(topic, msg) } }
    }

    fun unsubscribe(topic: String, clientId: String) {
        synchronized(lock) {
            val t = topics[topic] ?: return
            t.subscribers.remove(clientId)
            if (t.subscribers.isEmpty() && t.waiting.isEmpty()) topics.remove(topic)
        }
    }

    fun isSubscribed(topic: String, clientId: String): Boolean =
        synchronized(lock) { topics[topic]?.subscribers?.containsKey(clientId) == true }

    /** Sends [message] to every other participant of [topic], or keeps it until one subscribes. */
    fun publish(topic: String, clientId: String, message: String) {
        val receivers: List<Subscriber>
        synchronized(lock) {
            val t = topics.getOrPut(topic) { Topic() }
            receivers = t.subscribers.filterKeys { it != clientId }.values.toList()
            if (receivers.isEmpty()) t.waiting.add(clientId to message)
        }
        receivers.forEach { s -> post { s.onMessage(topic, message) } }
    }

    /** Runs [task] on the relay thread. */
    fun post(task: () -> Unit) {
        synchronized(pendingLock) { pending++ }
        executor.execute {
            try {
                task()
            } catch (e: Throwable) {
                e.printStackTrace()
            } finally {
                synchronized(pendingLock) {
                    pending--
                    pendingLock.notifyAll()
                }
            }
        }
    }

    /**
     * Waits until the relay thread has run everything queued so far, including work that this
     * work queues. Must not be called from the relay thread. Returns false on timeout.
     */
    fun drain(timeoutMs: Long = 5_000): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMs
        synchronized(pendingLock) {
            while (pending > 0) {
                val left = deadline - System.currentTimeMillis()
                if (left <= 0) return false
                pendingLock.wait(left)
            }
        }
        return true
    }

    /** Forgets every topic and waiting message, and clears the wallet's pairings and sessions. */
    fun reset() {
        drain()
        synchronized(lock) { topics.clear() }
        resetHooks.forEach { it() }
    }

    internal fun onReset(hook: () -> Unit) {
        resetHooks.add(hook)
    }
}
