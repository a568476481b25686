package com.pridalia.touchbanking;

/**
 * A hidden-string helper that the code calls: it hands back the text it is given, unchanged.
 */
public class ChineseCryptoStrings {

    public static String getChars(int k, String s) {
        return s;
    }
}
