package com.pridalia.touchbanking;

import android.content.Context;

import java.util.regex.Pattern;

/**
 * Texts of the bill pay screens: messages given as text or as the name of a string resource,
 * message input checks, and the user's bill pay {@link AccountStatus}.
 */
public final class MessageFormatter2 {

    /** The message an {@link AccountStatus} shows. */
    public enum MessageType {
        MESSAGE_NONE, MESSAGE_SUSPENDED
    }

    /**
     * The kind of an {@link AccountStatus}: a status the service can be used in (ACTIVE, PENDING,
     * ENROLLED), or how the message of a status that blocks it is laid out.
     */
    public enum AccountStatusKind {
        ACTIVE, PENDING, ENROLLED, COMBINED, WITH_TITLE, WITH_DETAIL
    }

    // Markup and control characters are not accepted in a message
    private static final Pattern INVALID_CHARACTERS = Pattern.compile("[<>{}\\[\\]\\\\|^~`\\p{Cntrl}&&[^\\n\\r\\t]]");

    private MessageFormatter2() {
    }

    /**
     * @param message A text, or the name of a string resource
     * @return The resource's text when the message names one, otherwise the message; none gives an empty text
     */
    public static String format(Context context, String message) {
        if (message == null) {
            return "";
        }
        int id = context == null ? 0 : context.getResources().getIdentifier(message, "string", context.getPackageName());
        return id == 0 ? message : context.getString(id);
    }

    public static String formatMessage(Context context, String message) {
        return format(context, message);
    }

    /** True when the text holds no markup or control characters. */
    public static boolean isValidCharacters(String text) {
        return text != null && !INVALID_CHARACTERS.matcher(text).find();
    }

    /** The text of a string resource named by a status; none gives an empty text. */
    public static String getText(Context context, String name) {
        return name == null ? "" : format(context, name);
    }

    /** The status for the server's status code, or null when it is not one the app knows. */
    public static AccountStatus toAccountStatus(String code) {
        if (code == null) {
            return null;
        }
        String trimmed = code.trim();
        for (AccountStatus status : AccountStatus.values()) {
            if (status.name().equalsIgnoreCase(trimmed) || status.getKind().name().equalsIgnoreCase(trimmed)) {
                return status;
            }
        }
        return null;
    }

    /** The status for the server's status code, {@link AccountStatus#DEFAULT} when it is unknown. */
    public static AccountStatus fromStatus(String code) {
        AccountStatus status = toAccountStatus(code);
        return status == null ? AccountStatus.DEFAULT : status;
    }
}
