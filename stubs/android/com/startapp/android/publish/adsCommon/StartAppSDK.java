// Stand-in for the StartApp SDK (an ad service that is not rebuilt here): it keeps what it is given.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    public static String consentType;
    public static boolean consented;
    public static String appId;
    public static boolean returnAds;

    public static void setUserConsent(Context context, String consentType, long timestamp, boolean enabled) {
        StartAppSDK.consentType = consentType;
        StartAppSDK.consented = enabled;
    }

    public static void init(Context context, String appId, boolean returnAds) {
        StartAppSDK.appId = appId;
        StartAppSDK.returnAds = returnAds;
    }
}
