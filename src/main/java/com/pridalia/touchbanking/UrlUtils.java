package com.pridalia.touchbanking;

/**
 * Resolves the screen class named by a sign-on reply's redirection page: a full class name, or a
 * screen of this package by its simple name; null when there is none.
 */
public class UrlUtils {

    public static Class<?> getPageClass(String page) {
        if (page == null || page.trim().length() == 0) {
            return null;
        }
        String name = page.trim();
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            try {
                return Class.forName(UrlUtils.class.getPackage().getName() + "." + name);
            } catch (ClassNotFoundException ignored) {
                return null;
            }
        }
    }
}
