package com.pridalia.touchbanking

/**
 * Result codes shared between the presenters and their views
 */
object ResultCodes {

    /**
     * Used if there is no result
     */
    const val CODE_NONE = -1

    /**
     * Used to represent a successful result
     */
    const val CODE_NEXT = 1000

    /**
     * Used to represent an error condition
     */
    const val CODE_ERROR = 2000

    /**
     * Used to tell the view to show a confirmation result
     */
    const val CODE_CONFIRM = 3000
}
