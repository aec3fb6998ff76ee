package net.ellazo.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class EventOpenClickAdsTest {
    private Activity app;

    @Before
    public void setUp() throws Exception {
        Hosts.ensureServer();
        app = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Waits until the server has recorded a report holding the given text. */
    private static void assertReported(String text) throws Exception {
        for (int i = 0; i < 100; i++) {
            try (InputStream in = new URL("http://ads-api.example/api_ads.php").openStream()) {
                if (new String(in.readAllBytes(), StandardCharsets.UTF_8).contains(text)) return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("not reported: " + text);
    }

    @Test
    public void opensLinkAndReportsClick() throws Exception {
        String id = "link" + System.nanoTime();
        EventOpenClickAds.startEvent(app, id, "https://example.com/app", "Banner");
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/app", opened.getDataString());
        assertReported("packet=https://example.com/app id=" + id + " from=net.ellazo.config eventClick=Banner");
    }

    @Test
    public void packageOpensStorePage() throws Exception {
        String id = "store" + System.nanoTime();
        EventOpenClickAds.startEvent(app, id, "com.example.photoeditor", "FullScreen");
        assertEquals("market://details?id=com.example.photoeditor", shadowOf(app).getNextStartedActivity().getDataString());
        assertReported("packet=com.example.photoeditor id=" + id + " from=net.ellazo.config eventClick=FullScreen");
    }

    @Test
    public void offlineOpensNothing() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        EventOpenClickAds.startEvent(app, "1", "com.example.photoeditor", "Banner");
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
