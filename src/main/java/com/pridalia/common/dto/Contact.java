/*
 * Contact record with its id, its names, a status block and four token lists for email, phone,
 * account and card, plus a photo URI. Every field is a plain property set and read one by one;
 * none is checked or derived from another. The contact reaches callers as an entry of ContactList.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class Contact implements Serializable {

    private String contactID;
    private String firstName;
    private String lastName;
    /**
     * Stored on its own; nothing here builds it from firstName and lastName or keeps it in step
     * with them.
     */
    private String name;
    private String nickName;
    /**
     * The contact's own status block, separate from any status of the reply that carries it.
     */
    private Status status;
    private EmailTokenList emailTokenList;
    private PhoneTokenList phoneTokenList;
    private AcctTokenList acctTokenList;
    private CardTokenList cardTokenList;
    private String photoURI;

    public String getContactID() {
        return contactID;
    }

    public void setContactID(String contactID) {
        this.contactID = contactID;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * nickName has a setter but no getter, so no method of this class hands it back out.
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public EmailTokenList getEmailTokenList() {
        return emailTokenList;
    }

    public void setEmailTokenList(EmailTokenList emailTokenList) {
        this.emailTokenList = emailTokenList;
    }

    public PhoneTokenList getPhoneTokenList() {
        return phoneTokenList;
    }

    public void setPhoneTokenList(PhoneTokenList phoneTokenList) {
        this.phoneTokenList = phoneTokenList;
    }

    public AcctTokenList getAcctTokenList() {
        return acctTokenList;
    }

    public void setAcctTokenList(AcctTokenList acctTokenList) {
        this.acctTokenList = acctTokenList;
    }

    public CardTokenList getCardTokenList() {
        return cardTokenList;
    }

    public void setCardTokenList(CardTokenList cardTokenList) {
        this.cardTokenList = cardTokenList;
    }

    public String getPhotoURI() {
        return photoURI;
    }

    public void setPhotoURI(String photoURI) {
        this.photoURI = photoURI;
    }
}
