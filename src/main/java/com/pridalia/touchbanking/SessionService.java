package com.pridalia.touchbanking;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import nz.co.lorvario.toolkit.ui.branding.BrandingConfig;

/**
 * Implements a session timeout service. When a session timeout occurs, it
 * notifies the registered listener. Default timeout is 60 seconds.
 *
 */
public class SessionService extends TimedForegroundService
{
	
	/**
	 * Callback for a session timeout.
	 */
	public interface SessionListener
	{
		/**
		 * Called when the session expires.
		 */
		void onSessionExpired();
	}
	
	/** Default timeout value in milliseconds. */
	public static final long DEFAULT_TIMEOUT = 60000;
	
	/**
	 * Gets the session timeout from the QA preferences when overriding is
	 * allowed, otherwise the default.
	 * 
	 * @return The session timeout in milliseconds
	 */
	@Override public long getTimeoutMillis()
	{
		if ( BrandingConfig.isAllowQAPreferencesOverride() )
		{
			SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences( this );
			String sessionTimeStr =
				prefs
					.getString( StringDecoder.getChars( -13, "" ), null );
			if ( sessionTimeStr != null )
			{
				return Integer.parseInt( sessionTimeStr.trim() ) * 1000;
			}
			
		}
		return DEFAULT_TIMEOUT;
	}
	
	/**
	 * Starts the timer with the given runnable.
	 * 
	 * @param action
	 *            The runnable to start the timer with.
	 */
	@Override public void scheduleTimeout( Runnable action )
	{
		try
		{
			super.scheduleTimeout( action );
		}
		catch ( SessionFailure e )
		{
		}
	}
	
	/**
	 * Called when the timeout occurs; notifies the registered listener.
	 */
	@Override public void onTimeout()
	{
		try
		{
			ServiceLocator.getInstance( SessionListener.class )
				.onSessionExpired();
		}
		catch ( SessionFailure e )
		{
		}
	}
	
	/**
	 * Handler method for onBind.
	 *
	 * @param intent
	 *            The intent.
	 * @return The binder object.
	 */
	@Override public IBinder onBind( Intent intent )
	{
		try
		{
			return super.onBind( intent );
		}
		catch ( SessionFailure e )
		{
		}
		return null;
		
	}
	
	/**
	 * Handler method for onStartCommand.
	 *
	 * @param intent
	 *            The intent.
	 * @param flags
	 *            The flags.
	 * @param startId
	 *            Start ID is a number that uniquely identifies every request to
	 *            start this service.
	 * @return Return value.
	 */
	@Override public int onStartCommand( Intent intent, int flags, int startId )
	{
		
		try
		{
			return super.onStartCommand( intent, flags, startId );
		}
		catch ( SessionFailure e )
		{
		}
		return 0;
	}
}
