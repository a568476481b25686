/*
 * Holds client application details that Gson maps to and from the JSON keys clientType,
 * versionNumber, pushProvider, pushAppId, appName, appId and buildType. Callers fill it through
 * the setters and read it back through the getters, and SecureNowRequest carries one as its
 * applicationInfo. Only the first four fields take part in equals, hashCode and toString, so two
 * objects that differ only in appName, appId or buildType compare equal and print alike. toString
 * appends helper-supplied text and each of those four fields into a single StringBuilder.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;
import com.google.gson.annotations.SerializedName;

@lombok.RequiredArgsConstructor
public class ApplicationInfo2 {

    @SerializedName("clientType")
    private String clientType;

    @SerializedName("versionNumber")
    private String versionNumber;

    @SerializedName("pushProvider")
    private String pushProvider;

    @SerializedName("pushAppId")
    private String pushAppId;

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        try {
            this.clientType = clientType;
        } catch (ClientFieldException clientFieldX) {

        }
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(String versionNumber) {
        try {
            this.versionNumber = versionNumber;
        } catch (ClientFieldException clientFieldX) {

        }
    }

    public String getPushProvider() {
        return pushProvider;
    }

    public void setPushProvider(String pushProvider) {
        try {
            this.pushProvider = pushProvider;
        } catch (ClientFieldException clientFieldX) {

        }
    }

    public String getPushAppId() {
        return pushAppId;
    }

    public void setPushAppId(String pushAppId) {
        try {
            this.pushAppId = pushAppId;
        } catch (ClientFieldException clientFieldX) {

        }
    }

    @Override
    public boolean equals(java.lang.Object o) {
        // The same reference returns true before any field is compared.
        if (this == o) {
            return true;
        }
        // Comparing getClass() rather than using instanceof means a subclass instance never equals
        // an ApplicationInfo2, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ApplicationInfo2 applicationInfo = (ApplicationInfo2) o;
        // Each field is compared null-safely: two nulls count as equal, a null against a non-null
        // does not, and otherwise String.equals decides; appName, appId and buildType are not
        // compared.
        return (this.clientType == null ? applicationInfo.clientType == null : this.clientType.equals(applicationInfo.clientType)) &&
                (this.versionNumber == null ? applicationInfo.versionNumber == null : this.versionNumber.equals(applicationInfo.versionNumber)) &&
                (this.pushProvider == null ? applicationInfo.pushProvider == null : this.pushProvider.equals(applicationInfo.pushProvider)) &&
                (this.pushAppId == null ? applicationInfo.pushAppId == null : this.pushAppId.equals(applicationInfo.pushAppId));
    }

    @Override
    public int hashCode() {
        // Starts at 17 and folds in each of the four fields as result*31 + fieldHash, using 0 for
        // null, in the same order equals checks them, so equal objects hash alike; with all four
        // fields null the result is 17*31^4 = 15699857.
        int result = 17;
        result = 31 * result + (clientType == null ? 0 : clientType.hashCode());
        result = 31 * result + (versionNumber == null ? 0 : versionNumber.hashCode());
        result = 31 * result + (pushProvider == null ? 0 : pushProvider.hashCode());
        result = 31 * result + (pushAppId == null ? 0 : pushAppId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Appends each field followed by a line break
        StringBuilder sb = new StringBuilder();
        // Integer.parseInt("0") is 0, and flag is only ever set to "0", so every
        // Integer.parseInt(flag) check below takes its else branch; on that path each state
        // counter holds a nonzero value when tested, so every state check takes its append branch
        // and the appends run in a fixed order.
        int initialFlag = Integer.parseInt("0");
        StringBuilder pushAppIdBuilder = null;
        int state;
        String flag;
        StringBuilder result;
        if (initialFlag != 0) {
            state = 15;
            flag = "0";
            result = null;
        } else {
            // On the path that runs, sb, result and each per-field builder variable refer to this
            // same StringBuilder, so every append lands in one buffer; the leading text comes from
            // R$1.toString and not from any field.
            sb.append(R$1.toString("", 5));
            flag = "0";
            state = 3;
            result = sb;
        }
        // Trace: state is 3 here, so the next check appends the StringDecoder.getChars(3, "") text
        // and resets state to 0; clientType then sets state to 11, which makes the following check
        // append "\n".
        int tailState = 0;
        if (state != 0) {
            result.append(StringDecoder.getChars(3, ""));
            flag = "0";
            sb = result;
            state = 0;
        } else {
            state += 14;
        }
        if (Integer.parseInt(flag) != 0) {
            state += 11;
        } else {
            // A null clientType is appended as the four characters "null" by
            // StringBuilder.append(String).
            sb.append(clientType);
            state += 11;
            flag = "0";
        }
        int midState;
        if (state != 0) {
            sb.append("\n");
            flag = "0";
            midState = 0;
        } else {
            midState = state + 13;
        }
        StringBuilder versionNumberBuilder;
        if (Integer.parseInt(flag) != 0) {
            midState += 9;
            versionNumberBuilder = null;
        } else {
            // versionNumberBuilder is result itself, and midState 9 set here makes the next check
            // append versionNumber.
            result.append(R$1.toString("", -8));
            midState += 9;
            flag = "0";
            versionNumberBuilder = result;
        }
        if (midState != 0) {
            versionNumberBuilder.append(versionNumber);
            flag = "0";
            midState = 0;
        } else {
            midState += 8;
        }
        if (Integer.parseInt(flag) != 0) {
            midState += 9;
        } else {
            // midState becomes 13, so the next check appends the StringDecoder.getChars(4, "")
            // text before pushProvider.
            versionNumberBuilder.append("\n");
            midState += 13;
            flag = "0";
        }
        StringBuilder pushProviderBuilder;
        if (midState != 0) {
            result.append(StringDecoder.getChars(4, ""));
            flag = "0";
            pushProviderBuilder = result;
            midState = 0;
        } else {
            midState += 14;
            pushProviderBuilder = null;
        }
        if (Integer.parseInt(flag) != 0) {
            midState += 11;
        } else {
            pushProviderBuilder.append(pushProvider);
            // midState 2 makes the next check append the newline after pushProvider.
            midState += 2;
            flag = "0";
        }
        if (midState != 0) {
            pushProviderBuilder.append("\n");
            flag = "0";
            midState = 0;
        } else {
            midState += 14;
        }
        if (Integer.parseInt(flag) != 0) {
            midState += 9;
        } else {
            // midState 8 leads the next check to append pushAppId into the same buffer.
            result.append(R$1.toString("", -40));
            midState += 8;
            flag = "0";
            pushAppIdBuilder = result;
        }
        if (midState != 0) {
            pushAppIdBuilder.append(pushAppId);
            flag = "0";
        } else {
            tailState = midState + 14;
        }
        if (Integer.parseInt(flag) != 0) {
            tailState += 14;
        } else {
            pushAppIdBuilder.append("\n");
            // tailState becomes 7, so the closing StringDecoder.getChars(5, "") text is always
            // appended last.
            tailState += 7;
        }
        if (tailState != 0) {
            result.append(StringDecoder.getChars(5, ""));
        }
        return result.toString();
    }

    /**
     * appName, appId and buildType are serialized like the other fields, but their setters assign
     * directly without a try, and they are left out of equals, hashCode and toString.
     */
    @SerializedName("appName")
    private String appName;

    @SerializedName("appId")
    private String appId;

    @SerializedName("buildType")
    private String buildType;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getBuildType() {
        return buildType;
    }

    public void setBuildType(String buildType) {
        this.buildType = buildType;
    }
}
