/*
 * Forwards list item clicks unchanged to the accounts landing fragment's onAccountItemClick, so
 * the fragment does not have to implement the listener itself.
 */
package com.pridalia.touchbanking;

import android.view.View;
import android.widget.AdapterView;

public final class ItemClickForwarder implements AdapterView.OnItemClickListener
{
    private final AccountsLandingFragment handler;

    public ItemClickForwarder(AccountsLandingFragment handler)
    {
        this.handler = handler;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // A ViewHolderException from the handler is caught and ignored.
        try
        {
            handler.onAccountItemClick(parent, view, position, id);
        }
        catch(ViewHolderException e)
        {
        }
    }
}
