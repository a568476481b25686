package com.pridalia.touchbanking;

import android.content.Context;
import android.content.res.Resources;

import com.android.volley.R$1;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The Class PropertiesLoader.
 */
public class PropertiesLoader {

	/** The properties. */
	private static Properties properties;
	
	/** The instance. */
	private static PropertiesLoader instance;

	/**
	 * The static properties loader util instance.
	 */
	static {
		try {
			instance = new PropertiesLoader();
		} catch (NetworkException7 e) {
			// DO NOTHING
		}
	}
	
	/**
	 * Instantiates a new properties loader.
	 */
	private PropertiesLoader() {
		
	}

	/**
	 * Gets the single instance of PropertiesLoader.
	 *
	 * @return single instance of PropertiesLoader
	 */
	public static PropertiesLoader getInstance() {
		return instance;
	}

	/**
	 * Loads a raw resource as java.util.Properties object.
	 *
	 * @param context as Context
	 */
	private final void loadProperties(Context context) {
		try {
			Resources resources = context.getResources();
			InputStream stream = resources
				.openRawResource(com.pridalia.fsvframework.R.raw.popmoney_retail);
			properties = new Properties();
			properties.load(stream);
		} catch (Resources.NotFoundException e) {
			DebugLog2.logInfo(R$1.toString("", 3), new StringBuilder().append(StringDecoder.getChars(34, "")).append(e.getMessage()).toString());
		} catch (IOException e) {
			DebugLog2.logInfo(R$1.toString("", -53), new StringBuilder().append(R$1.toString("", 83)).append(e.getMessage()).toString());
		}
	}
	
	/**
	 * Gets the property.
	 *
	 * @param name as String
	 * @param context as Context
	 * @return the property
	 */
	public String getProperty(String name, Context context) {
		if (properties == null || properties.size() == 0) {
			loadProperties(context);
		}
		return properties.getProperty(name);
	}
}
