// Stand-in for AdMob (an ad service that is not rebuilt here): a request for a placeholder ad.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {
    /** The error code a request gets when its ad unit id is empty. */
    static final int ERROR_CODE_INVALID_REQUEST = 1;

    private AdRequest() {
    }

    /** Answers later on the main thread, as the real SDK does: loaded when the unit id is set. */
    static void answer(String adUnitId, Runnable loaded, Runnable failed) {
        boolean ok = adUnitId != null && !adUnitId.isEmpty();
        new Handler(Looper.getMainLooper()).post(ok ? loaded : failed);
    }

    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
