/*
 * Answers whether the injected user session is enabled in active or passive mode, and whether it
 * holds the required capability. It also posts an empty event on the bus.
 */
package com.pridalia.touchbanking

import com.google.inject.Inject

class SettingsChecker {
    @Inject
    private lateinit var settings: UserSession

    @Inject
    private lateinit var eventBus: EventBusManager

    /**
     * Both mode checks return false while the session is disabled, whatever its mode.
     */
    fun isActive() =
            settings.isEnabled() && (UserSession.Mode.ACTIVE == (settings.getMode()))

    fun isPassive() =
            settings.isEnabled() && (UserSession.Mode.PASSIVE == (settings.getMode()))

    fun hasCapability() =
            settings.hasCapability(UserSession.Capability.REQUIRED)

    fun sendEvent() {
        eventBus.postEvent(EmptyHolder())
    }
}
