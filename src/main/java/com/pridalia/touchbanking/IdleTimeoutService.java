package com.pridalia.touchbanking;

import android.content.Intent;
import android.os.IBinder;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

/**
 * An instance of idle timeout service.
 *
 */
public class IdleTimeoutService extends TimedForegroundService
{
	
	/**
	 * Callback for an idle timeout.
	 */
	public interface TimeoutListener
	{
		/**
		 * Called when the idle timeout expires.
		 */
		void onIdleTimeout();
	}
	
	/** Default timeout value in milliseconds. */
	public static final long DEFAULT_TIMEOUT = 60000;
	
	/**
	 * Gets the idle timeout, tripled when the user session asks for an
	 * extended timeout.
	 * 
	 * @return The idle timeout in milliseconds
	 */
	@Override public long getTimeoutMillis()
	{
		boolean hasState;
		
		try
		{
			hasState = ServiceLocator.getInstance( UserSession.class ).isExtendedIdleTimeout();
		}
		catch ( ServiceFailure nd )
		{
			return 0;
		}
		if ( hasState )
		{
			return 3 * DEFAULT_TIMEOUT;
		}
		else
		{
			return DEFAULT_TIMEOUT;
		}
		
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
		catch ( ServiceFailure e )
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
			ServiceLocator.getInstance( TimeoutListener.class ).onIdleTimeout();
		}
		catch ( ServiceFailure e )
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
		catch ( ServiceFailure e )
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
		catch ( ServiceFailure e )
		{
		}
		return 0;
	}
}
