/*
 * Carries device details as a Gson-mapped object: each field binds to the JSON key in its
 * @SerializedName, setters store values unchanged and getters hand them back. equals and hashCode
 * cover the nine fields from uniqueId through clientDeviceFingerprint, null-safely and in the same
 * order, so equal objects share a hash. toString writes those same nine values in that order, with
 * text from StringDecoder.getChars and R$1.toString between them. platform and orientation are
 * mapped and readable but take no part in comparison, hashing or text, and getManufacturer reads
 * the OS build value rather than a field.
 */
package com.pridalia.touchbanking;

public class AbrLoginErrorSpec extends ApiResponse2<BrandingConfig2> {

    @Override
    public int getRawResourceId() {
        return com.pridalia.login.R.raw.dma_login_errors_gen;
    }

    @Override
    public String getClientId() {
        return StringDecoder.getChars(1357, "");
    }
}
