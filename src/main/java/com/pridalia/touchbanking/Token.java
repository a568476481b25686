package com.pridalia.touchbanking;

import java.io.Serializable;

/**
 * The tenant's OS-version check (TenantInfo.osVersionCheck): this base class means no upgrade,
 * LinkPayload an optional OS upgrade and ShortLinkPayload a required one.
 */
public class Token implements Serializable {

    /** An OS upgrade, with the message to show. */
    public static class LinkPayload extends Token {
        private String title;

        public String getTitle() {
            return title;
        }
    }

    /** A required OS upgrade. */
    public static class ShortLinkPayload extends LinkPayload {
    }

    /** Discriminators of the session token subtypes, as GsonResponseBodyConverter reads them. */
    public enum Kind { ACCESS, REFRESH, DEVICE, ELEVATION }

    public static class AccessToken extends Token {
    }

    public static class RefreshToken extends Token {
    }

    public static class DeviceToken extends Token {
    }

    public static class ElevationToken extends Token {
    }
}
