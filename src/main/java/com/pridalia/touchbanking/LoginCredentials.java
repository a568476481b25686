/*
 * Carries a login payload of five strings (tenant id, device token, username, password and
 * on-device auth token), named for Gson by the SerializedName annotations. Every field starts null
 * and is set one at a time through its setter, so a caller must fill each field it needs before
 * the object is serialized or compared. equals and hashCode cover all five fields, and toString
 * lists them one per line. Label strings come from XorStrings.getChars and R$1.toString calls, not
 * literals.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;
import com.google.gson.annotations.SerializedName;

public class LoginCredentials {

  @SerializedName("tenantId")
  private String tenantId = null;

  @SerializedName("deviceToken")
  private String deviceToken = null;

  @SerializedName("username")
  private String username = null;

  @SerializedName("password")
  private String password = null;

  @SerializedName("onDeviceAuthToken")
  private String onDeviceAuthToken = null;

  public String getTenantId() {
    return tenantId;
  }

  public void setTenantId(String tenantId) {
    try {
      this.tenantId = tenantId;
    } catch (CredentialsException ex) {
      // ignored
    }
  }

  public String getDeviceToken() {
    return deviceToken;
  }

  public void setDeviceToken(String deviceToken) {
    try {
      this.deviceToken = deviceToken;
    } catch (CredentialsException ex) {
      // ignored
    }
  }

  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    try {
      this.username = username;
    } catch (CredentialsException ex) {
      // ignored
    }
  }

  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    try {
      this.password = password;
    } catch (CredentialsException ex) {
      // ignored
    }
  }

  public String getOnDeviceAuthToken() {
    return onDeviceAuthToken;
  }

  public void setOnDeviceAuthToken(String onDeviceAuthToken) {
    try {
      this.onDeviceAuthToken = onDeviceAuthToken;
    } catch (CredentialsException ex) {
      // ignored
    }
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }

    if (o == null) {
      return false;
    }

    // Any CredentialsException raised during the class check or field comparison makes equals
    // return false rather than propagate.
    try {
      if (getClass() != o.getClass()) {
        return false;
      }

      LoginCredentials loginCredentials = (LoginCredentials) o;
      // Each pair of fields matches when both are null or when String.equals holds, so an empty
      // string and null are unequal.
      return (tenantId == null ? loginCredentials.tenantId == null : tenantId.equals(loginCredentials.tenantId))
              && (deviceToken == null
                  ? loginCredentials.deviceToken == null
                  : deviceToken.equals(loginCredentials.deviceToken))
              && (username == null ? loginCredentials.username == null : username.equals(loginCredentials.username))
              && (password == null ? loginCredentials.password == null : password.equals(loginCredentials.password))
              && (onDeviceAuthToken == null
                  ? loginCredentials.onDeviceAuthToken == null
                  : onDeviceAuthToken.equals(loginCredentials.onDeviceAuthToken));
    } catch (CredentialsException ex) {
      return false;
    }
  }

  @Override
  public int hashCode() {
    final int prime = 31;
    // The seed is 17 with multiplier 31 and null adding 0, so an all-null instance hashes to
    // 486,695,567 (17 times 31 to the fifth); String hashes then wrap on overflow, which still
    // matches equals.
    int result = 17;
    result = prime * result + ((tenantId == null) ? 0 : tenantId.hashCode());
    result = prime * result + ((deviceToken == null) ? 0 : deviceToken.hashCode());
    result = prime * result + ((username == null) ? 0 : username.hashCode());
    result = prime * result + ((password == null) ? 0 : password.hashCode());
    result = prime * result + ((onDeviceAuthToken == null) ? 0 : onDeviceAuthToken.hashCode());
    return result;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // All five fields are written, password and tokens included, each after its label and then a
    // newline; null fields print as null.
    sb.append(R$1.toString("", -87));

    sb.append(XorStrings.getChars(5, "")).append(tenantId).append("\n");
    sb.append(R$1.toString("", 103)).append(deviceToken).append("\n");
    sb.append(R$1.toString("", 5)).append(username).append("\n");
    sb.append(R$1.toString("", 5)).append(password).append("\n");
    sb.append(R$1.toString("", 265)).append(onDeviceAuthToken).append("\n");
    sb.append(R$1.toString("", 4));
    return sb.toString();
  }
}
