package com.zenrivik.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The licence that the calling app hands to a capture session. The capture activity checks it
 * before it opens the camera.
 */
public class TISLicenseParameters implements Parcelable {

    public String licenseKey;
    /** Expiry time in milliseconds since the epoch; 0 means no expiry. */
    public long expirationDate;

    public TISLicenseParameters(String licenseKey, long expirationDate) {
        this.licenseKey = licenseKey;
        this.expirationDate = expirationDate;
    }

    protected TISLicenseParameters(Parcel in) {
        licenseKey = in.readString();
        expirationDate = in.readLong();
    }

    public boolean isExpired() {
        return expirationDate != 0 && System.currentTimeMillis() > expirationDate;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(licenseKey);
        dest.writeLong(expirationDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TISLicenseParameters> CREATOR = new Creator<TISLicenseParameters>() {
        @Override
        public TISLicenseParameters createFromParcel(Parcel in) {
            return new TISLicenseParameters(in);
        }

        @Override
        public TISLicenseParameters[] newArray(int size) {
            return new TISLicenseParameters[size];
        }
    };
}
