/*
 * Holds a list of service items and looks one up by load type and display area. The lookup returns
 * the first item whose load type equals the one requested and whose display areas contain the
 * requested area, or null when no item matches.
 */
package com.pridalia.touchbanking;

import com.pridalia.sso.models.DisplayAreas;
import com.pridalia.sso.models.LoadTypes;

import java.util.ArrayList;
import java.util.List;

public class AreaRegistry
{
    private List<ServiceItem> items = new ArrayList<>();

    /**
     * Scans in list order, so when several items match, the earliest one wins; a RegistryException
     * during the scan also ends in null.
     */
    public ServiceItem findItem(LoadTypes loadType, DisplayAreas displayArea)
    {
        try
        {
            for (ServiceItem item : items)
            {
                if ( item.getLoadType().equals( loadType ) )
                {
                    if ( item.getDisplayAreas().contains( displayArea ) )
                    {
                        return item;
                    }
                }
            }
        }
        catch ( RegistryException registryException )
        {
        }

        return null;
    }

    public List<ServiceItem> getItems()
    {
        return items;
    }

    /**
     * A null argument is ignored and the current list is kept; otherwise the given list is stored
     * by reference.
     */
    public void setItems(List<ServiceItem> items)
    {
        if (items != null)
            this.items = items;

    }
}
