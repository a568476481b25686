package com.pridalia.touchbanking;

import android.content.Context;
import android.provider.Settings;

import com.android.volley.R$1;

import nz.co.lorvario.toolkit.core.MobilitiDataAdapter;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import nz.co.lorvario.toolkit.ui.branding.BrandingConfig;

/**
 * Stores various settings to generate the correct layout and info.
 *
 */
public class BrandingSettings
{
	/** Flag indicating that a custom-branded version of the app is running. */
	private static boolean brandedApp;
	
	/** Public flag; not read by this class. */
	public static boolean enabled;
	
	static
	{
		try
		{
			brandedApp = true;
		}
		catch ( BrandingException nd )
		{
		}
	}
	
	/**
	 * Loads custom-branded app boolean flag. With QA preference overriding
	 * allowed it is read from the data adapter settings, otherwise from the
	 * isCustomBrandedApp resource.
	 * 
	 * @param context
	 *            The application context.
	 */
	public static void loadBrandedFlag( Context context )
	{
		if ( BrandingConfig.isAllowQAPreferencesOverride() )
		{
			BrandingSettings.brandedApp =
				ServiceLocator.getInstance( MobilitiDataAdapter.class )
					.getBooleanSetting( R$1.toString( "", 329 ) );
		}
		else
		{
			BrandingSettings.brandedApp =
				context.getResources()
					.getBoolean( nz.co.lorvario.service.R.bool.isCustomBrandedApp );
		}
	}
	
	/**
	 * Static setter for the branded flag.
	 * 
	 * @param isBranded
	 *            True if executing in branded mode.
	 */
	public static void setBrandedApp( final boolean isBranded )
	{
		BrandingSettings.brandedApp = isBranded;
	}
	
	/**
	 * Static getter for the branded flag.
	 * 
	 * @return The branded flag value.
	 */
	public static boolean isBrandedApp()
	{
		return brandedApp;
	}
	
	/**
	 * Retrieves the bank identifier string.
	 * 
	 * @return String containing the bank ID.
	 */
	public static String getBankIdentifier()
	{
		try
		{
			return ServiceLocator.getInstance( StringSource.class )
				.getString( nz.co.lorvario.service.R.string.bankInternalIdentifier );
		}
		catch ( BrandingException nd )
		{
			return null;
		}
	}
	
	
	/**
	 * Gets the device's Android id, sent with the start-up report.
	 */
	public static String getDeviceIdentifier()
	{
		Context context = ServiceLocator.getInstance( Context.class );
		return Settings.Secure.getString( context.getContentResolver(), Settings.Secure.ANDROID_ID );
	}
	
	/**
	 * Gets the current User Id from the user session.
	 * 
	 * @return Returns a string containing the User Id.
	 */
	public static String getCurrentUserId()
	{
		try
		{
			return ServiceLocator
				.getInstance( UserSession.class )
				.getUserId();
		}
		catch ( BrandingException nd )
		{
			return null;
		}
	}
}
