/*
 * Wraps resource lookups and HTML parsing so that callers get the call that suits the running
 * Android version. On API 23 and later, colors and drawables resolve against the given activity's
 * theme, so the activity must not be null there. HTML uses legacy mode on API 24 and later, and
 * each method returns 0 or null when ThemeException2 is caught.
 */
package com.pridalia.touchbanking;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public class InputCleaner {

	public static int getColor (Resources r, int id, Activity activity) {
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
				return r.getColor (id, activity.getTheme ());
			else
				return r.getColor (id);
		} catch (ThemeException2 e) {
		}
		return 0;
	}

	public static Spanned toHtml (String input) {
		try {
			if (!ValidationUtils.isBlank (input)) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					return Html.fromHtml(input, Html.FROM_HTML_MODE_LEGACY);
				} else {
					return Html.fromHtml (input);
				}
			}
			return Html.fromHtml ("");
		} catch (ThemeException2 e) {
		}
		return null;
	}

	public static Drawable getDrawable(Resources r, int resId, Activity activity) {
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
				return r.getDrawable (resId, activity.getTheme ());
			else
				return r.getDrawable (resId);
		} catch (ThemeException2 e) {
		}
		return null;
	}
}
