/*
 * Converts the inherited error response body into an ErrorResponse with Gson and fills its
 * messages list, one per error code when several codes arrive, otherwise a single description from
 * buildResult.
 */
package com.pridalia.touchbanking

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

open class ErrorResponseParser<T> : ApiResponse2<T>() {
    private val tag = ErrorResponseParser::class.java.simpleName

    override fun getRawResourceId(): Int {
        return 0
    }

    override fun getClientId(): String {
        return ""
    }

    fun parseErrorResponse(): ErrorResponse? {
        var errorResponse: ErrorResponse? = null
        try {
            errorResponse = Gson().fromJson(errorResponseBody, ErrorResponse::class.java)

            errorResponse?.let {
                val errorMessages = ArrayList<String>()
                val errors = it.errorCodesList
                val errorsQty = errors?.size ?: 0
                // A null list or a single code falls to the else branch; codes [3503, 3504] take
                // this loop instead.
                if (errorsQty > 1) {
                    for (errorCode in errors!!) {
                        val message = buildMessage(errorCode, 0)
                        // Codes whose buildMessage result is null are dropped, so messages may be
                        // shorter than the codes.
                        message?.let { errorMessages.add(message) }
                    }
                } else {
                    val additionalErrorAlert = buildResult()
                    errorMessages.add(additionalErrorAlert.description)
                }
                it.messages = errorMessages
                return it
            }
        } catch (ex: JsonSyntaxException) {
            // Malformed error body: nothing was parsed, so null is returned.
        }

        return errorResponse
    }
}
