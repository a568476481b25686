/*
 * Holds a contact's id, a token value and names, along with its details, its email and phone token
 * lists, and one token each of email, phone, account and card. Unlike Contact, it keeps its lists
 * as java.util.List instead of wrapper arrays. All members are plain getters and setters; nothing
 * checks that the single tokens belong to the lists.
 */
package com.pridalia.common.dto;

import com.pridalia.touchbanking.ContactDetails;

import java.io.Serializable;
import java.util.List;

public class ContactToken implements Serializable {

    private String contactId;
    /**
     * A separate string; nothing here ties it to any of the single tokens.
     */
    private String tokenValue;
    /**
     * ContactDetails comes from the touchbanking package, outside this DTO package.
     */
    private ContactDetails contactDetails;
    /**
     * Stored as given by the setter without a copy, so changes to the caller's list show through.
     */
    private List<EmailToken> emailTokenList;
    private List<PhoneToken> phoneTokenList;
    private String firstName;
    private String lastName;
    /**
     * At most one token of each kind is held, and setting one does not clear the others.
     */
    private EmailToken emailToken;
    private PhoneToken phoneToken;
    private AcctToken acctToken;
    private CardToken cardToken;

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getTokenValue() {
        return tokenValue;
    }

    public void setTokenValue(String tokenValue) {
        this.tokenValue = tokenValue;
    }

    public ContactDetails getContactDetails() {
        return contactDetails;
    }

    public void setContactDetails(ContactDetails contactDetails) {
        this.contactDetails = contactDetails;
    }

    public List<EmailToken> getEmailTokenList() {
        return emailTokenList;
    }

    public void setEmailTokenList(List<EmailToken> emailTokenList) {
        this.emailTokenList = emailTokenList;
    }

    public List<PhoneToken> getPhoneTokenList() {
        return phoneTokenList;
    }

    public void setPhoneTokenList(List<PhoneToken> phoneTokenList) {
        this.phoneTokenList = phoneTokenList;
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

    public EmailToken getEmailToken() {
        return emailToken;
    }

    public void setEmailToken(EmailToken emailToken) {
        this.emailToken = emailToken;
    }

    public PhoneToken getPhoneToken() {
        return phoneToken;
    }

    public void setPhoneToken(PhoneToken phoneToken) {
        this.phoneToken = phoneToken;
    }

    public AcctToken getAcctToken() {
        return acctToken;
    }

    public void setAcctToken(AcctToken acctToken) {
        this.acctToken = acctToken;
    }

    public CardToken getCardToken() {
        return cardToken;
    }

    public void setCardToken(CardToken cardToken) {
        this.cardToken = cardToken;
    }
}
