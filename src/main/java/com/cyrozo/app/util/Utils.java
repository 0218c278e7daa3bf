/*
 * Static string helper that maps null to the empty string.
 */
package com.cyrozo.app.util;

public class Utils {

    /**
     * Returns "" for null, else the string itself.
     */
    public static String replaceNull(String value) {
        return value == null ? "" : value;
    }
}
