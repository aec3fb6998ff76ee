/*
 * Checks EventOpenClickAds.startEvent, which opens a click target and reports the click to the
 * server. A value with a scheme opens as a VIEW intent on that URI, while a package name opens its
 * market details page. The report records packet, id, the library's package and the event name,
 * and without a network nothing opens.
 */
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

@RunWith(RobolectricTestRunner.class)
public class EventOpenClickAdsTest {
    private Activity app;

    @Before
    public void setUp() throws Exception {
        Hosts.ensureServer();
        app = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void opensLinkAndReportsClick() throws Exception {
        // The nanoTime suffix makes each id unique, so assertReported cannot match a report from
        // an earlier run.
        String id = "link" + System.nanoTime();
        EventOpenClickAds.startEvent(app, id, "https://example.com/app", "Banner");
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/app", opened.getDataString());
        Hosts.assertReported("packet=https://example.com/app id=" + id + " from=net.ellazo.config eventClick=Banner");
    }

    @Test
    public void linkWithQueryAndFragmentIsReportedWhole() throws Exception {
        String id = "query" + System.nanoTime();
        EventOpenClickAds.startEvent(app, id, "https://example.com/app?ref=ads&lang=en#top", "Banner");
        // The whole link must appear before the id, so the report may not cut it at ? or # or
        // split it at &.
        Hosts.assertReported("packet=https://example.com/app?ref=ads&lang=en#top id=" + id + " ");
    }

    @Test
    public void packageOpensStorePage() throws Exception {
        String id = "store" + System.nanoTime();
        EventOpenClickAds.startEvent(app, id, "com.example.photoeditor", "FullScreen");
        assertEquals("market://details?id=com.example.photoeditor", shadowOf(app).getNextStartedActivity().getDataString());
        Hosts.assertReported("packet=com.example.photoeditor id=" + id + " from=net.ellazo.config eventClick=FullScreen");
    }

    @Test
    public void offlineOpensNothing() {
        // With no active network info, checkInternet returns false.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        EventOpenClickAds.startEvent(app, "1", "com.example.photoeditor", "Banner");
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
