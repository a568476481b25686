/*
 * Mutable bean that holds a person's first and last name as separate strings, with plain getters
 * and setters and no trimming or null checks.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class PersonName implements Serializable {

    private String firstName;
    private String lastName;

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
}
