/*
 * Holds a server challenge that Gson maps by the keys in each @SerializedName, and that can also
 * travel as a Java Serializable. The client reads the code, id, state, text and link, and sets an
 * answer through the setters. The object then goes back as the body of
 * ChallengeService.submitChallenge. Equality and hashing use only code, challengeId,
 * challengeState and challengeText. So two challenges that differ only in answer, link or message
 * count as the same challenge.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AuthChallenge implements Serializable {

    /**
     * Has no setter here, so it is filled only when Gson populates the field by reflection.
     */
    @SerializedName("code")
    private Integer code = null;

    @SerializedName("challengeId")
    private String challengeId = null;

    @SerializedName("challengeState")
    private String challengeState = null;

    @SerializedName("challengeText")
    private String challengeText = null;

    @SerializedName("challengeLink")
    private String challengeLink = null;

    /**
     * Also has no setter; toString prints it, but equals and hashCode ignore it.
     */
    @SerializedName("message")
    private String message = null;

    /**
     * Written under the answer key, so a value set through setAnswer goes out in the submitted
     * body; equals and hashCode ignore it.
     */
    @SerializedName("answer")
    private String answer = null;

    public Integer getCode(){
        return this.code;
    }

    public void setChallengeId(String challengeId) {
        try {
            this.challengeId = challengeId;
        } catch( ChallengeFieldException2 e) {

        }
    }
    public String getChallengeId() {
        return this.challengeId;
    }

    public void setChallengeState(String challengeState) {
        try {
            this.challengeState = challengeState;
        } catch( ChallengeFieldException2 e) {

        }
    }
    public String getChallengeState() {
        return this.challengeState;
    }

    public void setChallengeText(String challengeText) {
        try {
            this.challengeText = challengeText;
        } catch( ChallengeFieldException2 e) {

        }
    }

    public String getChallengeText() {
        return this.challengeText;
    }

    public void setAnswer(String answer) {
        try {
            this.answer = answer;
        } catch( ChallengeFieldException2 e) {

        }
    }

    public String getAnswer() {
        return this.answer;
    }

    public void setChallengeLink(String challengeLink) {
        try {
            this.challengeLink = challengeLink;
        } catch( ChallengeFieldException2 e) {

        }
    }

    public String getChallengeLink() {
        return this.challengeLink;
    }

    /**
     * Checks identity, then null, then the exact class, then four fields. Each field comparison is
     * null-aware: two nulls match, and null against a value does not.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        if (getClass() != obj.getClass()) {
            return false;
        }

        AuthChallenge other = (AuthChallenge) obj;

        if (challengeId == null ? other.challengeId != null : !challengeId.equals(other.challengeId)) {
            return false;
        }

        if (code == null ? other.code != null : !code.equals(other.code)) {
            return false;
        }

        if (challengeState == null ? other.challengeState != null : !challengeState.equals(other.challengeState)) {
            return false;
        }

        if (challengeText == null ? other.challengeText != null : !challengeText.equals(other.challengeText)) {
            return false;
        }

        return true;
    }

    /**
     * Uses the same four fields as equals, so equal objects always hash alike. With all four null
     * the result is 17 times 31 to the fourth power, which is 17 * 923521 = 15699857.
     */
    @Override
    public int hashCode() {
        int result = 17;

        result = 31 * result + (code == null ? 0 : code.hashCode());

        result = 31 * result + (challengeId == null ? 0 : challengeId.hashCode());

        result = 31 * result + (challengeState == null ? 0 : challengeState.hashCode());

        result = 31 * result + (challengeText == null ? 0 : challengeText.hashCode());

        return result;
    }

    /**
     * Appends six fields, each after a label string. Link is left out, while message and answer
     * are printed even though equals ignores them.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(R$1.toString("", 6));
        sb.append(code);
        sb.append(XorStrings.getChars(5, ""));
        sb.append(challengeId);
        sb.append(R$1.toString("", -78));
        sb.append(challengeState);
        sb.append(XorStrings.getChars(5, ""));
        sb.append(challengeText);
        sb.append(R$1.toString("", 68));
        sb.append(message);
        sb.append(R$1.toString("", 5));
        sb.append(answer);
        sb.append(XorStrings.getChars(5, ""));
        return sb.toString();
    }
}
