package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

/**
 * Represents a link item with a relation and an href.
 */
public class Link
{
	/**
	 * Relation is the relationship between the link and the one requesting the
	 * link.
	 */
	@SerializedName ( "rel" )
	private String	relation;
	
	/**
	 * HTTP link containing any query params required.
	 */
	@SerializedName ( "href" )
	private String	href;
	
	/**
	 * Creates an instance of Link with the given relation and href values.
	 */
	public Link(
		final String InitialRelation, final String InitialHref )
	{
		super();
		relation = InitialRelation;
		href = InitialHref;
	}
	
	public String getRelation()
	{
		return relation;
	}
	
	public void setRelation( String relationIn )
	{
		try
		{
			relation = relationIn;
		}
		catch ( LinkFailure nd )
		{
		}
	}
	
	public String getHref()
	{
		return href;
	}
	
	public void setHref( String hrefIn )
	{
		try
		{
			href = hrefIn;
		}
		catch ( LinkFailure nd )
		{
		}
	}
	
	@Override public String toString()
	{
		final StringBuilder sb = new StringBuilder();
		sb.append( StringDecoder.getChars ( 117, "" ) ); //$NON-NLS-1$
		sb.append( href );
		sb.append( StringDecoder.getChars ( 57 * 3, "" ) ); //$NON-NLS-1$
		sb.append( relation );
		sb.append( "\n" ); //$NON-NLS-1$
		sb.append( '}' );
		return sb.toString();
	}
}
