package com.zenrivik.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The result of a capture session, returned to the caller under CaptureIntent.CURRENT_SESSION_PARAMS.
 * The JPEG bytes of the last stills stay in the static fields (too large for an intent).
 */
public class SessionResultParams implements Parcelable {

    public static byte[] originalFront;
    public static byte[] originalBack;

    public String frontImagePath;
    public String backImagePath;
    public boolean isAutoCaptureFront;
    public boolean isAutoCaptureBack;
    /** Null when the session succeeded, else the reason it stopped. */
    public String errorDetails;

    public SessionResultParams() {
    }

    protected SessionResultParams(Parcel in) {
        frontImagePath = in.readString();
        backImagePath = in.readString();
        isAutoCaptureFront = in.readInt() != 0;
        isAutoCaptureBack = in.readInt() != 0;
        errorDetails = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(frontImagePath);
        dest.writeString(backImagePath);
        dest.writeInt(isAutoCaptureFront ? 1 : 0);
        dest.writeInt(isAutoCaptureBack ? 1 : 0);
        dest.writeString(errorDetails);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SessionResultParams> CREATOR = new Creator<SessionResultParams>() {
        @Override
        public SessionResultParams createFromParcel(Parcel in) {
            return new SessionResultParams(in);
        }

        @Override
        public SessionResultParams[] newArray(int size) {
            return new SessionResultParams[size];
        }
    };
}
