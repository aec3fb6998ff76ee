// Stand-in for the StartApp SDK (an ad service that is not rebuilt here): its interstitial only
// logs that it shows.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    public static boolean splashDisabled;

    public static void disableSplash() {
        splashDisabled = true;
    }

    public static void showAd(Context context) {
        Log.i("StartAppAd", "interstitial shows");
    }
}
