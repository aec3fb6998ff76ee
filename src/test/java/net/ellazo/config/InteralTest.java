/*
 * Checks AdsNetworkConfig.onInteralAdsAdmob and its for-result and search variants, which may put
 * an interstitial or full-screen ad between the current screen and the next one, depending on the
 * network setting. setUp resets the static TIME_SHOW_ADS, loads two promoted apps, and stores ads
 * on, the Local network, a show count of 2 and the local-ad flags. Each move reloads the config,
 * idles the looper, moves, and returns the next started intent. With AdMob the next screen starts
 * only after the interstitial closes, so its intent appears only after a further idle.
 */
package net.ellazo.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InteralTest {
    private Activity activity;
    private AdsNetworkConfig config;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        config = new AdsNetworkConfig(activity);
        // Static and shared by every config, so it is reset before each test to keep an earlier
        // test's value out.
        AdsNetworkConfig.TIME_SHOW_ADS = 0;
        Hosts.apps("Photo Editor", "Music Player");
        Hosts.settings(activity, "ShowAds", true, "NetworkInteral", "Local", "solanduocshowads", 2,
                "isShowAdsLocal", 1, "IsShowAdsLocalInteral", 1, "interalinapp", "ca-app-pub-1/2");
    }

    /**
     * Calls config() before each move so the move sees the latest stored settings. Returns null
     * when nothing has started yet.
     */
    private Intent move() {
        config.config();
        shadowOf(Looper.getMainLooper()).idle();
        config.onInteralAdsAdmob(activity, Hosts.NextScreen.class, Hosts.extras());
        return shadowOf(activity).getNextStartedActivity();
    }

    private int startAppShown() {
        // StartApp interstitial shows are counted by their log lines under the StartAppAd tag.
        return ShadowLog.getLogsForTag("StartAppAd").size();
    }

    @Test
    public void localOpensFullScreenOnCountThenGoesOn() {
        // With solanduocshowads at 2, the first two moves go straight on and the third opens
        // MainAdsFullScreen instead. The fourth goes straight on again, so the count starts over
        // after a show.
        Hosts.assertNext(move(), Hosts.NextScreen.class);
        Hosts.assertNext(move(), Hosts.NextScreen.class);
        Intent ad = move();
        assertEquals(MainAdsFullScreen.class.getName(), ad.getComponent().getClassName());
        // The full-screen ad takes the move's place, so no intent for the next screen is queued
        // behind it.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Hosts.assertNext(move(), Hosts.NextScreen.class);

        Robolectric.setupContentProvider(PicassoProvider.class);
        // The screen built from the ad intent carries on to the next screen with the original
        // extras when back is pressed.
        MainAdsFullScreen screen = Robolectric.buildActivity(MainAdsFullScreen.class, ad).setup().get();
        screen.onBackPressed();
        Hosts.assertNext(shadowOf(screen).getNextStartedActivity(), Hosts.NextScreen.class);
    }

    @Test
    public void localWithoutAppsShowsStartAppOnCount() {
        CodeData.getArrAdsData().clear();
        // With a count of 0 and no apps, the first move shows a StartApp interstitial and still
        // goes straight on.
        Hosts.settings(activity, "solanduocshowads", 0);
        Hosts.assertNext(move(), Hosts.NextScreen.class);
        assertEquals(1, startAppShown());
    }

    @Test
    public void admobGoesOnOnlyAfterInterstitialCloses() {
        Hosts.settings(activity, "NetworkInteral", "Admob");
        // Nothing has started while the AdMob interstitial is up; the next screen starts once the
        // looper runs again.
        assertNull(move());
        shadowOf(Looper.getMainLooper()).idle();
        Hosts.assertNext(shadowOf(activity).getNextStartedActivity(), Hosts.NextScreen.class);
    }

    @Test
    public void admobNotLoadedTakesLocalPath() {
        // An empty interalinapp unit leaves no AdMob interstitial loaded, so the move takes the
        // local path and, with a count of 0, opens the full-screen ad at once.
        Hosts.settings(activity, "NetworkInteral", "Admob", "interalinapp", "", "solanduocshowads", 0);
        assertEquals(MainAdsFullScreen.class.getName(), move().getComponent().getClassName());
    }

    @Test
    public void startappGoesOnAndShowsInterstitialOnCount() {
        // With Startapp and a count of 1, the first move shows nothing and the second shows a
        // StartApp interstitial; both go on to the next screen.
        Hosts.settings(activity, "NetworkInteral", "Startapp", "solanduocshowads", 1);
        Hosts.assertNext(move(), Hosts.NextScreen.class);
        assertEquals(0, startAppShown());
        Hosts.assertNext(move(), Hosts.NextScreen.class);
        assertEquals(1, startAppShown());
    }

    @Test
    public void otherNetworksProOfflineAndAdsOffGoStraightOn() {
        // An unhandled network name such as appnext goes straight on even with a count of 0, and
        // so do ads off, pro mode and no network; none of these shows a StartApp ad.
        Hosts.settings(activity, "NetworkInteral", "appnext", "solanduocshowads", 0);
        Hosts.assertNext(move(), Hosts.NextScreen.class);
        Hosts.settings(activity, "NetworkInteral", "Local", "ShowAds", false);
        Hosts.assertNext(move(), Hosts.NextScreen.class);
        Hosts.settings(activity, "ShowAds", true);
        ProVersion.setNoAds(activity, true);
        Hosts.assertNext(move(), Hosts.NextScreen.class);
        ProVersion.setNoAds(activity, false);
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Hosts.assertNext(move(), Hosts.NextScreen.class);
        assertEquals(0, startAppShown());
    }

    @Test
    public void forResultKeepsRequestCodeAfterInterstitial() {
        Hosts.settings(activity, "NetworkInteral", "Admob");
        config.config();
        shadowOf(Looper.getMainLooper()).idle();
        // Request code 42 must survive the start that waits for the AdMob interstitial to close.
        config.onInteralAdsAdmobForResult(activity, Hosts.NextScreen.class, Hosts.extras(), 42);
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(42, started.requestCode);
        Hosts.assertNext(started.intent, Hosts.NextScreen.class);
    }

    @Test
    public void forResultAndSearchGoOnForStartapp() {
        Hosts.settings(activity, "NetworkInteral", "Startapp");
        // With Startapp the for-result move starts at once with code 7. Search opens a Google URL
        // with the query form-encoded, so a space becomes +.
        config.onInteralAdsAdmobForResult(activity, Hosts.NextScreen.class, Hosts.extras(), 7);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(7, started.requestCode);
        Hosts.assertNext(started.intent, Hosts.NextScreen.class);
        config.onInteralAdsAdmobSearch(activity, "a b");
        assertEquals("http://www.google.com/#q=a+b", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void failedReloadAfterInterstitialStartsNothingMore() {
        Hosts.settings(activity, "NetworkInteral", "Admob");
        // Two configs share one activity, and each holds back its own move until its interstitial
        // closes.
        AdsNetworkConfig searchConfig = new AdsNetworkConfig(activity);
        config.config();
        searchConfig.config();
        shadowOf(Looper.getMainLooper()).idle();
        config.onInteralAdsAdmobForResult(activity, Hosts.NextScreen.class, Hosts.extras(), 42);
        searchConfig.onInteralAdsAdmobSearch(activity, "a b");
        // Going offline before the held-back starts run makes the reload after the interstitial
        // fail. Each move must still start exactly once, as counted below.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        shadowOf(Looper.getMainLooper()).idle();
        int results = 0, searches = 0;
        for (ShadowActivity.IntentForResult next; (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            if (next.requestCode == 42) results++;
            if ("http://www.google.com/#q=a+b".equals(next.intent.getDataString())) searches++;
        }
        assertEquals(1, results);
        assertEquals(1, searches);
    }

    @Test
    public void searchOpensEncodedQueryAndNullToasts() {
        Hosts.settings(activity, "ShowAds", false);
        config.onInteralAdsAdmobSearch(activity, "a b&c");
        // Form encoding turns the space into + and the & into %26, so the & cannot start a new
        // parameter; search still opens with ads off.
        assertEquals("http://www.google.com/#q=a+b%26c", shadowOf(activity).getNextStartedActivity().getDataString());

        config.onInteralAdsAdmobSearch(activity, null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error Search"));
    }
}
