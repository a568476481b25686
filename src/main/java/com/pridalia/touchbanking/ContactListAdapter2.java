/*
 * Shows a list of ContactRecord items in a RecyclerView and turns row taps into emissions on a
 * PublishSubject. RecyclerView calls onCreateViewHolder, which inflates a row and caches its
 * subviews in ContactViewHolder, and then onBindViewHolder, which fills the row through
 * bindContact. bindContact sets the name, the initials and a theme-coloured initials badge, and
 * shows a letter header when a row starts a new first letter. It also attaches a
 * ContactClickListener that calls back into onContactClicked. Headers are worked out only against
 * the previous entry, so they group correctly only when the list is ordered by first letter.
 */
package com.pridalia.touchbanking;

import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridalia.popmoney.R;

import java.util.List;

import rx.subjects.PublishSubject;

public class ContactListAdapter2 extends RecyclerView.Adapter<ContactListAdapter2.ContactViewHolder> {
    private List<ContactRecord> contacts;
    private PublishSubject<ContactRecord> contactClicks;

    /**
     * Keeps references to the given list and subject; onContactClicked emits on this subject, and
     * getItemCount and bindContact read this list.
     */
    public ContactListAdapter2(List<ContactRecord> contacts, PublishSubject<ContactRecord> clickStream)
    {
        this.contacts = contacts;
        contactClicks = clickStream;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return inflateViewHolder(parent, viewType);
        } catch (ContactAdapterException e) {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        try {
            bindContact(holder, position);
        } catch (ContactAdapterException e) {
        }
    }

    @Override
    public int getItemCount() {
        try {
            return contacts.size();
        } catch (ContactAdapterException e) {
            return 0;
        }
    }

    /**
     * Runs on every bind, recycled holders included, so each view state it touches is set on every
     * path.
     */
    public void bindContact(ContactViewHolder holder, int position) {
        // bind the contact details
        ContactRecord contact = contacts.get(position);
        String displayName = contact.getDisplayName();
        ContactViewHolder.getFullName(holder).setText(displayName);
        // The badge text comes from InitialsUtil applied to the same display name that is shown in
        // full.
        ContactViewHolder.getInitials(holder).setText(InitialsUtil.getInitials(displayName));

        // apply color to background
        GradientDrawable background = (GradientDrawable) ContactViewHolder.getInitials(holder).getBackground();
        // Expects the initials view's background to be a GradientDrawable, and recolours it with
        // the theme's colorPrimary, resolved from that view's context.
        background.setColor(ViewStyler.resolveThemeColor(R.attr.colorPrimary, ContactViewHolder.getInitials(holder).getContext()));

        // apply header
        if (position == 0 ||
                (Character.toUpperCase(displayName.charAt(0)) !=
                        Character.toUpperCase(contacts.get(position - 1).getDisplayName().charAt(0)))) {
            // A header appears on the first row and wherever the first letter, compared
            // case-insensitively, differs from the previous row's. For example, Adam, alice, Bob
            // gives headers at rows 0 and 2 only. Each display name must be non-empty for
            // charAt(0). The divider shows above every header except the one at row 0.
            if (position > 0) {
                ContactViewHolder.getDivider(holder).setVisibility(View.VISIBLE);
            } else {
                ContactViewHolder.getDivider(holder).setVisibility(View.GONE);
            }
            ContactViewHolder.getContainer(holder).setVisibility(View.VISIBLE);
            // The letter is lowercased, but setAllCaps draws it in upper case, so a row for
            // "alice" shows the header "A".
            ContactViewHolder.getPrimaryTitle(holder).setText(displayName.substring(0, 1).toLowerCase());
            ContactViewHolder.getPrimaryTitle(holder).setAllCaps(true);
        }
        else {
            // Divider and header are hidden explicitly, so a recycled row never keeps a header
            // from its earlier position.
            ContactViewHolder.getDivider(holder).setVisibility(View.GONE);
            ContactViewHolder.getContainer(holder).setVisibility(View.GONE);
        }

        // bind click listener
        ContactClickListener clickListener = new ContactClickListener(this, contact);
        // A fresh listener on each bind captures the current contact, so a recycled row reports
        // the contact it now shows.
        ContactViewHolder.getContactItem(holder).setOnClickListener(clickListener);
    }

    /**
     * Pushes the tapped contact to every subscriber of the click subject.
     */
    public final void onContactClicked(ContactRecord contact, View listItem) {
        try {
            // publish each click event to the contact click stream
            contactClicks.onNext(contact);
        } catch (ContactAdapterException e) {
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the row to the parent itself.
     */
    public ContactViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // inflate the contact detail view
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View contactView = inflater.inflate(R.layout.listitem_popmoney_contact, parent, false);

        // create holder
        return new ContactViewHolder(contactView);
    }

    /**
     * Looks up each row subview once, at creation, so that binding does not repeat the
     * findViewById calls.
     */
    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        private View divider;
        private TextView initials;
        private TextView fullName;
        private TextView primaryTitle;
        private View container;
        private View contactItem;

        public ContactViewHolder(View contactView) {
            super(contactView);

            // locate the contact views
            divider = contactView.findViewById(R.id.ListItemDivider);
            initials = (TextView) contactView.findViewById(R.id.Initials);
            fullName = (TextView) contactView.findViewById(R.id.FullName);
            primaryTitle = (TextView) contactView.findViewById(R.id.ListItemPrimaryTitle);
            container = contactView.findViewById(R.id.ListItemContainer);

            // get the contact item
            contactItem = contactView.findViewById(R.id.PopmoneyContactListItem);

        }

        /**
         * These static accessors give the outer adapter access to the holder's private view
         * fields.
         */
        public static TextView getFullName(ContactViewHolder _trampoline) {
            return _trampoline.fullName;
        }

        public static TextView getInitials(ContactViewHolder _trampoline) {
            return _trampoline.initials;
        }

        public static View getDivider(ContactViewHolder _trampoline) {
            return _trampoline.divider;
        }

        public static View getContainer(ContactViewHolder _trampoline) {
            return _trampoline.container;
        }

        public static TextView getPrimaryTitle(ContactViewHolder _trampoline) {
            return _trampoline.primaryTitle;
        }

        public static View getContactItem(ContactViewHolder _trampoline) {
            return _trampoline.contactItem;
        }

    }
}
