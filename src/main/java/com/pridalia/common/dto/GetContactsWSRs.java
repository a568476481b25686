/*
 * Reply holding a ContactList, which GetAccountServiceResponse bundles with the user accounts
 * reply.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class GetContactsWSRs implements Serializable {

    private ContactList contactList;

    public ContactList getContactList() {
        return contactList;
    }

    public void setContactList(ContactList contactList) {
        this.contactList = contactList;
    }
}
