package com.pridalia.touchbanking;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.pridalia.common.dto.Error;
import com.pridalia.common.dto.Modelerror;
import com.pridalia.fsvframework.R;

/**
 * Maps helper methods for Volley.
 *
 */
public class VolleyErrorMapper {

    /**
     * Maps error code and message from VolleyError.
     *
     * @param context reference to application context
     * @param volleyError object of volley error
     * @param error reference to existing Error
     * @return {@link com.pridalia.common.dto.Error} instance
     */
    public static Error mapNetworkError(Context context, VolleyError volleyError, Error error) {
        if (volleyError.networkResponse != null) {
            try {
                ErrorResponse2 response = parseResponse(volleyError.networkResponse);
                return enrichError(response.getError(), context);
            } catch (Exception ex) {
                // the message is built but never logged
                XorStrings.getChars(163, "");
                new StringBuilder().append(XorStrings.getChars(82, "")).append(ex.getMessage()).toString();
                return error;
            }
        }
        return error;
    }

    /**
     * Maps a volley error to an application defined error.
     * @param volleyError reference of volley error which holds the network response.
     * @param context reference to application context.
     * @return application defined error object.
     *
     */
    public static Error mapVolleyError(VolleyError volleyError, Context context) {
        try {
            Error error = new Error();
            error.setCode(context.getString(R.string.generic_error_code));
            error.setMessage(context.getString(R.string.generic_error_message));

            if ((volleyError instanceof TimeoutError)) {
                return error;
            } else if (isServerOrAuthError(volleyError)) {
                error = mapNetworkError(context, volleyError, error);
            } else if (isNetworkError(volleyError)) {
                error.setMessage(context.getString(R.string.NoNetworkConnection));
            }
            return error;
        } catch (MappingException3 ex) {
            return null;
        }
    }

    /**
     * Resolves the error against the generic error code.
     *
     * @param error reference to error
     * @param context context reference to application context
     * @return {@link Error} instance.
     */
    public static Error enrichError(Error error, Context context) {
        try {
            return ErrorResolver.resolveError(context, error, context.getString(R.string.generic_error_code));
        } catch (MappingException3 ex) {
            return null;
        }
    }

    /**
     * Maps reference of NetworkResponse into internally defined ErrorResponse2
     * @param networkResponse reference to network response
     * @return application defined ErrorResponse2
     */
    public static ErrorResponse2 parseResponse(NetworkResponse networkResponse) {
        try {
            String temp = new String(networkResponse.data);
            return JsonHelper2.fromJson6(temp, ErrorResponse2.class);
        } catch (MappingException3 ex) {
            return null;
        }
    }

    /**
     * Extracts the error message from the model error names of the error.
     *
     * @param error reference to error
     * @return error message, empty if no model error is available
     */
    public static String extractErrorMessage(Error error) {
        try {
            StringBuilder errorMessage = new StringBuilder("");
            Modelerror modelError = error.getModelerror();
            if (modelError != null) {
                for (String msg : modelError.getName()) {
                    errorMessage.append(msg);
                }
            }
            return errorMessage.toString();
        } catch (MappingException3 ex) {
            return null;
        }
    }

    private static boolean isServerOrAuthError(Object paramObject) {
        boolean result = false;

        try {
            result = (((paramObject instanceof ServerError)) || ((paramObject instanceof AuthFailureError)));
        } catch (MappingException3 ex) {
            // absorb
        }

        return result;
    }

    private static boolean isNetworkError(Object paramObject) {
        return (((paramObject instanceof NetworkError)) || ((paramObject instanceof NoConnectionError)) || (paramObject == null));
    }
}
