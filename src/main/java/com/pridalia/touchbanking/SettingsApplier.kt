/*
 * Looks up UserSession and sets its mock-API flag, silently ignoring a failed lookup.
 */
package com.pridalia.touchbanking

import nz.co.lorvario.toolkit.core.module.ServiceLocator

fun apply(mockApi: Boolean){
    try {
        val userSession = ServiceLocator.getInstance<UserSession>(UserSession::class.java)
        userSession.setMockApi(mockApi)
    }
    catch (e: ServiceLookupException2){

    }
}
