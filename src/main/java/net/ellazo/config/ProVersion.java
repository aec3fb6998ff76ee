/*
 * Stores one boolean under the key PROVERSION in a private preferences file. It reads false until
 * setNoAds writes it. isNoAds and isActivePro read the same key, so they always agree.
 */
package net.ellazo.config;

import android.content.Context;
import android.content.SharedPreferences;

public class ProVersion {
    private static String MY_PREFS_NAME = "MYPROVERSION";

    public static boolean isNoAds(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        boolean restoredText = prefs.getBoolean("PROVERSION", false);
         return restoredText;
    }

    public static void setNoAds(Context context, boolean isPROVERSION){
        SharedPreferences.Editor editor = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean("PROVERSION", isPROVERSION);
        // commit writes synchronously, so a read straight after sees the new value.
        editor.commit();
    }

    public static boolean isActivePro(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        boolean restoredText = prefs.getBoolean("PROVERSION", false);
         return restoredText;
    }
}
