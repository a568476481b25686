/*
 * Models a challenge reply from JSON: a numeric status code under the key "code", a message, the
 * challenge's id, state and text, and a link, each mapped by Gson through @SerializedName. Every
 * field starts null, so any key missing from the JSON reads back as null through its getter.
 * equals and hashCode cover all six fields in the same order. toString writes all six, each after
 * helper-supplied text and followed by a newline, into one StringBuilder.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;
import com.google.gson.annotations.SerializedName;

@lombok.RequiredArgsConstructor
public class ChallengeResponse {

    /**
     * The Java name statusCode differs from the wire name "code", so keep the annotation when
     * renaming; Integer rather than int lets an absent code stay null instead of 0.
     */
    @SerializedName("code")
    private Integer statusCode = null;

    @SerializedName("message")
    private String message = null;

    @SerializedName("challengeId")
    private String challengeId = null;

    @SerializedName("challengeState")
    private String challengeState = null;

    @SerializedName("challengeText")
    private String challengeText = null;

    @SerializedName("link")
    private String link = null;


    /**
     * Get statusCode
     *
     * @return statusCode
     **/
    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        try {
            this.statusCode = statusCode;
        } catch (ChallengeFieldException fieldX) {

        }
    }

    public void setMessage(String message) {
        try {
            this.message = message;
        } catch (ChallengeFieldException fieldX) {

        }
    }


    /**
     * Get message
     *
     * @return message
     **/
    public String getMessage() {
        return message;
    }

    public void setChallengeId(String challengeId) {
        try {
            this.challengeId = challengeId;
        } catch (ChallengeFieldException fieldX) {

        }
    }

    /**
     * Get challengeId
     *
     * @return challengeId
     **/
    public String getChallengeId() {
        return challengeId;
    }

    public void setChallengeState(String challengeState) {
        try {
            this.challengeState = challengeState;
        } catch (ChallengeFieldException fieldX) {

        }
    }

    /**
     * Get challengeState
     *
     * @return challengeState
     **/
    public String getChallengeState() {
        return challengeState;
    }

    public void setChallengeText(String challengeText) {
        try {
            this.challengeText = challengeText;
        } catch (ChallengeFieldException fieldX) {

        }
    }

    /**
     * Get challengeText
     *
     * @return challengeText
     **/
    public String getChallengeText() {
        return challengeText;
    }

    public void setLink(String link) {
        try {
            this.link = link;
        } catch (ChallengeFieldException fieldX) {

        }
    }

    /**
     * Get link
     *
     * @return link
     **/
    public String getLink() {
        return link;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ChallengeResponse challengeResponse = (ChallengeResponse) o;
        // Each field is compared null-safely: both null is equal, one null is not, and otherwise
        // Integer.equals or String.equals decides, so statusCode compares by value, not by
        // reference.
        return (this.statusCode == null ? challengeResponse.statusCode == null : this.statusCode.equals(challengeResponse.statusCode)) &&
                (this.message == null ? challengeResponse.message == null : this.message.equals(challengeResponse.message)) &&
                (this.challengeId == null ? challengeResponse.challengeId == null : this.challengeId.equals(challengeResponse.challengeId)) &&
                (this.challengeState == null ? challengeResponse.challengeState == null : this.challengeState.equals(challengeResponse.challengeState)) &&
                (this.challengeText == null ? challengeResponse.challengeText == null : this.challengeText.equals(challengeResponse.challengeText)) &&
                (this.link == null ? challengeResponse.link == null : this.link.equals(challengeResponse.link));
    }

    @Override
    public int hashCode() {
        try {
            // Uses the same 17 and 31 scheme as ApplicationInfo2 over six fields; with all fields
            // null the result is 17*31^6 = 15087562577, which int arithmetic wraps to -2092306607.
            // The wrap does no harm, because only agreement with equals matters.
            int result = 17;
            result = 31 * result + (statusCode == null ? 0 : statusCode.hashCode());
            result = 31 * result + (message == null ? 0 : message.hashCode());
            result = 31 * result + (challengeId == null ? 0 : challengeId.hashCode());
            result = 31 * result + (challengeState == null ? 0 : challengeState.hashCode());
            result = 31 * result + (challengeText == null ? 0 : challengeText.hashCode());
            result = 31 * result + (link == null ? 0 : link.hashCode());
            return result;
        } catch (ChallengeFieldException e) {
            return 0;
        }
    }

    @Override
    public String toString() {
        // Appends each field followed by a line break
        StringBuilder sb = new StringBuilder();
        // initialFlag is 0 and flag is only ever "0", so the flag checks take their else branches,
        // and the state checks see 7, 15, 10, 9, 7, 2, 9, 6, 3 and 4 in turn; all are nonzero, so
        // each one takes its append branch.
        int initialFlag = Integer.parseInt("0");
        StringBuilder linkBuilder = null;
        String flag;
        StringBuilder result;
        int state;
        if (initialFlag != 0) {
            flag = "0";
            result = null;
            state = 14;
        } else {
            // The opening text comes from R$1.toString("", -58), and the next state check adds
            // R$1.toString("", 76) before statusCode; from here on result and sb are the same
            // builder.
            sb.append(R$1.toString("", -58));
            result = sb;
            flag = "0";
            state = 7;
        }
        int tailState = 0;
        if (state != 0) {
            result.append(R$1.toString("", 76));
            flag = "0";
            sb = result;
            state = 0;
        } else {
            state += 12;
        }
        if (Integer.parseInt(flag) != 0) {
            state += 15;
        } else {
            // statusCode goes through append(Object) and String.valueOf, so null prints as "null"
            // and a value such as 401 prints as "401".
            sb.append(statusCode);
            state += 15;
            flag = "0";
        }
        int midState;
        if (state != 0) {
            sb.append("\n");
            flag = "0";
            midState = 0;
        } else {
            midState = state + 4;
        }
        StringBuilder messageBuilder;
        if (Integer.parseInt(flag) != 0) {
            midState += 15;
            messageBuilder = null;
        } else {
            // message is preceded by the StringDecoder.getChars(1305, "") text; messageBuilder
            // aliases result, so the output order is simply the order of these appends.
            result.append(StringDecoder.getChars(1305, ""));
            midState += 10;
            flag = "0";
            messageBuilder = result;
        }
        if (midState != 0) {
            messageBuilder.append(message);
            flag = "0";
            midState = 0;
        } else {
            midState += 12;
        }
        if (Integer.parseInt(flag) != 0) {
            midState += 11;
        } else {
            messageBuilder.append("\n");
            midState += 9;
            flag = "0";
        }
        StringBuilder challengeIdBuilder;
        if (midState != 0) {
            result.append(StringDecoder.getChars(9, ""));
            flag = "0";
            challengeIdBuilder = result;
            midState = 0;
        } else {
            midState += 13;
            challengeIdBuilder = null;
        }
        int lateState;
        if (Integer.parseInt(flag) != 0) {
            lateState = midState + 14;
        } else {
            // challengeId and each later field follow the same pattern: helper text, the field
            // value, then "\n", with lateState carrying a nonzero value from each step into the
            // next check.
            challengeIdBuilder.append(challengeId);
            lateState = midState + 7;
            flag = "0";
        }
        if (lateState != 0) {
            challengeIdBuilder.append("\n");
            flag = "0";
            lateState = 0;
        } else {
            lateState += 15;
        }
        StringBuilder challengeStateBuilder;
        if (Integer.parseInt(flag) != 0) {
            lateState += 10;
            challengeStateBuilder = null;
        } else {
            result.append(StringDecoder.getChars(1365, ""));
            lateState += 2;
            flag = "0";
            challengeStateBuilder = result;
        }
        if (lateState != 0) {
            challengeStateBuilder.append(challengeState);
            flag = "0";
            lateState = 0;
        } else {
            lateState += 10;
        }
        if (Integer.parseInt(flag) != 0) {
            lateState += 4;
        } else {
            challengeStateBuilder.append("\n");
            lateState += 9;
            flag = "0";
        }
        StringBuilder challengeTextBuilder;
        if (lateState != 0) {
            // challengeText takes R$1.toString("", 41) as its leading text, and link below takes
            // R$1.toString("", 30).
            result.append(R$1.toString("", 41));
            flag = "0";
            challengeTextBuilder = result;
            lateState = 0;
        } else {
            lateState += 10;
            challengeTextBuilder = null;
        }
        if (Integer.parseInt(flag) != 0) {
            lateState += 8;
        } else {
            challengeTextBuilder.append(challengeText);
            lateState += 6;
            flag = "0";
        }
        if (lateState != 0) {
            challengeTextBuilder.append("\n");
            flag = "0";
            lateState = 0;
        } else {
            lateState += 8;
        }
        if (Integer.parseInt(flag) != 0) {
            lateState += 5;
        } else {
            result.append(R$1.toString("", 30));
            lateState += 3;
            flag = "0";
            linkBuilder = result;
        }
        if (lateState != 0) {
            linkBuilder.append(link);
            flag = "0";
        } else {
            tailState = lateState + 5;
        }
        if (Integer.parseInt(flag) != 0) {
            tailState += 11;
        } else {
            linkBuilder.append("\n");
            tailState += 4;
        }
        if (tailState != 0) {
            // tailState is 4 at this point, so the closing StringDecoder.getChars(6, "") text
            // always ends the output.
            result.append(StringDecoder.getChars(6, ""));
        }
        return result.toString();
    }
}
