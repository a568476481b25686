/*
 * Same name-based lookup as ResourceManagerImpl, but strings are read through Resources.getString
 * and the fallback prefix comes from XorStrings.
 */
package nz.co.lorvario.toolkit.ui.resourcemanager;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.android.volley.R$1;
import com.pridalia.touchbanking.XorStrings;

public class ResourceManagerMock extends ResourceManager {

	public ResourceManagerMock( Context context ) { super( context ); }
	
	@Override
	public String getString2( final String R_string ) {
		final int value = context.getResources().getIdentifier( R_string, R$1.toString( "", -31 ), context.getPackageName() );
		// A zero id means no match; the result is then a prefix plus the requested name, never
		// null.
		if ( value != 0 )
			return context.getResources().getString( value );
		return new StringBuilder()
			.append( XorStrings.getChars( Integer.parseInt( "0" ) != 0 ? 1 : 3, "" ) )
			.append( R_string )
			.toString();
		
	}
	
	@Override
	public Drawable getDrawable2(final String R_name) {
		// The ternary always takes the getIdentifier branch, and a zero id makes getDrawable throw
		// Resources.NotFoundException.
		return context.getResources().getDrawable( Integer.parseInt( "0" ) != 0 ? 1 : context.getResources().getIdentifier( R_name, R$1.toString( "", 14 ), context.getPackageName() ) );
	}
}
