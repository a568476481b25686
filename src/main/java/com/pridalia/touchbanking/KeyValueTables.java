/*
 * Builds three static string-to-string maps, keyValues, flagValues and settingValues, once when
 * the class loads. Every key and value comes from an XorStrings.getChars or R$1.toString call.
 * splitParts uses the same calls for its defaults and separator and never reads the maps.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

import java.util.HashMap;

public class KeyValueTables
{
	public static HashMap<String,String> keyValues;
	public static HashMap<String,String> flagValues;
	public static HashMap<String,String> settingValues;
	static{
		// The maps are created before any put, so a LookupException3 thrown part way leaves them
		// non-null but holding only the entries added before the throw.
		try {
			keyValues = new HashMap<String,String>();
			flagValues = new HashMap<String,String>();
			settingValues = new HashMap<String,String>();
			keyValues.put(R$1.toString( "", 15), R$1.toString( "", 55));
			keyValues.put(R$1.toString( "", -1), XorStrings.getChars(81, ""));
			keyValues.put(XorStrings.getChars( 87 , ""),  XorStrings.getChars( 333, ""));
			keyValues.put(XorStrings.getChars(4, ""), R$1.toString( "", 629));
			keyValues.put(R$1.toString( "", 125), XorStrings.getChars(115, ""));
			keyValues.put(R$1.toString( "", 40), XorStrings.getChars(6, ""));
			keyValues.put(R$1.toString( "", 67), XorStrings.getChars(897, ""));
			keyValues.put(XorStrings.getChars(74, ""), XorStrings.getChars(74, ""));
			keyValues.put(XorStrings.getChars(243, ""), R$1.toString( "", 7));

			flagValues.put(R$1.toString( "", 23), XorStrings.getChars(14, ""));
			flagValues.put(XorStrings.getChars(2915, ""), XorStrings.getChars(2915, ""));
			flagValues.put(XorStrings.getChars(-110, ""), R$1.toString( "", 92));
			flagValues.put(XorStrings.getChars(931, ""), XorStrings.getChars(931, ""));

			settingValues.put(XorStrings.getChars(5, ""), XorStrings.getChars(4, ""));
			settingValues.put(XorStrings.getChars(4, ""), XorStrings.getChars(-55, ""));
			// This key is built by the same call as the first settingValues key, so if that call
			// returns equal strings, this put replaces the earlier value.
			settingValues.put(XorStrings.getChars(5, ""), R$1.toString( "", -58));
			settingValues.put(XorStrings.getChars(92, ""), R$1.toString( "", 153));
		}catch ( LookupException3 e ) {
        }
	
	}
	
	/**
	 * Returns a two-element array of defaults unless data is non-null and passes the contains
	 * check. In that case the array from split replaces the defaults, so the caller can receive
	 * any length, not always two.
	 */
	public static String[] splitParts(String data){
		String [] splits= new String[2];
		
		splits[0] = R$1.toString( "", 975);
		splits[1] = R$1.toString( "", 6);
		if (data != null && data.contains( "" )){
			splits = data.split( R$1.toString( "", 5) );
		}
		return splits;
		
	}
}
