/*
 * Turns a failed REST call into a user-facing error item or message by walking a JSON lookup table
 * read from a raw resource that the subclass names. The table is nested by client id, HTTP status,
 * API code and sub-code, and findValue descends it one path segment at a time. At each level it
 * also tries one fixed second key and can skip a level. Prompt keys found there are resolved
 * through the shared ErrorPromptLoader, and notifyResult shows the outcome in a dialog and logs a
 * failure event.
 */
package com.pridalia.touchbanking;

import android.content.Context;

import com.android.volley.R$1;
import com.pridalia.restclient.RestClientResponseEvent;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.inject.Inject;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLException;

import nz.co.lorvario.toolkit.core.Helper;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public abstract class ApiResponse2<T> extends RestClientResponseEvent<T> {

    private static String className;

    /**
     * Context and prompt loader come from the service locator when each instance is built, so both
     * must be registered before a subclass is constructed.
     */
    private Context context = ServiceLocator.getInstance(Context.class);
    private ErrorPromptLoader service = ServiceLocator.getInstance(ErrorPromptLoader.class);
    private Gson gson = new Gson();

    static {
        try {
            className = ApiResponse2.class.getSimpleName();
        } catch (ErrorResolveException ex) {
        }
    }

    @Inject
    public ApiResponse2(){}


    /**
     * Handles one path segment: on the last segment it returns a primitive as String or Boolean,
     * and otherwise it descends into the child with the first segment removed.
     */
    private <V> V findValueInObject(String key, List<String> parts, JsonObject jsonObject, Class<V> clzz) {
        JsonElement json = jsonObject.get(key);

        if (json != null) {
            // On the last segment a primitive of any other requested type falls through to
            // findValue with an empty path, which returns null.
            if (parts.size() == 1) {
                if (!json.isJsonPrimitive() || json.isJsonObject())
                    return null;

                if (clzz == String.class) {
                    return clzz.cast(json.getAsString());
                } else if (clzz == Boolean.class) {
                    return clzz.cast(json.getAsBoolean());
                }
            }

            return findValue(parts.subList(1, parts.size()), json, clzz);
        }

        return null;
    }

    // tries the current key, then an alternate key, then the rest of the path
    private <V> V findValue(List<String> parts, JsonElement jsonElement, Class<V> clzz) {
        if (jsonElement == null || !jsonElement.isJsonObject()) {
            return null;
        }

        if (parts.isEmpty()) {
            return null;
        }

        String key = parts.get(0);
        // For a path [client, "500", "12", "3", entry], the root is searched for client; if that
        // fails, the second key stands in for client; if that also fails, client is dropped and
        // "500" is looked up at the root.
        Object value = findValueInObject(key, parts, jsonElement.getAsJsonObject(), clzz);

        if (value == null) {
            // The rest of the path is still taken from the original parts, so this key matches in
            // place of the current segment rather than adding a level.
            value = findValueInObject(StringDecoder.getChars(-19, ""), parts, jsonElement.getAsJsonObject(), clzz);

            if (value == null) {
                value = findValue(parts.subList(1, parts.size()), jsonElement, clzz);
            }
        }

        return clzz.cast(value);
    }

    /**
     * Label and description fall back to the default item separately, while visibility falls back
     * to false.
     */
    private ItemInfo parseResponseBody()  {
        ItemInfo itemInfo = fallbackResult();
        ItemInfo result = new ItemInfo();
        String label = null;
        String description = null;
        Boolean ghostView = null;

        try {
            ApiError apiError = parseErrorBody();
            // Without a parseable error body, both code segments become fixed keys, so the lookup
            // can still match those entries.
            String errorCode = (apiError != null) ? Integer.toString(apiError.getCode()) : StringDecoder.getChars(4, "");
            String errorMessage = (apiError != null) ? Integer.toString(apiError.getSubCode()) : R$1.toString("", 1073);
            String httpResponseCode = Integer.toString(getRawHttpResponse().code());

            Gson gson = this.gson;
            String json = Helper.readFileFromRaw(context, getRawResourceId());
            JsonElement obj = gson.fromJson(json, JsonElement.class);

            //lookup path: client id, HTTP code, error codes and the entry key
            List<String> keyParts = Arrays.asList(
                    getClientId(),
                    httpResponseCode,
                    errorCode,
                    errorMessage,
                    R$1.toString("", 5));

            //look up the prompt key and load the label
            String errorPromptKey = findValue(keyParts, obj, String.class);
            // The three lookups share the path and differ only in their last segment, which
            // selects the label, the description or the visibility flag.
            label = service.getPrompt(errorPromptKey);

            keyParts = Arrays.asList(getClientId(), httpResponseCode, errorCode, errorMessage, StringDecoder.getChars(4, ""));
            errorPromptKey = findValue(keyParts, obj, String.class);
            description = service.getPrompt(errorPromptKey);

            keyParts = Arrays.asList(getClientId(), httpResponseCode, errorCode, errorMessage, R$1.toString("", -103));
            ghostView = findValue(keyParts, obj, Boolean.class);

        } catch (com.google.gson.JsonSyntaxException e) {
            // malformed JSON: keep whatever was resolved and fall back for the rest
        }

        // If the JSON is malformed, values resolved before the exception are kept and only the
        // missing ones come from the default.
        result.setLabel(label != null ? label : itemInfo.getLabel());
        result.setDescription(description != null ? description : itemInfo.getDescription());
        result.setVisible(ghostView != null ? ghostView.booleanValue() : false);

        return result;
    }

    private ItemInfo buildExceptionResult() {
        String exceptionKey = null;

        // Exception types are checked in order, and any other type gets the fallback key below.
        if (getException() instanceof ConnectException) {
            exceptionKey = R$1.toString("", 22);
        } else if (getException() instanceof UnknownHostException) {
            exceptionKey = StringDecoder.getChars(1239, "");
        } else if (getException() instanceof SocketTimeoutException) {
            exceptionKey = StringDecoder.getChars(6, "");
        } else if (getException() instanceof SSLException) {
            exceptionKey = R$1.toString("", 3);
        }

        exceptionKey = exceptionKey != null ? exceptionKey : StringDecoder.getChars(1305, "");

        return service.lookup(
                R$1.toString("", 516 / 82),
                null,
                exceptionKey);
    }

    /**
     * Returns null rather than throwing when no default can be resolved.
     */
    private ItemInfo fallbackResult() {
        //fall back non-breaking errors
        try {
            return service.loadDefault();
        } catch (ErrorResolveException ex) {
            return null;
        }
    }

    public abstract int getRawResourceId();

    /**
     * The path uses the raw response's status followed by the two given codes, and it returns null
     * when the table is not valid JSON.
     */
    public String buildMessage(int httpStatusCode, int apiResponseCode) {
        try {
            String httpCode = Integer.toString(httpStatusCode);
            String apiCode = Integer.toString(apiResponseCode);
            String httpResponseCode = Integer.toString(getRawHttpResponse().code());

            Gson gson = this.gson;
            String json = Helper.readFileFromRaw(context, getRawResourceId());
            JsonElement obj = gson.fromJson(json, JsonElement.class);

            //lookup path: client id, HTTP code, the given codes and the entry key
            List<String> keyParts = Arrays.asList(
                    getClientId(),
                    httpResponseCode,
                    httpCode,
                    apiCode,
                    StringDecoder.getChars(131, ""));

            //get the message for code
            String messageKey = findValue(keyParts, obj, String.class);
            String message = service.getPrompt(messageKey);
            return message;
        } catch (com.google.gson.JsonSyntaxException e) {
            // malformed JSON: no message
        }
        return null;
    }

    public abstract String getClientId();

    /**
     * Checks run in order: a transport exception first, then an error body, then the default item;
     * a resolve failure gives null.
     */
    public ItemInfo buildResult() {
        try {
            if (getException() != null) {
                return buildExceptionResult();
            } else if (getErrorResponseBody() != null) {
                return parseResponseBody();
            }
            return fallbackResult();
        } catch (ErrorResolveException ce) {
            // no result could be resolved
        }
        return null;
    }

    /**
     * Returns null when the body cannot be parsed as an ApiError.
     */
    public ApiError parseErrorBody() {
        try {
            ApiError apierror = gson.fromJson(getErrorResponseBody(), ApiError.class);
            return apierror;
        } catch (com.google.gson.JsonSyntaxException ce) {
            // body is not a valid error object
        }
        return null;
    }

    public boolean isUnauthorized() {
        // The null check on the raw response keeps a call that got no HTTP response from failing
        // here.
        return getRawHttpResponse() != null && getRawHttpResponse().code() == 401;
    }

    /**
     * A network error shows the generic dialog without consulting the lookup table; any other
     * failure shows the resolved item and logs the API code, or a fixed value when there is no
     * error body.
     */
    public void notifyResult() {
        DialogService dialogService = ServiceLocator.getInstance(DialogService.class);

        if (isNetworkError()) {
            //always show the error dialog for network errors

            dialogService.showErrorDialog(context);

            //log this event when the dialog is shown
            MintLogger.INSTANCE.logFailureEvent(R$1.toString("", 644 / 116),
                    R$1.toString("", 75 - 36),
                    StringDecoder.getChars(856 / 187, ""));
        } else {
            // Reached with an exception only when its type is not one of the four network types,
            // so buildExceptionResult then uses its fallback key.
            ItemInfo itemInfo = buildResult();
            dialogService.showItemDialog(context, itemInfo);

            String apiResponseCode = (parseErrorBody() != null) ? Integer.toString(parseErrorBody().getCode()) : StringDecoder.getChars(2805, "");

            MintLogger.INSTANCE.logFailureEvent(R$1.toString("", 1375 / 214),
                    StringDecoder.getChars(106 - 38, ""),
                    apiResponseCode);
        }
    }

    /**
     * Uses the same four exception types that buildExceptionResult maps to specific keys.
     */
    public boolean isNetworkError() {
        Exception exception = getException();
        return exception != null &&
                (exception instanceof ConnectException ||
                        exception instanceof UnknownHostException ||
                        exception instanceof SocketTimeoutException ||
                        exception instanceof SSLException);
    }

    public ItemInfo getError() {
        return buildResult();
    }

    @Override
    public LabeledText getError(String s) {
        return null;
    }
}
