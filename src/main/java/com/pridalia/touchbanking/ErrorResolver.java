package com.pridalia.touchbanking;

import android.content.Context;
import android.text.TextUtils;

import com.pridalia.common.dto.Error;
import com.pridalia.fsvframework.R;

/**
 * Stand-in: completes a server error for display; an error without a code becomes the generic
 * error, and an error without a message gets the generic message.
 */
public class ErrorResolver {

    public static Error resolveError(Context context, Error error, String genericCode) {
        if (error == null || TextUtils.isEmpty(error.getCode())) {
            return new Error(genericCode, context.getString(R.string.generic_error_message));
        }
        if (TextUtils.isEmpty(error.getMessage())) {
            error.setMessage(context.getString(R.string.generic_error_message));
        }
        return error;
    }

    public static Error resolve(ErrorResponse2 response, Context context, String genericCode) {
        return resolveError(context, response == null ? null : response.getError(), genericCode);
    }
}
