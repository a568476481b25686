package com.android.volley;

/**
 * The project's hidden-string helper in this package: it hands back the text it is given, unchanged.
 */
public class R$1 {

    public static String toString(String s, int k) {
        return s;
    }
}
