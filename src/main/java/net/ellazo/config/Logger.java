/*
 * Writes error-level log lines under one fixed tag; the two-argument form logs only its second
 * argument.
 */
package net.ellazo.config;

import android.util.Log;

public class Logger
{
    private final static String TAG = "com.photovideo";
    private final static boolean debug = true;

    public static void e(String e)
    {
            Log.e(TAG, e);
    }
    public static void e(String debugLable, String e)
    {
            Log.e(TAG, e);
    }
}
