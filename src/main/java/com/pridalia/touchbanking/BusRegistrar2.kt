package com.pridalia.touchbanking

open class BusRegistrar2 : ThreadedResponseHandler() {

    /**
     * Track `object` for registration. If `postEvent` is `true`,
     * post the current number of tracked objects before returning.
     *
     *
     * This method handles multiple calls to register the same object safely:
     * the object is registered on the bus only the first time it is tracked.
     *
     * @param object
     * the object to register
     * @param postEvent
     * `true` if the current number of tracked objects should be posted,
     * `false` otherwise
     */
    fun addTracked(`object`: Any, postEvent: Boolean) {
        if (getRegistered().add(`object`)) {
            eventBus.register(`object`)
        }

        if (postEvent) {
            postCurrentTrackedCount()
        }
    }

    private fun postCurrentTrackedCount() = postEvent(getRegistered().size)
}
