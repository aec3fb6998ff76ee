/*
 * Checks how AdsNetworkAPI fetches ad settings from the server and stores them, and how its
 * constructor starts the StartApp SDK from what was stored. Each test resets the CodeData list,
 * the notification flag and the StartApp fields first, because these are static and would
 * otherwise carry over between tests. The fetch runs as an activity whose getPackageName sets the
 * reported package. The default package stores the full configuration, PhotoEditor stores
 * different banner IDs and network, and an unknown package stores nothing.
 */
package net.ellazo.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AdsNetworkAPITest {
    /** An app whose package is another one in the server's data. */
    public static class PhotoEditor extends Activity {
        /**
         * Only the reported package name differs from a plain Activity.
         */
        @Override
        public String getPackageName() {
            return "com.example.photoeditor";
        }
    }

    public static class UnknownApp extends Activity {
        @Override
        public String getPackageName() {
            return "com.example.unknown";
        }
    }

    @Before
    public void setUp() throws Exception {
        Hosts.ensureServer();
        CodeData.setArrAdsData(new ArrayList<>());
        AdsNetworkAPI.isShowNotification = false;
        StartAppSDK.appId = null;
        StartAppAd.splashDisabled = false;
    }

    /** Fetches the settings as the given app and waits until the request is done. */
    private static Activity fetch(Class<? extends Activity> app) throws Exception {
        // setup() takes the activity through create, start and resume before the fetch.
        // awaitBackground then blocks until the request's background work and whatever it posted
        // to the main thread are done.
        Activity activity = Robolectric.buildActivity(app).setup().get();
        new AdsNetworkAPI(activity).startRequest();
        Hosts.awaitBackground();
        return activity;
    }

    private static int firstInstall(Activity activity) {
        // Mode 0 is MODE_PRIVATE, the same file Hosts.settings writes; an unset counter reads as
        // 0.
        return activity.getSharedPreferences("AdsNetworkAPI", 0).getInt("FirstInstall", 0);
    }

    @Test
    public void fetchStoresSettingsAndPromotedApps() throws Exception {
        Activity activity = fetch(Activity.class);

        assertEquals(2, CodeData.getArrAdsData().size());
        assertEquals("Music Player", CodeData.getArrAdsData().get(0).getTitle());
        assertEquals("com.example.photoeditor", CodeData.getArrAdsData().get(1).getPacketapp());
        assertEquals("https://ads-config.example/logo/photoeditor.png", CodeData.getArrAdsData().get(1).getLogoapp());
        assertEquals("Local", AdsNetworkAPI.getNetworkBanner(activity));
        assertEquals("Local", AdsNetworkAPI.getNetworkInteral(activity));
        assertEquals("ca-app-pub-1111111111111111/1000000001", AdsNetworkAPI.getAdsBanner(activity));
        assertEquals("ca-app-pub-1111111111111111/1000000003", AdsNetworkAPI.getAdsInteralInapp(activity));
        assertEquals("ca-app-pub-1111111111111111/1000000004", AdsNetworkAPI.getAdsReword(activity));
        assertEquals("201000001", AdsNetworkAPI.getAdsIdStartApp(activity));
        assertEquals("appnext-config", AdsNetworkAPI.getAdsAppNext(activity));
        assertEquals(0, AdsNetworkAPI.getTimeShowAds(activity));
        assertEquals(1, AdsNetworkAPI.getIsShowAdsLocal(activity));
        assertEquals(1, AdsNetworkAPI.getIsShowAdsLocalInteral(activity));
        assertEquals(1, AdsNetworkAPI.getHaveAdmobBanner(activity));
        assertEquals(0, AdsNetworkAPI.getHaveAdmobInteral(activity));
        assertTrue(AdsNetworkAPI.getShowAds(activity));
        assertTrue(AdsNetworkAPI.getReturnAd_StartApp(activity));
        assertFalse(AdsNetworkAPI.getDisableSplash_StartApp(activity));
        assertTrue(AdsNetworkAPI.isShowNotification);
        assertEquals("Try Photo Editor", AdsNetworkAPI.CONTENT_NOTIFICATION);
        assertEquals("com.example.photoeditor", AdsNetworkAPI.PACKET_NOTIFICATION);
        assertEquals(1, firstInstall(activity));

        // A second fetch raises FirstInstall from 1 to 2, so the counter grows with each fetch
        // that stores data; it stays 0 when nothing is stored (see unknownPackageStoresNothing).
        fetch(Activity.class);
        assertEquals(2, firstInstall(activity));
    }

    @Test
    public void debugStoresAdMobTestIds() throws Exception {
        Activity activity = fetch(PhotoEditor.class);
        assertEquals("ca-app-pub-3940256099942544/6300978111", AdsNetworkAPI.getAdsBanner(activity));
        assertEquals("ca-app-pub-3940256099942544/1033173712", AdsNetworkAPI.getAdsInteral(activity));
        assertEquals("ca-app-pub-3940256099942544/1033173712", AdsNetworkAPI.getAdsInteralInapp(activity));
        assertEquals("Admob", AdsNetworkAPI.getNetworkBanner(activity));
        assertEquals(2, CodeData.getArrAdsData().size());
    }

    @Test
    public void unknownPackageStoresNothing() throws Exception {
        Activity activity = fetch(UnknownApp.class);
        // With nothing stored, reads return their defaults: an empty network name, ads off, a
        // counter of 0 and no apps.
        assertEquals("", AdsNetworkAPI.getNetworkBanner(activity));
        assertFalse(AdsNetworkAPI.getShowAds(activity));
        assertEquals(0, firstInstall(activity));
        assertTrue(CodeData.getArrAdsData().isEmpty());
    }

    @Test
    public void fetchedSettingsStartStartApp() throws Exception {
        Activity activity = fetch(Activity.class);
        // The fetch alone leaves StartApp untouched; only a later AdsNetworkAPI constructor copies
        // the stored ID, return-ad and splash settings into the SDK.
        assertNull(StartAppSDK.appId);
        new AdsNetworkAPI(activity);
        assertEquals("201000001", StartAppSDK.appId);
        assertTrue(StartAppSDK.returnAds);
        assertFalse(StartAppAd.splashDisabled);

        // Hosts.settings stores the int 1 here, which the next constructor reads as splash
        // disabled.
        Hosts.settings(activity, "DisableSplash_StartApp", 1);
        new AdsNetworkAPI(activity);
        assertTrue(StartAppAd.splashDisabled);
    }

    @Test
    public void startAppNeedsShowAdsAndAnId() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Neither ads on with IdStartApp "123" nor ads off with the fetched ID makes the
        // constructor set appId.
        Hosts.settings(activity, "ShowAds", true, "IdStartApp", "123");
        new AdsNetworkAPI(activity);
        Hosts.settings(activity, "ShowAds", false, "IdStartApp", "201000001");
        new AdsNetworkAPI(activity);
        assertNull(StartAppSDK.appId);
    }
}
