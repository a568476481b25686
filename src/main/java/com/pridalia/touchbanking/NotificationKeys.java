/*
 * Central store of string keys, header names, environment names, URL templates and display
 * strings, plus a map from tile keys to numeric codes. Some values come from decoded strings and
 * some from string resources read through ValidationUtils when the class initialises. Reading any
 * field that is not a plain literal triggers those lookups, so they must succeed.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

import java.util.HashMap;

public class NotificationKeys {
    public static final String APP_TYPE = "APP_TYPE";
    public static final String TIME_OUT_THRESHOLD = "TIME_OUT_THRESHOLD";
    public static final String LAYOUT_TWO_ROW = "TWOROW";
    public static final String LAYOUT_SINGLE = "SINGLE";
    public static final String API_VERSION = "19.2";
    public static final String PLUGIN_NAME = "PridaliaIPSPlugin";
    /**
     * Both URL templates hold a {0} placeholder for the host, in MessageFormat style, and the
     * versioned path mirrors API_VERSION with a hyphen in place of the dot.
     */
    public static final String API_URL_VERSIONED = "https://{0}/imm_19-2/api/";
    public static final String API_URL = "https://{0}/imm/api/";
    public static final String ENV = "env";
    public static final String ENV_QA_DEV = "QA DEV";
    public static final String ENV_ALTERNATE = "";
    public static final String ENV_CERT = "CERT";
    public static final String ENV_PROD = "PROD";
    /**
     * Public and not final, so any caller can replace these labels at run time.
     */
    public static String environmentLabel = R$1.toString("", 2583);
    public static String environmentSuffix = StringDecoder.getChars(97, "");
    public static final String HEADER_USER_AGENT = "User-Agent";
    public static final String USER_AGENT_PLUGIN = "PridaliaIPSPlugin";
    public static final String SDK_VERSION = "TISSDK/5.0" + "SP1";
    public static final String POPRXP_PLUGIN = "poprxp_android" + "_plugin";
    public static final String HEADER_APPLICATION_INFO = "PRIDALIA-APPLICATION-INFO";
    public static final String PLATFORM = "Android";
    public static final String CLIENT_IDENTIFIER = "ClientIdentifier";
    public static final String EXTRA_KEY_PRIMARY = "";
    public static final String EXTRA_KEY_SECONDARY = "";
    public static final String USER_ID = "userId";
    public static final String ENDPOINT = "endpoint";
    public static final String TICKET = "Ticket";
    public static final String CLIENT_PACKAGE = "ClientPackage";
    public static final String CLIENT_ACTIVITY = "ClientActivity";
    public static final String IV_TICKET = "ivticket";
    public static final String BP_STEPUP_VALUE = "BP_STEPUP_VALUE";
    public static final String FSV_PAYMENTS = "FSVPayments";
    public static final String PAYMENTS_EXTRA = "";
    public static String paymentsLabel = R$1.toString("", -1);
    public static String paymentsHint = R$1.toString("", 26);
    public static String paymentsNote = StringDecoder.getChars(96, "");
    /**
     * Resolved once when the class initialises; because the fields are final, a later change of
     * resources or locale leaves these values as they were.
     */
    public static final String PRODUCT_NAME = ValidationUtils.getResourceString(com.pridalia.fsvframework.R.string.productName);
    public static final String POPMONEY_PRODUCT_NAME = ValidationUtils.getResourceString(com.pridalia.fsvframework.R.string.POPMONEY_PRODUCT_NAME);
    public static final String ZELLE_PRODUCT_NAME = ValidationUtils.getResourceString(com.pridalia.fsvframework.R.string.ZELLE_PRODUCT_NAME);
    public static String zelleTileDisabled = ValidationUtils.getResourceString(com.pridalia.fsvframework.R.string.fsvZelleTileDisabled);

    //map key to numeric code
    public static final HashMap<String, Integer> TILE_CODES = new HashMap<String, Integer>()
    {
        {
            // Filled by double-brace initialisation, which creates an anonymous HashMap subclass;
            // the final reference does not stop callers from changing the entries.
            put (R$1.toString("", 3), 1);
            put (R$1.toString("", 136), -1);
            put (StringDecoder.getChars(64, ""), 2);
            put (R$1.toString("", 125), 10);
            // This put repeats the key argument of the first put, so if both calls return equal
            // strings the later code 10 replaces 1; several distinct keys also share the codes 10,
            // 11 and 13.
            put (R$1.toString("", 3), 10);
            put (StringDecoder.getChars(713, ""), 11);
            put (StringDecoder.getChars(5, ""), 12);
            put (StringDecoder.getChars(20, ""), 13);
            put (R$1.toString("", 56), 14);
            put (R$1.toString("", 51), 15);
            put (R$1.toString("", -109), 19);
            put (StringDecoder.getChars(-84, ""), 13);
            put (StringDecoder.getChars(48, ""), 11);
            put (R$1.toString("", 837), 17);
        }
    };
}
