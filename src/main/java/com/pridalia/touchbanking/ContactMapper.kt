/*
 * Turns registered phones into display labels: convert casts its input to a phone list and passes
 * it to toContacts, which builds one TextLabel per phone from formatContactLabel plus an optional
 * nickname. A RequestTimeoutException during conversion yields null instead of a list.
 */
package com.pridalia.touchbanking

import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import java.util.ArrayList

open class ContactMapper:  Converter<Any?, Any?> {
    override fun convert(from: Any?): Any? {
        return try {
            toContacts(from as List<RegisteredPhone>)

        } catch (timeout : RequestTimeoutException) {
            null
        }
    }

    open fun formatContactLabel(phone : RegisteredPhone): String
    {
        var label = "" + phone.countryCode + phone.phoneNumber
        label = PhoneNumberUtils.formatNumber(label, null, XorStrings.getChars(61, ""))
        // The formatted text is kept only for country code 1 when formatting added a space;
        // otherwise, e.g. code 64 with number 211234567, the label becomes "64 211234567".
        if (!label.contains(" ") || phone.countryCode != 1)
        {
            label = "" + phone.countryCode + " " + phone.phoneNumber
        }

        return label
    }

    open fun toContacts(list : List<RegisteredPhone>): List<TextLabel>
    {
        val result : MutableList<TextLabel> = ArrayList(list.size)
        for (registeredPhone in list)
        {
            var name = formatContactLabel(registeredPhone)
            if(!TextUtils.isEmpty(registeredPhone.nickName))
            {
                name += " " + registeredPhone.nickName
            }
            result.add(TextLabel(registeredPhone.phoneNumber, name,
                    "" + registeredPhone.countryCode + " " + AccessibilityUtils.separateCharacters(registeredPhone.phoneNumber)
                            + if (TextUtils.isEmpty(registeredPhone.nickName) ) "" else registeredPhone.nickName))
        }
        return result

    }
}
