package nz.co.lorvario.toolkit.ui.branding;

/**
 * The branding switches of the build: whether the brand is applied, and whether testers may override settings
 * from the app's preferences.
 */
public final class BrandingConfig {

    private static boolean brandingEnabled = true;

    private BrandingConfig() {
    }

    public static void setBrandingEnabled(boolean enabled) {
        brandingEnabled = enabled;
    }

    /** This build is a release build: testers' preference overrides are not allowed. */
    public static boolean isAllowQAPreferencesOverride() {
        return false;
    }
}
