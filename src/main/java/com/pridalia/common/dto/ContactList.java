/*
 * Wraps the array of contacts, for example in CreateContactsWSRs; null until set.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class ContactList implements Serializable {

    private Contact[] contact;

    public Contact[] getContact() {
        return contact;
    }

    public void setContact(Contact[] contact) {
        this.contact = contact;
    }
}
