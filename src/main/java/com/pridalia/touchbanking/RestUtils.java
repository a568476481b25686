package com.pridalia.touchbanking;

import com.android.volley.R$1;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Utility code to encapsulate operations
 */
public class RestUtils 
{
    public static String logTag;

    static {
        try {
            logTag = RestUtils.class.getSimpleName();
        } catch (LoggingException ignored) {}
    }
	
	/**
	 * Needs an accessible no-argument constructor; otherwise the declared checked exceptions are
	 * thrown to the caller.
	 */
	public static <T> T instantiate(Class<T> clazz) throws IllegalAccessException, InstantiationException { 
		return clazz.newInstance();
	}
	
	/**
	 * A null requestUrl is formatted as an empty string instead of failing.
	 */
	public static void logException(Throwable t, String requestUrl) {
		// the messages and the stack trace are built but not written anywhere
		String.format(StringDecoder.getChars(3, ".)(+'M[XD^-+|"), requestUrl==null?"":requestUrl);
		StringWriter sw = new StringWriter();
		t.printStackTrace(new PrintWriter(sw));
		sw.toString();
		R$1.toString("4761=[QD!GQVJT", -103);
	}
}
