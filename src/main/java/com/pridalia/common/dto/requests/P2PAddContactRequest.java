/*
 * Serializable request body that carries a contact's first and last name, a name and a nickname,
 * two payment mode codes and an array of social tokens. Every field starts null and is filled only
 * through its setter.
 */
package com.pridalia.common.dto.requests;

import java.io.Serializable;

public class P2PAddContactRequest implements Serializable {

    private String firstName;
    private String lastName;
    private String name;
    private String nickname;
    private String paymentModeCode;
    private String popmoneyPaymentModeCode;
    /**
     * The setter stores the caller's array reference and the getter returns that same reference,
     * so later changes to the array show up in the request. The field is null until it is set.
     */
    private SocialTokens[] socialTokens;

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

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPaymentModeCode() {
        return paymentModeCode;
    }

    public void setPaymentModeCode(String paymentModeCode) {
        this.paymentModeCode = paymentModeCode;
    }

    public String getPopmoneyPaymentModeCode() {
        return popmoneyPaymentModeCode;
    }

    public void setPopmoneyPaymentModeCode(String popmoneyPaymentModeCode) {
        this.popmoneyPaymentModeCode = popmoneyPaymentModeCode;
    }

    public SocialTokens[] getSocialTokens() {
        return socialTokens;
    }

    public void setSocialTokens(SocialTokens[] socialTokens) {
        this.socialTokens = socialTokens;
    }
}
