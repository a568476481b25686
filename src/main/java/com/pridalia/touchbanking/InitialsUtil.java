/*
 * Builds initials from a name by trimming it, splitting it and taking the first character of each
 * part, in order.
 */
package com.pridalia.touchbanking;

import nz.co.lorvario.toolkit.core.TextUtils;

public class InitialsUtil
{
    public static String getInitials(String fullName)
    {
        // Input that TextUtils.isEmpty reports as empty is returned unchanged rather than as an
        // empty string.
        if(TextUtils.isEmpty(fullName))
        {
            return fullName;
        }

        StringBuilder initialsBuilder = new StringBuilder();

        // String.split treats the separator from XorStrings.getChars(6, "") as a regular
        // expression.
        String[] nameParts = fullName.trim().split(XorStrings.getChars(6, ""));
        for (int i = 0; i < nameParts.length; i++)
        {
            String name = nameParts[i];
            initialsBuilder.append(name.charAt(0));
        }
        return initialsBuilder.toString();
    }
}
