/*
 * Reads font names from a properties raw resource and turns them into Typefaces. Each load method
 * asks the single FontLoader for a property, prefixes the value and passes it to TypeFaces.get,
 * falling back to a platform default when the value is blank. The properties are read on first use
 * and kept in a static field shared by all callers.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.TypeFaces;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class FontLoader {

	private static Properties properties;
	private static final FontLoader INSTANCE;
	
	static {
		FontLoader instance = null;
		try {
			instance = new FontLoader();
		} catch (FontLoadException e) { }
		INSTANCE = instance;
	}

	private FontLoader() {
		
	}

	private final void loadProperties(Context context, int resourceName) {

        Resources r;
        InputStream inputStream;
        try {
            r = context.getResources();
        	inputStream = r.openRawResource(resourceName);
            properties = new Properties();
            properties.load(inputStream);
        } catch (Resources.NotFoundException nfe) {
        	Logger2.logInfo(R$1.toString("", 13), R$1.toString("", 2915) + nfe.getMessage());
        } catch (IOException ioe) {
        	Logger2.logInfo(R$1.toString("", 385), R$1.toString("", 144) + ioe.getMessage());
        }
    }
	
	/**
	 * Returns true if the given string is null or contains only whitespace.
	 */
	public static boolean isBlank(String s) {
		
		try {
		// Whitespace-only text such as "  " trims to empty and counts as blank.
		if (s == null || s.trim().equals("")) {
			return true;
		} 
		}
		catch(FontLoadException e){
			return false;
		}
		return false;
	}
	
	public static Typeface loadRegularTypeface(Context context) {
		
		String ext = getInstance().getProperty(R$1.toString("", 13), context, com.pridalia.fsvframework.R.raw.fsvfonts);
		// A missing or blank property gives Typeface.DEFAULT.
		if (!isBlank(ext)) {
			ext = XorStrings.getChars(3, "") + ext;
			return TypeFaces.get(context, ext);
		}	
		return Typeface.DEFAULT;
	}
	
	public static Typeface loadDefaultTypeface(Context context) {
		
		String ext = getInstance().getProperty(XorStrings.getChars(4, ""), context, com.pridalia.fsvframework.R.raw.fsvfonts);
		if (!isBlank(ext)) {
			ext = R$1.toString("", 19) + ext;
			return TypeFaces.get(context, ext);
		}	
		return Typeface.DEFAULT;
	}
	
	public static Typeface loadBoldTypeface(Context context) {
		
		String ext = getInstance().getProperty(R$1.toString("", 1), context, com.pridalia.fsvframework.R.raw.fsvfonts);
		if (!isBlank(ext)) {
			ext = R$1.toString("", 74) + ext;
			return TypeFaces.get(context, ext);
		}	
		// Bold falls back to the bold default, not the regular one.
		return Typeface.DEFAULT_BOLD;
	}
	
	public static FontLoader getInstance() {
		return INSTANCE;
	}
	
	public String getProperty(String name, Context context, int resourceName) {
		try {
        	// Only the first resource id that fills the cache is read; later calls with another id
        	// still get the cached values.
        	if (properties == null || properties.size() == 0) {
        		loadProperties(context, resourceName);
        	}
            return properties.getProperty(name);
		}
		catch(FontLoadException e){
			return null;
		}
	}
}
