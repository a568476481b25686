/*
 * Request body that Gson turns into JSON with the keys secureNowInfo, credentials, deviceInfo and
 * applicationInfo. A caller fills it through the setters. setSecureNowInfo wraps the given string
 * in a private BlackBoxInfo, so it serializes as a nested object with one "blackBox" key.
 * secureNowInfo has no getter and is left out of equals, hashCode and toString, which cover only
 * the other three fields. toString embeds the ApplicationInfo2 text, because appending that object
 * calls its toString.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;
import com.google.gson.annotations.SerializedName;

@lombok.RequiredArgsConstructor
public class SecureNowRequest {

    /**
     * This field has no = null initializer, but as an object field it still defaults to null until
     * setSecureNowInfo runs.
     */
    @SerializedName("secureNowInfo")
    private BlackBoxInfo secureNowInfo;

    @SerializedName("credentials")
    private LoginCredentials credentials = null;

    @SerializedName("deviceInfo")
    private DeviceInfo deviceInfo = null;

    @SerializedName("applicationInfo")
    private ApplicationInfo2 applicationInfo = null;

    /**
     * Get credentials
     *
     * @return credentials
     **/
    public LoginCredentials getCredentials() {
        return credentials;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        try {
            this.deviceInfo = deviceInfo;
        } catch (RequestFieldException reqFieldX) {
        }
    }

    public void setApplicationInfo(ApplicationInfo2 applicationInfo) {
        try {
            this.applicationInfo = applicationInfo;
        } catch (RequestFieldException reqFieldX) {
        }
    }

    public void setCredentials(LoginCredentials credentials) {
        try {
            this.credentials = credentials;
        } catch (RequestFieldException reqFieldX) {
        }
    }

    public void setSecureNowInfo(String blackBox) {
        try {
            // Each call builds a new wrapper, so a second call replaces the earlier one; a null
            // argument still yields a non-null wrapper whose blackBox is null.
            this.secureNowInfo = new BlackBoxInfo(blackBox);
        } catch (RequestFieldException reqFieldX) {
        }
    }

    /**
     * Get deviceInfo
     *
     * @return deviceInfo
     **/
    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * Get applicationInfo
     *
     * @return applicationInfo
     **/
    public ApplicationInfo2 getApplicationInfo() {
        return applicationInfo;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        try {
            // Uses the same exact-class check and null-safe per-field comparison as the other
            // models; credentials, deviceInfo and applicationInfo decide through their own equals,
            // and applicationInfo's equals ignores appName, appId and buildType.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            SecureNowRequest loginRequest = (SecureNowRequest) o;
            return (this.credentials == null ? loginRequest.credentials == null : this.credentials.equals(loginRequest.credentials)) &&
                    (this.deviceInfo == null ? loginRequest.deviceInfo == null : this.deviceInfo.equals(loginRequest.deviceInfo)) &&
                    (this.applicationInfo == null ? loginRequest.applicationInfo == null : this.applicationInfo.equals(loginRequest.applicationInfo));
        } catch (RequestFieldException reqFieldX) {
            return false;
        }
    }

    @Override
    public int hashCode() {
        try {
            // Folds the three fields with 17 and 31 in the order equals compares them; with all
            // three null the result is 17*31^3 = 506447, and applicationInfo contributes
            // ApplicationInfo2.hashCode.
            int result = 17;
            result = 31 * result + (credentials == null ? 0 : credentials.hashCode());
            result = 31 * result + (deviceInfo == null ? 0 : deviceInfo.hashCode());
            result = 31 * result + (applicationInfo == null ? 0 : applicationInfo.hashCode());
            return result;
        } catch (RequestFieldException reqFieldX) {
            return 0;
        }
    }

    @Override
    public String toString() {
        // Appends each field followed by a line break
        StringBuilder sb = new StringBuilder();
        // As in the other toString methods, initialFlag and flag stay 0, so the state checks see
        // 7, 5, 2, 14 and 12, all nonzero; each append path runs, and every builder variable
        // aliases one StringBuilder.
        int initialFlag = Integer.parseInt("0");
        StringBuilder applicationInfoBuilder = null;
        String flag;
        StringBuilder result;
        int state;
        if (initialFlag != 0) {
            flag = "0";
            result = null;
            state = 5;
        } else {
            sb.append(R$1.toString("", 21));
            result = sb;
            flag = "0";
            state = 7;
        }
        int tailState = 0;
        if (state != 0) {
            result.append(R$1.toString("", 6));
            flag = "0";
            sb = result;
            state = 0;
        } else {
            state += 9;
        }
        if (Integer.parseInt(flag) != 0) {
            state += 10;
        } else {
            // credentials and deviceInfo go through append(Object), so null prints as "null" and
            // otherwise their own toString is used.
            sb.append(credentials);
            state += 5;
            flag = "0";
        }
        int midState;
        if (state != 0) {
            sb.append("\n");
            flag = "0";
            midState = 0;
        } else {
            midState = state + 6;
        }
        StringBuilder deviceInfoBuilder;
        if (Integer.parseInt(flag) != 0) {
            midState += 12;
            deviceInfoBuilder = null;
        } else {
            result.append(R$1.toString("", 1591));
            midState += 2;
            flag = "0";
            deviceInfoBuilder = result;
        }
        int lateState;
        if (midState != 0) {
            deviceInfoBuilder.append(deviceInfo);
            flag = "0";
            lateState = 0;
        } else {
            lateState = midState + 7;
        }
        if (Integer.parseInt(flag) != 0) {
            lateState += 7;
        } else {
            deviceInfoBuilder.append("\n");
            lateState += 14;
            flag = "0";
        }
        if (lateState != 0) {
            result.append(R$1.toString("", 219));
            flag = "0";
            applicationInfoBuilder = result;
        } else {
            tailState = lateState + 15;
        }
        if (Integer.parseInt(flag) != 0) {
            tailState += 8;
        } else {
            // The output of ApplicationInfo2.toString, including its own line breaks, is embedded
            // here, so this nested field spans several lines.
            applicationInfoBuilder.append(applicationInfo);
            tailState += 12;
            flag = "0";
        }
        if (tailState != 0) {
            applicationInfoBuilder.append("\n");
            flag = "0";
        }
        // Here the closing text depends on flag rather than on a state counter; flag is "0", so
        // R$1.toString("", -45) is always appended.
        if (Integer.parseInt(flag) == 0) {
            result.append(R$1.toString("", -45));
        }
        return result.toString();
    }

    /**
     * Gives the blackBox string its own JSON object, which Gson writes as {"blackBox": value}
     * under the secureNowInfo key.
     */
    private static class BlackBoxInfo {

        @SerializedName("blackBox")
        private String blackBox;

        public BlackBoxInfo(String blackBox) {
            this.blackBox = blackBox;
        }
    }
}
