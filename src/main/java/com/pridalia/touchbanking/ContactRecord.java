package com.pridalia.touchbanking;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ContactRecord implements Serializable, Comparable {

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("contactId")
    private String contactId;

    @SerializedName("endpoints")
    private ArrayList<Endpoint2> endpoints;


    public void setEndpoints(ArrayList<Endpoint2> endpoints) {
        try {
            this.endpoints = endpoints;
        } catch (ContactException e) {
        	
        }
    }


    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        try {
            this.contactId = contactId;
        } catch (ContactException e) {
        	
        }
    }

    public String getDisplayName() {
        ArrayList<String> names = new ArrayList<String>();
        String fn = getFirstName();
        String ln = getLastName();
        if (fn != null) {
            names.add(fn);
        }
        if (ln != null) {
            names.add(ln);
        }
        String name = TextUtils.join(" ", names);
        return (name.isEmpty() ? name :
                (Character.toUpperCase(Integer.parseInt("0") != 0 ? '\u0001' : name.charAt(0)) + name.substring(1)));
    }

    public ArrayList<Endpoint2> getEndpoints() {
        return endpoints;
    }

    @Override
    public int compareTo(Object another) {
        try {
            return compareByDisplayName((ContactRecord) another);
        } catch (ContactException e) {
        	
        }
		return 0;
    }

    public int compareByDisplayName(ContactRecord rec) {
        try {
        	return this.getDisplayName().compareTo(rec.getDisplayName());	
		} catch (ContactException e) {
			
		}
		return 0;
        
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        try {
            this.firstName = firstName;
        } catch (ContactException e) {
        	
        }
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        try {
            this.lastName = lastName;
        } catch (ContactException e) {
        	
        }
    }
}
