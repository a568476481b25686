/*
 * Wraps one lazily built greenrobot EventBus, tracks which subscribers this manager registered,
 * and holds runnables back until at least one subscriber exists. queueRunnable and postWhenReady
 * add work to the queue, and register and queueRunnable drain it. So work queued before any
 * subscriber runs when the first one registers, on the thread calling register.
 */
package com.pridalia.touchbanking

import nz.co.lorvario.toolkit.core.module.ServiceLocator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusBuilder

open class EventBusManager {
    val eventBus: EventBus by lazy { ServiceLocator.getInstance(EventBusBuilder::class.java).build() }
    private val registered = HashSet<Any>()
    private val pendingRunnables = mutableListOf<Runnable>()

    @Synchronized
    open fun register(subscriber: Any) {
        // The set turns a repeated register of the same subscriber into a no-op instead of a
        // second eventBus.register call.
        if (registered.add(subscriber)) {
            eventBus.register(subscriber)
            flushPending()
        }
    }

    @Synchronized
    open fun unregister(subscriber: Any) {
        if (registered.remove(subscriber)) {
            eventBus.unregister(subscriber)
        }
    }

    fun register2(subscriber: Any) = register(subscriber)

    fun unregister2(subscriber: Any) = unregister(subscriber)

    fun <T> getStickyEvent(eventType: Class<T>): T? = eventBus.getStickyEvent(eventType)

    fun <T> removeStickyEvent(eventType: Class<T>): T? = eventBus.removeStickyEvent(eventType)

    fun getRegistered() = registered

    @Synchronized
    fun hasRegistered() = registered.isNotEmpty()

    @Synchronized
    fun queueRunnable(runnable: Runnable) {
        pendingRunnables.add(runnable)

        if (hasRegistered()) {
            flushPending()
        }
    }

    @Synchronized
    fun flushPending() {
        // The list is copied and cleared before running. A runnable that queues more work
        // re-enters this lock, so it must not modify the list being iterated.
        val pending = pendingRunnables.toList()
        pendingRunnables.clear()

        pending.forEach { it.run() }
    }

    // post an event to all registered handlers
    fun postEvent(event: Any) = eventBus.post(event)

    fun postStickyEvent(event: Any) = eventBus.postSticky(event)

    fun removeStickyObject(event: Any) = eventBus.removeStickyEvent(event)

    fun removeAllStickyEvents() = eventBus.removeAllStickyEvents()

    fun cancelEventDelivery(event: Any) = eventBus.cancelEventDelivery(event)

    @Synchronized
    fun postWhenReady(event: Any) = queueRunnable(Runnable {
        eventBus.post(event)
    })

    companion object {
        const val EMPTY = ""
    }
}
