package com.pridalia.touchbanking;

import com.android.volley.R$1;

/**
 * Stores information for display of a single row in the enrollment settings.
 *
 */
public class EnrollmentRecord
{
	
	/** The label that should be used for the row. */
	private String label;
	
	/**
	 * A summary description as to the user's enrolment status.
	 */
	private String title;
	
	/**
	 * The user's User ID string (may be blank or null, if no user ID has been
	 * set yet).
	 * 
	 */
	private String subtitle;
	
	/**
	 * A longer description string.
	 */
	private String description;
	
	/**
	 * A description string for the footer row.
	 */
	private String footer;
	
	/** True if the row should be enabled (not greyed out). */
	private boolean active;
	
	/**
	 * Enrollment status code.
	 */
	private String statusCode;
	
	/** Status message. */
	private String message;
	
	/**
	 * Detailed status message. Optional field.
	 */
	private String detail;
	
	/**
	 * A hint to display to the user.
	 */
	private String hint;
	
	/**
	 * Creates a record with default values.
	 */
	public EnrollmentRecord()
	{
		this( StringDecoder.getChars( 223, "" ),
			StringDecoder.getChars( 223, "" ),
			StringDecoder.getChars( 223, "" ),
			StringDecoder.getChars( 223, "" ),
			StringDecoder.getChars( 223, "" ), true,
			StringDecoder.getChars( 31, "" ), null,
			R$1.toString( "", 315 ), R$1.toString( "", 315 ) );
	}
	
	/**
	 * Main constructor
	 * 
	 * @param initialLabel
	 *            Label to use for setting item.
	 * @param initialTitle
	 *            Summary description as to the user's enrollment status.
	 * @param initialSubtitle
	 *            User ID.
	 * @param initialDescription
	 *            Description string.
	 * @param initialFooter
	 *            Footer string.
	 * @param initialActive
	 *            If true, the row should be enabled (not greyed out).
	 * @param initialStatusCode
	 *            Enrollment status code.
	 * @param initialMessage
	 *            Status message.
	 * @param initialDetail
	 *            Optional detailed status message.
	 * @param initialHint
	 *            Hint to display to the user.
	 */
	public EnrollmentRecord(
		String initialLabel, String initialTitle, String initialSubtitle,
		String initialDescription, String initialFooter, boolean initialActive,
		String initialStatusCode, String initialMessage,
		String initialDetail, String initialHint )
	{
		label = initialLabel;
		title = initialTitle;
		subtitle = initialSubtitle;
		description = initialDescription;
		footer = initialFooter;
		active = initialActive;
		statusCode = initialStatusCode;
		message = initialMessage;
		detail = initialDetail;
		hint = initialHint;
	}
	
	/**
	 * Retrieves the label for this setting.
	 *
	 * @return String with the label to display.
	 */
	public String getLabel()
	{
		return label;
	}
	
	/**
	 * Storage for the member field.
	 * 
	 * @param input
	 *            The input string.
	 */
	public final void setStatusCode( String input )
	{
		try
		{
			statusCode = input;
		}
		catch ( StatusFailure ef )
		{
		}
	}
	
	/**
	 * Returns a textual title representative of the current enrollment status.
	 * 
	 * @return Title text.
	 */
	public final String getTitle()
	{
		return title;
	}
	
	/**
	 * Setter for the member field.
	 * 
	 * @param input
	 *            The input string.
	 */
	public final void setMessage( String input )
	{
		try
		{
			message = input;
		}
		catch ( StatusFailure ef )
		{
		}
	}
	
	/**
	 * Returns the subtitle of the current enrollment status.
	 * 
	 * @return Subtitle.
	 */
	public final String getSubtitle()
	{
		return subtitle;
	}
	
	/**
	 * Storage for the member field.
	 * 
	 * @param input
	 *            The input string.
	 */
	public final void setDetail( String input )
	{
		try
		{
			detail = input;
		}
		catch ( StatusFailure ef )
		{
		}
	}
	
	/**
	 * Returns a longer description of the current enrollment status.
	 * 
	 * @return Description text.
	 */
	public String getDescription()
	{
		return description;
	}
	
	/**
	 * Storage for the member field.
	 * 
	 * @param input
	 *            The input string.
	 */
	public void setHint( String input )
	{
		try
		{
			hint = input;
		}
		catch ( StatusFailure ef )
		{
		}
	}
	
	/**
	 * Returns the footer text for this setting.
	 *
	 * @return String with the footer to display.
	 */
	public String getFooter()
	{
		return footer;
	}
	
	/**
	 * Retrieves the active state for this setting. If false, the option should
	 * be disabled in the list view.
	 *
	 * @return active True if the settings item should be enabled.
	 */
	public boolean isActive()
	{
		return active;
	}
	
	/**
	 * Retrieves the status code value as set by the source.
	 *
	 * @return String with the status code.
	 */
	public final String getStatusCode()
	{
		return statusCode;
	}
	
	/**
	 * Retrieves the message value as set by the source.
	 *
	 * @return String with the status message.
	 */
	public final String getMessage()
	{
		return message;
	}
	
	/**
	 * Retrieves the detail value as set by the source.
	 *
	 * @return String with the status detail. May be null.
	 */
	public final String getDetail()
	{
		return detail;
	}
	
	/**
	 * Retrieves the hint value as set by the source.
	 *
	 * @return String with the hint detail. May be null.
	 */
	public String getHint()
	{
		return hint;
	}
}
