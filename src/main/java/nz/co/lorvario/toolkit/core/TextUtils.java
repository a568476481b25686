package nz.co.lorvario.toolkit.core;

/**
 * Text helpers usable off the Android host.
 */
public final class TextUtils {

    private TextUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
