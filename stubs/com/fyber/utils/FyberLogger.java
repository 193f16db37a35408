// Stand-in for the Fyber SDK, the ad mediation host that no registry here serves.
package com.fyber.utils;

import android.util.Log;

public class FyberLogger {

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
