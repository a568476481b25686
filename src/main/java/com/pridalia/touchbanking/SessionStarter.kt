/*
 * Only the AccountDetails store is injected; UserSession, AuthService and AccountService are
 * looked up through ServiceLocator on each call. A SessionSetupException from any branch ends the
 * call without being rethrown.
 */
package com.pridalia.touchbanking

import com.google.inject.Inject
import nz.co.lorvario.toolkit.core.module.ServiceLocator

open class SessionStarter @Inject
constructor(private val sessionStore: AccountDetails) {

    // Without a stored label a session is started through the auth service,
    // otherwise the stored code and description are sent to the account service.
    fun ensureSession() {
        try {
            if (sessionStore.label == null) {
                // The token is read before the default-session check, so sessionToken() runs even
                // when the default session is chosen.
                val s = ServiceLocator.getInstance(UserSession::class.java).sessionToken()

                if (ServiceLocator.getInstance(UserSession::class.java).useDefaultSession()) {
                    ServiceLocator.getInstance(AuthService::class.java).startDefaultSession()
                } else {
                    ServiceLocator.getInstance(AuthService::class.java).startSession(s)
                }
            } else {
                // Copying to locals lets the null checks smart-cast the store's properties.
                val code = sessionStore.code
                if (code != null) {
                    val description = sessionStore.description
                    if (description != null) {
                        ServiceLocator.getInstance(AccountService::class.java)
                            .requestSession(code, description)
                    }
                }
            }
        } catch (e: SessionSetupException) {

        }
    }

}
