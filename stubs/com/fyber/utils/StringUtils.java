// Stand-in for the Fyber SDK, the ad mediation host that no registry here serves.
package com.fyber.utils;

public class StringUtils {

    public static boolean nullOrEmpty(String string) {
        return string == null || string.isEmpty();
    }

    public static boolean notNullNorEmpty(String string) {
        return !nullOrEmpty(string);
    }
}
