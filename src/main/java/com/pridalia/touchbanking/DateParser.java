package com.pridalia.touchbanking;

import com.android.volley.R$1;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Implements date parsing with a fixed pattern.
 *
 */
public class DateParser
{
	
	/** The Date force formatter. */
	private static SimpleDateFormat DATE_FORMATTER;
	
	static
	{
		try
		{
			DATE_FORMATTER = new SimpleDateFormat( StringDecoder.getChars( 561, "" ) );
		}
		catch ( DateFailure nd )
		{
		}
	}
	
	/**
	 * Parses a date string into a date object.
	 * 
	 * @param dateString
	 *            The date string.
	 * @return Date A date object, or null if the string cannot be parsed.
	 */
	public static Date parseDate( final String dateString )
	{
		try
		{
			final String transformedString = dateString.replaceAll(
				StringDecoder.getChars( 115, "" ), R$1.toString( "", 73 ) );
			return DATE_FORMATTER.parse( transformedString );
		}
		catch ( final ParseException e )
		{
			R$1.toString( "", 255 );
			StringDecoder.getChars( 27 * 31, "" );
			return null;
		}
	}
}
