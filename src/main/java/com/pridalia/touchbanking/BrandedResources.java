/*
 * Resolves strings from an injected StringSource first and falls back to the platform resources
 * when that returns null. If the lookup throws StringLookupException, the result is null.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.content.res.Resources;

import com.google.inject.Inject;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import nz.co.lorvario.toolkit.ui.branding.BrandingResources;

public class BrandedResources extends BrandingResources
{

    @Inject
    private StringSource stringSource;

    public BrandedResources(Resources resources, Context context)
    {
        super(resources, context);
        // Field injection runs here, after super returns, so stringSource is only set once
        // construction is finished.
        ServiceLocator.getKernel().injectMembers(this);
    }

    @Override
    public String getString(int i)
        throws android.content.res.Resources.NotFoundException
    {
        try
        {
            String s = stringSource.getString(i);
            if (s != null)
            {
                return s;
            } else
            {
                return super.getString(i);
            }
        }
        catch (StringLookupException stringlookupexception)
        {
            return null;
        }
    }
}
