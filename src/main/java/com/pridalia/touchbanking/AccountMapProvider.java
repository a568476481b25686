/*
 * Queries the device's contacts provider for people whose display name contains the search text
 * and turns each row into a Contact keyed by its contact id. The map keeps the order in which the
 * provider returns rows, and a query that returns no cursor yields an empty map rather than null.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.pridalia.common.dto.Contact;

import java.util.LinkedHashMap;
import java.util.Map;

/** Looks up the device's contacts whose name contains the search text, for the add-payee search results (keyed by contact id). */
public final class AccountMapProvider {

    private AccountMapProvider() {
    }

    public static Map<String, Contact> loadAccounts(Context context, String searchString) {
        Map<String, Contact> contacts = new LinkedHashMap<String, Contact>();
        String[] columns = {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME,
                ContactsContract.Contacts.PHOTO_URI};
        // The search text is wrapped in % signs and passed as a selection argument, so a search
        // for "ann" matches any name containing those letters.
        Cursor cursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, columns,
                ContactsContract.Contacts.DISPLAY_NAME + " LIKE ?", new String[]{"%" + searchString + "%"}, null);
        if (cursor == null) {
            return contacts;
        }
        try {
            while (cursor.moveToNext()) {
                Contact contact = new Contact();
                String name = cursor.getString(1) == null ? "" : cursor.getString(1).trim();
                // The name is split at its last space: "Mary Ann Lee" gives first name "Mary Ann"
                // and last name "Lee", while a single word becomes the first name with an empty
                // last name.
                int space = name.lastIndexOf(' ');
                contact.setContactID(cursor.getString(0));
                contact.setName(name);
                contact.setFirstName(space > 0 ? name.substring(0, space) : name);
                contact.setLastName(space > 0 ? name.substring(space + 1) : "");
                contact.setPhotoURI(cursor.getString(2));
                contacts.put(contact.getContactID(), contact);
            }
        } finally {
            cursor.close();
        }
        return contacts;
    }
}
