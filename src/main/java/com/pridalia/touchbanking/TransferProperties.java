package com.pridalia.touchbanking;

import android.content.Context;
import android.content.res.Resources;

import com.pridalia.fsvframework.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Loads and serves the properties stored in the transfer_now raw resource.
 */
@SuppressWarnings("PMD")
public class TransferProperties {

	private static Properties properties;
	private static final TransferProperties instance;

	static {
		TransferProperties created = null;
		try {
			created = new TransferProperties();
		} catch (PropertiesException e) {
		}
		instance = created;
	}
	
	private TransferProperties() {
	}
	
	public static TransferProperties getInstance() {
		return instance;
	}
	
	/**
	 * Loads the properties from the raw resource.
	 * 
	 * @param context
	 */
	@SuppressWarnings("PMD.SystemPrintln")
	private final void loadProperties(Context context) {
		Resources resources;
		try {
			resources = context.getResources();
			InputStream inputStream = resources.openRawResource(R.raw.transfer_now);
			properties = new Properties();
			properties.load(inputStream);
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the property for the given key, loading the properties first
	 * when none are loaded yet.
	 * 
	 * @param key
	 * @param context
	 * @return the property value
	 */
	public String getProperty(final String key, Context context) {
		if (properties == null || properties.size() == 0) {
			loadProperties(context);
		}
		return properties.getProperty(key);
	}
	
}
