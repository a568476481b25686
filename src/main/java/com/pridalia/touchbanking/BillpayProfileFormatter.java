/*
 * Copies bill-pay profile data from a BillpayComposite into an EncryptedPreferences store as
 * string key/value pairs. fillNotificationData is the entry point: it writes sponsor-profile
 * values, then subscriber-profile values, then reads one stored value back to decide whether to
 * write account-entitlement flags. The three private helpers each turn one boolean profile
 * property into one of two constant strings, or null when a ProfileLookupException is thrown. The
 * key lookup XorStrings.getChars(3, "") is written at several steps and read back near the end, so
 * reordering or removing those puts changes what the final check sees.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;
import com.pridalia.common.dto.BillpayComposite;
import com.pridalia.common.dto.BillpayService;
import com.pridalia.common.dto.BillpaySponsorProfile;
import com.pridalia.common.dto.BillpaySubscriberProfile;
import com.pridalia.common.dto.FinancialAccountsValue;

import java.util.Arrays;

public class BillpayProfileFormatter {
    /**
     * Picks the enabled value only when a P2P config exists and reports CXC enabled; a missing
     * config falls to the other value. A ProfileLookupException from the getters yields null,
     * which the caller stores as is.
     */
    private static String sponsorP2PCode(BillpaySponsorProfile sponsorProfile) {
        try {
            if ((sponsorProfile.getP2PConfig() != null) && sponsorProfile.getP2PConfig().isCXCEnabled()) {    //check CXC enabled
                return XorStrings.getChars(44, "");
            } else {    //CXC not enabled
                return XorStrings.getChars(5, "");
            }
        } catch (ProfileLookupException e) {
            return null;
        }
    }

    /**
     * Same pattern as sponsorP2PCode, for the subscriber: the registered value needs both a P2P
     * profile and getIsP2PRegistered() true, and a ProfileLookupException gives null.
     */
    private static String subscriberP2PCode(BillpaySubscriberProfile subscriberProfile) {
        try {
            if ((subscriberProfile.getP2PProfile() != null) && (subscriberProfile.getP2PProfile().getIsP2PRegistered())) {   //check P2P registered
                return R$1.toString("", 110);
            } else {    //p2p not registered
                return R$1.toString("", 249);
            }
        } catch (ProfileLookupException e) {
            return null;
        }
    }

    /**
     * A null composite skips both profile sections, but the read-back and the unconditional put at
     * the end still run. The sponsor and subscriber sections are independent, so either may be
     * absent.
     */
    public static void fillNotificationData(EncryptedPreferences encryptor, BillpayComposite billpayComposite) {
        if (!BillPayUtils.isNull((Object) billpayComposite)) {
            if (!BillPayUtils.isNull(billpayComposite.getSponsorProfile())) {
                // Customer-care phone and email are stored only when not blank, so an earlier
                // stored value survives a blank one.
                if (!BillPayUtils.isBlank(billpayComposite.getSponsorProfile().getCustomerCarePhone())) {
                    encryptor.put(AppConstants2.quaternaryValue, billpayComposite.getSponsorProfile().getCustomerCarePhone());
                }
                if (!BillPayUtils.isBlank(billpayComposite.getSponsorProfile().getCustomerCareEmail())) {
                    encryptor.put(AppConstants2.tertiaryValue, billpayComposite.getSponsorProfile().getCustomerCareEmail());
                }
                encryptor.put(R$1.toString("", 49), Boolean.toString(billpayComposite.getSponsorProfile().getIsIPSEnabled().booleanValue()));
                if (billpayComposite.getSponsorProfile().getCardPaymentCapable() != null) {
                    encryptor.put(R$1.toString("", 4), Boolean.toString(billpayComposite.getSponsorProfile().getCardPaymentCapable().booleanValue()));
                }
                // Stores the helper's result, which is null when the lookup threw.
                encryptor.put(R$1.toString("", 65), BillpayProfileFormatter.sponsorP2PCode(billpayComposite.getSponsorProfile()));
                String string4 = iovationCode(billpayComposite.getSponsorProfile());
                encryptor.put(R$1.toString("", 975), string4);
                encryptor.put(XorStrings.getChars(12, ""), String.valueOf(billpayComposite.getSponsorProfile().getIsIPSRegistrationAllowed()));
                if (!BillPayUtils.isEmptyList(billpayComposite.getSponsorProfile().getServices())) {
                    // Reads the card-payment flag back from the store rather than the profile, so
                    // it reflects the put above; if that put was skipped it is whatever was stored
                    // before. Boolean.parseBoolean returns false for null or any text other than
                    // "true" in any case.
                    Boolean cardPaymentCapable = Boolean.parseBoolean(encryptor.getValue(R$1.toString("", 4)));
                    // Each service is compared with two service-type constants; a match writes a
                    // fixed flag, so repeated matches just repeat the same put.
                    for (int i = 0; i < billpayComposite.getSponsorProfile().getServices().size(); i++) {
                        // This service type sets its flag only when card payment is not capable.
                        if (XorStrings.getChars(145, "").equals(billpayComposite.getSponsorProfile().getServices().get(i).getServiceType())
                                && !cardPaymentCapable) {
                            encryptor.put(XorStrings.getChars(-48, ""), R$1.toString("", -20));
                        }
                        if (XorStrings.getChars(3599, "").equals(billpayComposite.getSponsorProfile().getServices().get(i).getServiceType())) {
                            encryptor.put(XorStrings.getChars(645, ""), R$1.toString("", 88));
                        }
                    }
                }
                if (!BillPayUtils.isNull(billpayComposite.getSponsorProfile().getCardPaymentCapable())) {
                    encryptor.put(XorStrings.getChars(3, ""), billpayComposite.getSponsorProfile().getCardPaymentCapable().toString());
                }
                if (!BillPayUtils.isEmptyList(billpayComposite.getSponsorProfile().getHolidays())) {
                    // Arrays.toString prints each element's toString in brackets, e.g. holidays A
                    // and B become "[A, B]".
                    String holidays = Arrays.toString(billpayComposite.getSponsorProfile().getHolidays().toArray());
                    encryptor.put(XorStrings.getChars(183, ""), holidays);
                }
            }
            if (!BillPayUtils.isNull(billpayComposite.getSubscriberProfile())) {
                if ((!BillPayUtils.isNull(billpayComposite.getSubscriberProfile().getP2PProfile())) && (!BillPayUtils.isBlank(billpayComposite.getSubscriberProfile().getP2PProfile().getP2PStatusCode()))) {
                    encryptor.put(XorStrings.getChars(1517, ""), billpayComposite.getSubscriberProfile().getP2PProfile().getP2PStatusCode());
                }
                // The registration flag is unboxed before the blank check, and stored as "true" or
                // "false".
                if ((!BillPayUtils.isNull(billpayComposite.getSubscriberProfile().getP2PProfile())) && (!BillPayUtils.isBlankBoolean(billpayComposite.getSubscriberProfile().getP2PProfile().getIsP2PRegistered().booleanValue()))) {
                    encryptor.put(XorStrings.getChars(5, ""), Boolean.toString(billpayComposite.getSubscriberProfile().getP2PProfile().getIsP2PRegistered().booleanValue()));
                }
                encryptor.put(XorStrings.getChars(3, ""), BillpayProfileFormatter.subscriberP2PCode(billpayComposite.getSubscriberProfile()));
                // Both branches use the same key; only the value differs: "true" when the P2P
                // status code matches the constant ignoring case, otherwise "false".
                String defaultNumber;
                String dialingLink;
                if ((!BillPayUtils.isNull(billpayComposite.getSubscriberProfile().getP2PProfile())) && R$1.toString("", 181).equalsIgnoreCase(billpayComposite.getSubscriberProfile().getP2PProfile().getP2PStatusCode())) {
                    defaultNumber = XorStrings.getChars(3, "");
                    dialingLink = Boolean.toString(true);
                } else {
                    defaultNumber = XorStrings.getChars(3, "");
                    dialingLink = Boolean.toString(false);
                }
                encryptor.put(defaultNumber, dialingLink);
            }
        }
        // Reads back the value this call may just have written in the subscriber section; with a
        // null composite it is whatever was stored earlier.
        String string5 = encryptor.getValue(XorStrings.getChars(3, ""));
        encryptor.put(R$1.toString("", 2745), XorStrings.getChars(95, ""));
        // Account flags are written only for a non-null composite whose read-back value matches
        // the constant ignoring case.
        if (!BillPayUtils.isNull((Object) billpayComposite) && XorStrings.getChars(84, "").equalsIgnoreCase(string5)) {
            encryptor.put(XorStrings.getChars(1, ""), XorStrings.getChars(71, ""));
            encryptor.put(XorStrings.getChars(3, ""), XorStrings.getChars(35, ""));
            // Stops at the first account with entitlement code 2 that is a bill-pay account, after
            // writing one flag; each account checked before it writes the other flag. Example:
            // [code 1, code 2 bill-pay] writes the second flag, then the first flag, then returns.
            // An empty list writes neither.
            for (int i = 0; i < billpayComposite.getFinancialAccounts().size(); i++) {
                if (billpayComposite.getFinancialAccounts().get(i).getAccountEntitlementCode() == 2
                        && billpayComposite.getFinancialAccounts().get(i).isIsBillPay()) {
                    encryptor.put(XorStrings.getChars(27, ""), R$1.toString("", 629));
                    return;
                }
                encryptor.put(XorStrings.getChars(76, ""), R$1.toString("", 93));
            }
        }
    }

    /**
     * Maps iovation capability to one of two constant strings; a ProfileLookupException gives
     * null.
     */
    private static String iovationCode(BillpaySponsorProfile sponsorProfile) {
        try {
            if (sponsorProfile.isIovationCapable()) {
                return XorStrings.getChars(5, "");
            } else {
                return R$1.toString("", 151);
            }
        } catch (ProfileLookupException e) {
            return null;
        }
    }
}
