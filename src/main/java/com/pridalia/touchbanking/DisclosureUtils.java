/*
 * Finds disclosure or terms URLs in a bill-pay composite's sponsor profile. findDisclosureUrl, and
 * the fallback branch of findInstitutionUrl, scan the sponsor's LDD enrollment details and return
 * the URL of the first entry whose disclosure type equals a fixed string. findInstitutionUrl
 * instead builds a URL around the P2P institution ID when hosted terms are on, choosing prefix and
 * suffix by its type argument. replaceTokens fills a text template chosen by one argument with the
 * other three.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;
import com.pridalia.common.dto.BillpayComposite;
import com.pridalia.common.dto.BillpayLDDEnrollmentDetail;
import com.pridalia.common.dto.BillpaySponsorProfile;

import java.util.Iterator;

public class DisclosureUtils {

    /**
     * retorno and its sponsor profile must be non-null, since only the LDD list is null-checked; a
     * null, empty or unmatched list gives null.
     */
    public static String findDisclosureUrl(BillpayComposite retorno) {
        if (!ValidationUtils.isNull((Object) retorno.getSponsorProfile().getSponsorLDDs()) && !retorno.getSponsorProfile().getSponsorLDDs().isEmpty()) {
            Iterator iterator = retorno.getSponsorProfile().getSponsorLDDs().iterator();

            while (iterator.hasNext()) {
                BillpayLDDEnrollmentDetail billpayLDDEnrollmentDetail = (BillpayLDDEnrollmentDetail) iterator.next();
                // equals is called on each entry's type, so those types must be non-null; the
                // first matching entry wins.
                if (billpayLDDEnrollmentDetail.getDisclosureType().equals(R$1.toString("", 45))) {
                    return billpayLDDEnrollmentDetail.getDisclosureURL();
                }
            }
        }

        return null;
    }

    public static String findInstitutionUrl(BillpayComposite retorno, String type) {
        try {
            // Unlike findDisclosureUrl, a null composite or sponsor profile returns null instead
            // of failing.
            if (!ValidationUtils.isNull((Object) retorno) && !ValidationUtils.isNull(retorno.getSponsorProfile())) {
                BillpaySponsorProfile sponsorProfile = retorno.getSponsorProfile();
                // If the P2P config, the flag, a true flag value or the institution ID is missing,
                // control goes to the LDD scan in the else branch.
                if (!ValidationUtils.isNull(sponsorProfile.getP2PConfig()) && !ValidationUtils.isNull(sponsorProfile.getP2PConfig().isP2PHostedTermsAndConditions()) && sponsorProfile.getP2PConfig().isP2PHostedTermsAndConditions() && !ValidationUtils.isNull((Object) sponsorProfile.getP2PConfig().getInstitutionId())) {
                    String institutionId = sponsorProfile.getP2PConfig().getInstitutionId();
                    // A blank type skips URL building and ends in null at the final return; the
                    // LDD scan is not tried in that case.
                    if (!ValidationUtils.isBlank(type)) {
                        // Two known type strings pick their own prefix and suffix and every other
                        // non-blank type gets the third pair; in each case the institution ID sits
                        // between the two.
                        if (XorStrings.getChars(20, "").equals(type)) {
                            return new StringBuilder().append(R$1.toString("", 4)).append(institutionId).append(XorStrings.getChars(3, "")).toString();
                        }

                        if (R$1.toString("", 1505).equals(type)) {
                            return new StringBuilder().append(R$1.toString("", 891)).append(institutionId).append(XorStrings.getChars(3969, "")).toString();
                        }

                        return new StringBuilder().append(R$1.toString("", 72)).append(institutionId).append(XorStrings.getChars(171, "")).toString();
                    }
                } else if (!ValidationUtils.isNull((Object) retorno.getSponsorProfile().getSponsorLDDs()) && !retorno.getSponsorProfile().getSponsorLDDs().isEmpty()) {
                    Iterator iterator = retorno.getSponsorProfile().getSponsorLDDs().iterator();

                    while (iterator.hasNext()) {
                        // As in findDisclosureUrl, each entry's type must be non-null and the
                        // first match is returned.
                        BillpayLDDEnrollmentDetail billpayLDDEnrollmentDetail = (BillpayLDDEnrollmentDetail) iterator.next();
                        if (billpayLDDEnrollmentDetail.getDisclosureType().equals(XorStrings.getChars(2491, ""))) {
                            return billpayLDDEnrollmentDetail.getDisclosureURL();
                        }
                    }
                }
            }

            return null;
        } catch (NetworkException15 ignored) {
            return null;
        }
    }

    public static String replaceTokens(String termsUrl, String declarar, String nombreBanco, String primerNombreBancoDefault) {
        // The template is chosen by the last argument; the other three fill in its tokens.
        String template = R$1.toString("", -11).equalsIgnoreCase(primerNombreBancoDefault)
                ? R$1.toString("", 231) : XorStrings.getChars(13, "");

        // Replacements run in sequence, so a token that appears inside text inserted by an earlier
        // step is replaced too, and every occurrence of each token is replaced; a null value
        // throws.
        template = template.replace(XorStrings.getChars(4, ""), termsUrl);
        template = template.replace(R$1.toString("", 32), declarar);
        return template.replace(R$1.toString("", 122), nombreBanco);
    }
}
