// Stand-in for AdMob (an ad service that is not rebuilt here): a request for a placeholder ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.function.IntConsumer;

public class AdRequest {
    /** The error code a request gets when its ad unit id is empty. */
    static final int ERROR_CODE_INVALID_REQUEST = 1;
    /** The error code a request gets without a connected network. */
    static final int ERROR_CODE_NETWORK_ERROR = 2;

    private AdRequest() {
    }

    /**
     * Answers later on the main thread, as the real SDK does: loaded when the unit id is set and a
     * network is connected, else failed with the error code.
     */
    static void answer(Context context, String adUnitId, Runnable loaded, IntConsumer failed) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        int error = network == null || !network.isConnected() ? ERROR_CODE_NETWORK_ERROR
                : adUnitId == null || adUnitId.isEmpty() ? ERROR_CODE_INVALID_REQUEST : 0;
        new Handler(Looper.getMainLooper()).post(error == 0 ? loaded : () -> failed.accept(error));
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
