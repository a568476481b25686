/*
 * Static lookup from string icon codes to white drawable resource ids, filled once when the class
 * is initialised. The first nine codes are the literals "1" to "9". The rest are computed during
 * class loading by XorStrings.getChars or R$1.toString, so their values cannot be read here.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

import java.util.HashMap;
import java.util.Map;

public class IconResourceMap {

    /**
     * The map is public and mutable. A get for a code not listed below returns null, so callers
     * must handle a missing icon.
     */
    public static final Map<String, Integer> iconResources = new HashMap<>();

    static {
        iconResources.put("1", R.drawable.alerts_caution_white);
        iconResources.put("2", R.drawable.arrow_white);
        iconResources.put("3", R.drawable.bank_white);
        iconResources.put("4", R.drawable.coin_white);
        iconResources.put("5", R.drawable.coupon_white);
        iconResources.put("6", R.drawable.chain_white);
        iconResources.put("7", R.drawable.custom_link_2_white);
        iconResources.put("8", R.drawable.dollar_sign_white);
        iconResources.put("9", R.drawable.envelope_white);
        // From here on the keys are computed while the static block runs. If two of them come out
        // equal, the later put replaces the earlier drawable.
        iconResources.put(XorStrings.getChars(196, "uu"), R.drawable.folder_white);
        iconResources.put(R$1.toString("76", 6), R.drawable.handshake_white);
        iconResources.put(XorStrings.getChars(741, "tt"), R.drawable.map_location_white);
        iconResources.put(XorStrings.getChars(2501, ""), R.drawable.money_machine_white);
        iconResources.put(R$1.toString("51", 4), R.drawable.percentage_white);
        iconResources.put(XorStrings.getChars(1189, "43"), R.drawable.person_white);
        iconResources.put(XorStrings.getChars(1275, "jj"), R.drawable.price_tag_white);
        iconResources.put(R$1.toString("", -17), R.drawable.speech_bubble_white);
        iconResources.put(XorStrings.getChars(54, "'/"), R.drawable.star_white);
        iconResources.put(R$1.toString("&!", 183), R.drawable.starburst_white);
        iconResources.put(R$1.toString("76", 5), R.drawable.telephone_white);
        iconResources.put(R$1.toString("-1", 287), R.drawable.icon_zelle);
        iconResources.put(XorStrings.getChars(4, "67"), R.drawable.icon_mfo);
    }

}
