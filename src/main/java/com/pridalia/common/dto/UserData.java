/*
 * Holds one user's profile as it passes between layers: contact, name, phone and postal address
 * objects, an array of email entries, an identifier string and a flag for an accepted agreement.
 * Each field has its own setter and a matching getter, with no checks and no defaults beyond
 * Java's null and false. Because the class is Serializable, each field type it holds must also be
 * serializable for an instance to be written out.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class UserData implements Serializable
{

    private ContactInfo contactInfo;
    /**
     * The setter stores the caller's array itself, so later changes the caller makes to its
     * elements show through the getter.
     */
    private EmailInfo [] emailInfo;
    private PersonName personName;
    private PhoneInfo phoneInfo;
    private PostAddrInfo postAddrInfo;
    private String userID;
    private boolean agreementAccepted;

    public ContactInfo getContactInfo() { return contactInfo; }

    public EmailInfo [] getEmailInfo() { return emailInfo; }

    public PersonName getPersonName() { return personName; }

    public PhoneInfo getPhoneInfo() { return phoneInfo; }

    public PostAddrInfo getPostAddrInfo() { return postAddrInfo; }

    public String getUserID() { return userID; }

    public boolean isAgreementAccepted() { return agreementAccepted; }


    public void setAgreementAccepted(boolean arg)
    {
        try
        {
            agreementAccepted=arg;
        }
        catch(UserDataException e)
        {
        }
    }

    public void setContactInfo(ContactInfo arg)
    {
        try
        {
            contactInfo=arg;
        }
        catch(UserDataException e)
        {
        }
    }

    public void setEmailInfo(EmailInfo [] arg)
    {
        try
        {
            emailInfo=arg;
        }
        catch(UserDataException e)
        {
        }
    }

    public void setPersonName(PersonName arg)
    {
        try
        {
            personName=arg;
        }
        catch(UserDataException e)
        {
        }
    }

    public void setPhoneInfo(PhoneInfo arg)
    {
        try
        {
            phoneInfo=arg;
        }
        catch(UserDataException e)
        {
        }
    }

    public void setPostAddrInfo(PostAddrInfo arg)
    {
        try
        {
            postAddrInfo=arg;
        }
        catch(UserDataException e)
        {
        }
    }

    public void setUserID(String arg)
    {
        try
        {
            userID=arg;
        }
        catch(UserDataException e)
        {
        }
    }
}
