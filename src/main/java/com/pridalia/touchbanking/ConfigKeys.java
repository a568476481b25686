/*
 * Holds string constants that name configuration entries, so callers look settings up by a shared
 * key rather than repeating literals. Each constant's value is the lookup key itself. Changing a
 * value changes which entry is read, while renaming a constant changes only the Java references.
 * Most keys name regular-expression settings, and the rest name display formats, service URLs,
 * plugin environments and flags.
 */
package com.pridalia.touchbanking;

/**
 * This class defines application configuration keys.
 */
public class ConfigKeys {

    /**
     * Sits outside the configuration-key group that follows the note below.
     */
    public final static String GCM_PROVIDER = "GCM";


    /* Note: Configuration keys */
    public final static String REGEX_GENERAL_TEXT = "regularExpressionGeneralText";
    public final static String SETUP_PHONE_NICKNAME_VALID_CHARS = "setupPhoneNicknameValidCharacters";

    /**
     * Two separate format keys: the second name adds a currency variant, and each is looked up on
     * its own.
     */
    public final static String STRING_FORMAT_AMOUNT = "stringFormatAmount";
    public final static String STRING_FORMAT_AMOUNT_WITH_CURRENCY = "stringFormatAmountWithCurrency";
    /** Key for custom branding indication of App - "isCustomBrandedApp" */
    public final static String IS_CUSTOM_BRANDED_APP = "isCustomBrandedApp";
    /** Key for the local service mock flag */
    public final static String LOCAL_SERVICE_MOCK_ENABLED = "localServiceMockEnabled";
    /** Key for the REST service URL */
    public static final String REST_SERVICE_URL = "restServiceUrl";
    /** Key for the preset REST URL list */
    public static final String PRESET_REST_LIST = "presetRestList";
    /** the id of payments plugin environment list */
    public static final String PAYMENTS_PLUGIN_ENVIRONMENT_LIST = "paymentsPluginEnvironmentList";
    /** Key for the payments plugin environment */
    public static final String PAYMENTS_PLUGIN_ENVIRONMENT = "paymentsPluginEnvironment";
    /** Key for regularExpressionMessage */
    public final static String REGEX_MESSAGE = "regularExpressionMessage";
    /**
     * The regular-expression values share the regularExpression prefix but do not all follow one
     * pattern, as the person-name and user-ID keys show. Copy each value exactly when adding a
     * lookup.
     */
    public final static String REGEX_AMOUNT = "regularExpressionAmount";
    public final static String REGEX_ZIP_NUMERIC = "regularExpressionZIPNumeric";
    public final static String REGEX_ZIP = "regularExpressionZIP";
    public final static String REGEX_STREET = "regularExpressionStreet";
    public final static String REGEX_CITY = "regularExpressionCity";
    public final static String REGEX_STATE = "regularExpressionState";
    public final static String REGEX_MOBILE_PHONE_NUMBER = "regularExpressionMobilePhoneNumber";
    public final static String REGEX_PATTERN_EMAIL = "regularExpressionPatternEmail";
    public final static String REGEX_TEXT_BANKING_NUMBER = "regularExpressionTextBankingNumber";
    /**
     * The weak, medium and strong password keys are distinct from REGEX_PASSWORD further down.
     */
    public final static String REGEX_WEAK_PASSWORD = "regularExpressionWeakPassword";
    public final static String REGEX_MEDIUM_PASSWORD = "regularExpressionMediumPassword";
    public final static String REGEX_STRONG_PASSWORD = "regularExpressionStrongPassword";
    public final static String REGEX_VALID_FORMAT_CP = "regularExpressionValidFormatCP";
    public final static String REGEX_VALID_CHARACTER_CP = "regularExpressionValidCharacterCP";
    public final static String REGEX_MFA = "regularExpressionMFA";
    public final static String REGEX_GENERAL_INVALID_INPUT = "regularExpressionGeneralInvalidInput";
    /**
     * The value has an underscore, regularExpressionPerson_Name, which differs from the camel case
     * of its neighbours.
     */
    public final static String REGEX_PERSON_NAME = "regularExpressionPerson_Name";
    public final static String REGEX_USER_ID = "regularExpressionUserID" ;
    public final static String REGEX_PASSWORD = "regularExpressionPassword";
}
