package com.pridalia.touchbanking;

import java.io.Serializable;

/**
 * The tenant's app-version check (TenantInfo.versionCheck): this base class means no upgrade,
 * TransferPayload an optional upgrade and TransferDetail a required one.
 */
public class Credentials implements Serializable {

    /** An app upgrade: the store link and the message to show. */
    public static class TransferPayload extends Credentials {
        private String url;
        private String title;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }
    }

    /** A required app upgrade. */
    public static class TransferDetail extends TransferPayload {
    }

    /** Discriminators of the sign-in credential subtypes, as GsonResponseBodyConverter reads them. */
    public enum Kind { PASSWORD, PASSCODE, BIOMETRIC, CHALLENGE, DEVICE }

    public static class PasswordCredentials extends Credentials {
    }

    public static class PasscodeCredentials extends Credentials {
    }

    public static class BiometricCredentials extends Credentials {
    }

    public static class ChallengeCredentials extends Credentials {
    }

    public static class DeviceCredentials extends Credentials {
    }
}
