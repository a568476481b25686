/*
 * Serializable record of one service call's outcome: body, URL, status code, headers, error text
 * and state flags. ServiceCall.execute returns it, and callers such as MobileRegistrationTask read
 * isSuccessful and getBody. The constructor starts a response as unsuccessful, not ready, and not
 * retrying, passive or token-required, with status -1. The finished, cancelled and fromCache flags
 * start false by Java default. Each setter assigns its field inside a try block that catches
 * InputValidationException and ignores it. toString builds a labelled summary of a subset of the
 * fields.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("serial")public class ServiceResponse implements Serializable
{
	private String body;
	private String url;
	private boolean ready;
	private boolean finished;
	private boolean successful;
	private boolean cancelled;
	private boolean fromCache;
	private int statusCode;
	/**
	 * setHeaders stores the caller's map reference and getHeaders returns that same map, so
	 * changes to it on either side are shared.
	 */
	private HashMap<String, String> headers;
	private boolean retrying;
	private Class<?> responseClass;
	private Class<?> requestClass;
	private String error;
	private String errorMessage;
	private boolean passive;
	private boolean tokenRequired;
	/**
	 * Fixed so that serialized instances stay readable; changing it makes previously serialized
	 * instances fail to deserialize.
	 */
	private static final long serialVersionUID =  -6977435562653463669L;
	
	public ServiceResponse()
	{
		this.successful = false;
		this.ready = false;
		// Stays -1 until setStatusCode is called.
		this.statusCode = -1;
		this.retrying = false;
		this.passive = false;
		this.tokenRequired = false;
	}
	
	
	public Class<?> getRequestClass()
	{
		return this.requestClass;
	}
	
	public void setRequestClass( Class<?> requestClass )
	{
		try
		{
			this.requestClass = requestClass;
		}
		catch ( InputValidationException ex )
		{
			
		}
	}
	
	public void setStatusCode( int statusCode )
	{
		try
		{
			this.statusCode = statusCode;
		}
		catch ( InputValidationException ex )
		{
			
		}
	}
	
	public void setErrorMessage( String errorMessage )
	{
		try
		{
			this.errorMessage = errorMessage;
		}
		catch ( InputValidationException ex )
		{
			
		}
	}
	
	public void setHeaders( HashMap<String, String> headers )
	{
		try
		{
			this.headers = headers;
		}
		catch ( InputValidationException ex )
		{
			
		}
	}
	
	public void setTokenRequired( boolean tokenRequired )
	{
		try
		{
			this.tokenRequired = tokenRequired;
		}
		catch ( InputValidationException ex )
		{
			
		}
	}
	
	public void setResponseClass( Class<?> responseClass )
	{
		try
		{
			this.responseClass = responseClass;
		}
		catch ( InputValidationException ex )
		{
			
		}
	}
	
	public void setBody( String body )
	{
		try
		{
			this.body = body;
		}
		catch ( InputValidationException ex )
		{
			
		}
	}
	
	public void setSuccessful( boolean successful )
	{
		try
		{
			this.successful = successful;
		}
		catch ( InputValidationException ex )
		{
			
		}
	}
	
	public boolean isTokenRequired()
	{
		return this.tokenRequired;
	}
	
	public String getErrorMessage()
	{
		return this.errorMessage;
	}
	
	public void setUrl( String url )
	{
		try
		{
			this.url = url;
		}
		catch ( InputValidationException ex )
		{
			
		}
	}
	
	public void setCancelled( boolean cancelled )
	{
		try
		{
			this.cancelled = cancelled;
		}
		catch ( InputValidationException ex )
		{
			
		}
	}
	
	/**
	 * False unless setSuccessful(true) was called, so a freshly built response reads as a failure.
	 */
	public boolean isSuccessful()
	{
		return this.successful;
	}
	
	public void setError( String error )
	{
		try
		{
			this.error = error;
		}
		catch ( InputValidationException ex )
		{
			
		}	
	}
	
	public void setRetrying( boolean retrying )
	{
		try
		{
			this.retrying = retrying;
		}
		catch ( InputValidationException ex )
		{
			
		}
	}
	
	public String getBody()
	{
		return body;
	}
	
	public void setReady( boolean ready )
	{
		try
		{
			this.ready = ready;
		}
		catch ( InputValidationException ex )
		{
			
		}
	}
	
	public Class<?> getResponseClass()
	{
		return responseClass;
	}
	
	public void setPassive( boolean passive )
	{
		try
		{
			this.passive = passive;
		}
		catch ( InputValidationException ex )
		{
			
		}
	}
	
	public boolean isCancelled()
	{
		return cancelled;
	}
	
	public void setFromCache( boolean fromCache )
	{
		try
		{
			this.fromCache = fromCache;
		}
		catch ( InputValidationException ex )
		{
			
		}
	}
	
	public boolean isRetrying()
	{
		return this.retrying;
	}
	
	public void setFinished( boolean finished )
	{
		try
		{
			this.finished = finished;
		}
		catch ( InputValidationException ex )
		{
			
		}
	}
	
	public boolean isReady()
	{
		return this.ready;
	}
	
	public int getStatusCode()
	{
		return this.statusCode;
	}
	
	public HashMap<String, String> getHeaders()
	{
		return this.headers;
	}
	
	public boolean isPassive()
	{
		return this.passive;
	}
	
	public String getUrl()
	{
		return this.url;
	}
	
	public boolean isFromCache()
	{
		return this.fromCache;
	}
	
	public String getError()
	{
		return this.error;
	}
	
	public boolean isFinished()
	{
		return this.finished;
	}
	
	/**
	 * Includes successful, body, responseClass, cancelled, ready, statusCode and retrying, with
	 * the full body text. It leaves out url, headers, error, errorMessage, finished, fromCache,
	 * passive, tokenRequired and requestClass.
	 */
	@Override
	public String toString()
	{
		StringBuilder sb =  new StringBuilder();
		
		sb.append( XorStrings.getChars( 182, "" ) );
		sb.append( successful );
		sb.append( R$1.toString( "", 1357 / 240 ) );
		sb.append( body );
		sb.append( XorStrings.getChars( 98, "" ) );
		sb.append( responseClass );
		sb.append( XorStrings.getChars( 18, "" ) );
		sb.append( cancelled );
		sb.append( XorStrings.getChars( 5, "" ) );
		sb.append( ready );
		sb.append( XorStrings.getChars( 35, "" ) );
		sb.append( statusCode );
		sb.append( XorStrings.getChars( 957, "" ) );
		sb.append( retrying );
		sb.append( "" );
		
		return sb.toString();
	}
}
