/*
 * Answers feature checks from the injected settings, which must be set before any call or the
 * lateinit property throws.
 */
package com.pridalia.touchbanking

import com.google.inject.Inject

class FeatureGate {

    @Inject
    private lateinit var settings: AppSettings2

    /**
     * True if either flag is on; the secondary flag is read only when the primary one is off.
     */
    fun isAnyEnabled(): Boolean {
        return (settings.isPrimaryFeatureEnabled()
                || settings.isSecondaryFeatureEnabled())
    }

    fun isSecondaryEnabled(): Boolean {
        return settings.isSecondaryFeatureEnabled()
    }

    fun isPrimaryEnabled(): Boolean {
        return settings.isPrimaryFeatureEnabled()
    }
}
