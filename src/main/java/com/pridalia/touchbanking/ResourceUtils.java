/*
 * Static helpers that pick the platform call by SDK level for color lookup and HTML parsing.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public class ResourceUtils {

    /** The color of the resource, with the theme of the context where the platform supports it. */
    public static int getColor(Resources resources, int colorId, Context context) {
        // The theme-aware overload needs M; below it, or with a null context, the plain lookup is
        // used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null) {
            return resources.getColor(colorId, context.getTheme());
        }
        return resources.getColor(colorId);
    }

    public static Spanned toHtml(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Legacy mode keeps the parsing of the one-argument call used below N.
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }

    /**
     * Another name for toHtml.
     */
    public static Spanned fromHtml(String html) {
        return toHtml(html);
    }
}
