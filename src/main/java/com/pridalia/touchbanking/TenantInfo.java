/*
 * Tenant settings that Gson maps from the keys tenantId, tenantName and businessUnit, plus the
 * nested versionCheck, osVersionCheck and properties objects. Every field starts null. tenantId
 * and properties are the only fields with setters, so the others get values from deserialization
 * or stay null.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

@lombok.RequiredArgsConstructor
public class TenantInfo {

    @SerializedName("tenantId")
    private String tenantId = null;

    @SerializedName("tenantName")
    private String tenantName = null;

    @SerializedName("businessUnit")
    private String businessUnit = null;

    /**
     * versionCheck is typed Credentials and osVersionCheck is typed Token, so the JSON under these
     * keys must fit those types' fields.
     */
    @SerializedName("versionCheck")
    private Credentials versionCheck = null;

    @SerializedName("osVersionCheck")
    private Token osVersionCheck = null;

    @SerializedName("properties")
    private AppConfig properties = null;

    public String getTenantId() {
        return tenantId;
    }

    public void setProperties(AppConfig properties) {
        try {
            this.properties = properties;
        } catch (TenantFieldException tenantFieldX) {

        }
    }

    public void setTenantId(String tenantId) {
        try {
            this.tenantId = tenantId;
        } catch (TenantFieldException tenantFieldX) {

        }

    }

    public String getTenantName() {
        return tenantName;
    }

    public String getBusinessUnit() {
        return businessUnit;
    }

    public Credentials getVersionCheck() {
        return versionCheck;
    }

    public Token getOsVersionCheck() {
        return osVersionCheck;
    }

    public AppConfig getProperties() {
        return properties;
    }
}
