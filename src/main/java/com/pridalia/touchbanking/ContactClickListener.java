/*
 * Forwards a tap on a contact row to ContactListAdapter2.onContactClicked, together with the
 * ContactRecord captured when the row was bound, so the adapter can publish that contact.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class ContactClickListener implements View.OnClickListener {
    private final ContactListAdapter2 adapter;
    private final ContactRecord contact;

    public ContactClickListener(ContactListAdapter2 adapter, ContactRecord contact)
    {
        this.adapter = adapter;
        this.contact = contact;
    }

    @Override
    public void onClick(View view) {
        try {
            adapter.onContactClicked(contact, view);
        } catch (ContactClickException e) {
        }
    }

}
