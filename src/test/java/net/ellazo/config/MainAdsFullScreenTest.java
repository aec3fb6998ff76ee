/*
 * Checks MainAdsFullScreen, which shows the promoted apps as tiles in a two-column grid and then
 * carries on to a next screen. The next screen's class and extras come from the static fields
 * classIntent and arrIntent, which are set before the activity is built. Tapping X, pressing back,
 * or resuming after a tile has opened an app each starts that screen with the from=ads extra.
 */
package net.ellazo.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainAdsFullScreenTest {
    private Application app;
    private ActivityController<MainAdsFullScreen> controller;
    private GridView grid;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        app = RuntimeEnvironment.getApplication();
        Hosts.apps("Photo Editor", "Music Player");
        // These are static, so they must be set before setup() builds the activity, and they keep
        // their values into later tests.
        MainAdsFullScreen.classIntent = Hosts.NextScreen.class;
        MainAdsFullScreen.arrIntent = Hosts.extras();
        controller = Robolectric.buildActivity(MainAdsFullScreen.class).setup();
        // The grid's tiles exist only after the looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        List<View> grids = new ArrayList<>();
        Hosts.find(controller.get().getWindow().getDecorView(), GridView.class, grids);
        grid = (GridView) grids.get(0);
    }

    @Test
    public void showsAppsAsTilesAndCloseGoesOn() {
        // Under Robolectric the activity reports the library's own package name.
        assertEquals("net.ellazo.config", controller.get().getPackageName());
        assertEquals(2, grid.getNumColumns());
        assertEquals(2, grid.getChildCount());
        View title = Hosts.text(grid.getChildAt(0), "Photo Editor");
        Hosts.text(grid.getChildAt(1), "Music Player");
        View imageBox = ((ViewGroup) title.getParent()).getChildAt(0);
        // Each tile puts its image box above the title, so the box's bottom edge lies at or above
        // the title's top.
        assertTrue(imageBox.getBottom() <= title.getTop());

        Hosts.text(controller.get().getWindow().getDecorView(), "X").performClick();
        Hosts.assertNext(shadowOf(app).getNextStartedActivity(), Hosts.NextScreen.class);
    }

    @Test
    public void tileOpensAppAndReturnGoesOn() {
        // The second tile opens com.example.app1, the package Hosts.apps gives index 1.
        grid.getChildAt(1).performClick();
        assertEquals("market://details?id=com.example.app1", shadowOf(app).getNextStartedActivity().getDataString());
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        // After the tap the root layout is emptied and the next screen has not started yet.
        assertEquals(0, ((ViewGroup) content.getChildAt(0)).getChildCount());
        assertNull(shadowOf(app).getNextStartedActivity());

        // Pausing and resuming, as on return from the store page, starts the next screen.
        controller.pause().resume();
        Hosts.assertNext(shadowOf(app).getNextStartedActivity(), Hosts.NextScreen.class);
    }

    @Test
    public void backGoesOn() {
        controller.get().onBackPressed();
        Hosts.assertNext(shadowOf(app).getNextStartedActivity(), Hosts.NextScreen.class);
    }
}
