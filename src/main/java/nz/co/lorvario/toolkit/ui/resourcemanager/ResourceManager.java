/*
 * Abstract name-based lookup of strings and drawables. Each construction replaces the static
 * instance, so getInstance returns null until a subclass is built and then returns the latest one.
 */
package nz.co.lorvario.toolkit.ui.resourcemanager;

import android.content.Context;
import android.graphics.drawable.Drawable;

public abstract class ResourceManager {

    private static ResourceManager current;
    public Context context;

    public ResourceManager(Context context) { 
	current = this;
	this.context = context;
    }

    public Context getContext() { return context; }

    public static ResourceManager getInstance() { return current; }

    public abstract Drawable getDrawable2( final String R_name );

    public abstract String getString2( final String R_string );

}
