/*
 * Holds a status block and a contact list, each a plain property that is null until set.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class CreateContactsWSRs implements Serializable {

    private Status status;
    private ContactList contactList;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public ContactList getContactList() {
        return contactList;
    }

    public void setContactList(ContactList contactList) {
        this.contactList = contactList;
    }
}
