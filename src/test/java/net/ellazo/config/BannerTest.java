/*
 * Checks which banner AdsNetworkConfig.showBanner puts into a layout for each banner network and
 * state. Every test starts with ads on, the Local network, a banner unit and one promoted app,
 * "Photo Editor", whose package is com.example.app0 as Hosts.apps assigns it. Local shows that app
 * and reports a tap, or a StartApp Banner when there are no apps. Startapp always shows a StartApp
 * Banner. Both "ADMOB" and "Admob" select an AdView, and after a failed AdMob load the local
 * banner replaces it only when isShowAdsLocal is 1. Pro mode, no network or ads off leave the
 * layout empty.
 */
package net.ellazo.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.squareup.picasso.PicassoProvider;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    private Activity activity;
    private LinearLayout layout;
    private AdsNetworkConfig config;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new LinearLayout(activity);
        activity.setContentView(layout);
        config = new AdsNetworkConfig(activity);
        Hosts.settings(activity, "ShowAds", true, "NetworkBanner", "Local", "banner", "ca-app-pub-1/1");
        Hosts.apps("Photo Editor");
    }

    private void show() {
        config.showBanner(layout);
        // Idling runs the work showBanner posted to the main looper before the test inspects the
        // views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<View> all(Class<?> type) {
        List<View> found = new ArrayList<>();
        Hosts.find(layout, type, found);
        return found;
    }

    @Test
    public void localBannerShowsAppAndTapReports() throws Exception {
        // Only this test needs the server, because tapping the local banner reports the click to
        // it.
        Hosts.ensureServer();
        // assertReported searches every stored report for the text, so a unique id keeps it from
        // matching a report left by an earlier run.
        String id = "banner" + System.nanoTime();
        CodeData.getArrAdsData().get(0).setId(id);
        show();
        Hosts.text(layout, "Photo Editor");
        Hosts.text(layout, "Photo Editor description");
        Hosts.text(layout, "Install Now!");
        Hosts.text(layout, "ads");

        // The tap opens the store page for the app's package and reports packet, id, the library's
        // package and Banner as the event.
        layout.performClick();
        assertEquals("market://details?id=com.example.app0", shadowOf(activity).getNextStartedActivity().getDataString());
        Hosts.assertReported("packet=com.example.app0 id=" + id + " from=net.ellazo.config eventClick=Banner");
    }

    @Test
    public void localBannerWithoutAppsShowsStartApp() {
        CodeData.setArrAdsData(new ArrayList<>());
        show();
        assertEquals(1, all(Banner.class).size());
    }

    @Test
    public void startappBanner() {
        Hosts.settings(activity, "NetworkBanner", "Startapp");
        show();
        assertEquals(1, all(Banner.class).size());
    }

    @Test
    public void admobBannerShowsAdUntilDestroyed() {
        Hosts.settings(activity, "NetworkBanner", "ADMOB");
        show();
        AdView adView = (AdView) all(AdView.class).get(0);
        // One child means an ad was rendered in the AdView; after onDestroyAds it has none.
        assertEquals(1, adView.getChildCount());

        config.onResumeAds();
        config.onPauseAds();
        config.onDestroyAds();
        assertEquals(0, adView.getChildCount());
    }

    @Test
    public void failedAdmobFallsBackToLocalOnlyWhenAllowed() {
        // An empty banner unit makes the AdMob load fail, which leaves an empty AdView while
        // isShowAdsLocal is unset.
        Hosts.settings(activity, "NetworkBanner", "Admob", "banner", "");
        show();
        assertEquals(0, ((AdView) all(AdView.class).get(0)).getChildCount());

        Hosts.settings(activity, "isShowAdsLocal", 1);
        show();
        assertTrue(all(AdView.class).isEmpty());
        Hosts.text(layout, "Photo Editor");
    }

    @Test
    public void noBannerForProOfflineOrAdsOff() {
        ProVersion.setNoAds(activity, true);
        show();
        ProVersion.setNoAds(activity, false);
        Hosts.settings(activity, "ShowAds", false);
        show();
        Hosts.settings(activity, "ShowAds", true);
        // Clearing the active network info makes NetworkAPI.checkInternet return false.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        show();
        assertEquals(0, layout.getChildCount());
    }
}
