/*
 * Holds the request code that ties the location resolution dialog to its result.
 */
package com.pridalia.touchbanking

object RequestCodes {
    const val RESOLUTION_REQUEST = 101

}
