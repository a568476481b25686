/*
 * Maps a prompt key found by a regular expression to an Android resource id. The key comes from
 * the matcher's first capture group, a fixed prefix is put before it, and the name is looked up
 * among this app package's resources of one type, using the context stored by the constructor.
 */
package com.pridalia.touchbanking;

import android.content.Context;

import com.android.volley.R$1;

import java.util.regex.Matcher;

import nz.co.lorvario.toolkit.core.MobilitiBaseResources;

/**
 * Resolves prompt keys to resource identifiers.
 */
public class ResourceIdResolver implements MobilitiBaseResources.PromptSubstitution
{
	/**
	 * Constructor for class.
	 *
	 * @param context
	 *            Context object.
	 */
	public ResourceIdResolver( Context context )
	{
		this.context = context;
	}
	/** The context instance. */
	private Context context;
	
	/** {@inheritDoc} */
	@Override
	public String getReplacementPromptKey( final Matcher matcher )
	{
		try
		{
			// Only the first capture group is used; it is null if that group took no part in the
			// match.
			return matcher.group( 1 );
		}
		catch ( StorageException10 e )
		{
		}
		return null;
	}
	
	/** {@inheritDoc} */
	@Override
	public int getResourceIdForKey( final String key )
	{
		final StringBuilder sourceId = new StringBuilder();
		
		sourceId
			.append( R$1.toString( "", 104 + -55 ) )
			.append( key );
		
		// getIdentifier returns 0 when the package has no resource of that name and type, so an
		// unknown key yields 0 rather than an exception.
		return context.getResources()
			.getIdentifier( sourceId.toString(),
				StringDecoder.getChars( 3, "ppwoio" ),
				context.getPackageName() );
	}
}
