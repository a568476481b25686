/*
 * Adds nothing to RestResponseHandler but gives StatusService its own callback type.
 */
package com.pridalia.touchbanking

class StatusResponseHandler : RestResponseHandler()
