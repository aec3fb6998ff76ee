/*
 * Shows a minimal host screen that wires the ad library into an activity's life cycle. onCreate
 * starts a settings fetch and builds a vertical layout with a title, a Next button and an empty
 * banner container. Tapping Next hands the next screen's class and a from=host extra to the
 * config's interstitial call; this code never starts that screen itself. Each resume reloads the
 * config and fills the banner, and the pause and destroy hooks forward to the config before the
 * superclass runs.
 */
package net.ellazo.example;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.ellazo.config.AdsNetworkAPI;
import net.ellazo.config.AdsNetworkConfig;
import net.ellazo.config.ObjectIntent;

import java.util.ArrayList;

/** The part an app writes: fetch the settings, show a banner, move on through an interstitial. */
public class HostActivity extends Activity {
    /** The screen the app moves on to. */
    public static class NextActivity extends Activity {
    }

    private AdsNetworkConfig ads;
    private LinearLayout banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AdsNetworkAPI(this).startRequest();
        ads = new AdsNetworkConfig(this);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("Host app");
        root.addView(title);
        Button next = new Button(this);
        next.setText("Next");
        next.setOnClickListener(v -> {
            ObjectIntent extra = new ObjectIntent();
            extra.setKey("from");
            extra.setValue("host");
            ArrayList<ObjectIntent> extras = new ArrayList<>();
            extras.add(extra);
            // The config chooses what, if anything, comes before NextActivity, and the extra
            // travels on to whichever screen is finally started.
            ads.onInteralAdsAdmob(this, NextActivity.class, extras);
        });
        root.addView(next);
        banner = new LinearLayout(this);
        root.addView(banner);
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just once, so each return to this screen reloads the config
        // before the banner is filled.
        ads.config();
        ads.showBanner(banner);
        ads.onResumeAds();
    }

    @Override
    protected void onPause() {
        ads.onPauseAds();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        ads.onDestroyAds();
        super.onDestroy();
    }
}
