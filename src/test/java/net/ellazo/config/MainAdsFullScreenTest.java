package net.ellazo.config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainAdsFullScreenTest {
    private Application app;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        app = RuntimeEnvironment.getApplication();
        Hosts.apps("Photo Editor", "Music Player");
        ArrayList<ObjectIntent> extras = new ArrayList<>();
        extras.add(Hosts.extra("from", "ads"));
        MainAdsFullScreen.classIntent = Hosts.NextScreen.class;
        MainAdsFullScreen.arrIntent = extras;
    }

    private static void find(View view, Class<?> type, List<View> found) {
        if (type.isInstance(view)) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), type, found);
        }
    }

    private static View text(View root, String text) {
        List<View> views = new ArrayList<>();
        find(root, TextView.class, views);
        for (View view : views) if (text.contentEquals(((TextView) view).getText())) return view;
        throw new AssertionError("no view shows " + text);
    }

    private void assertWentOn() {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(Hosts.NextScreen.class.getName(), next.getComponent().getClassName());
        assertEquals("ads", next.getStringExtra("from"));
    }

    @Test
    public void showsAppsAsTilesAndCloseGoesOn() {
        MainAdsFullScreen screen = Robolectric.buildActivity(MainAdsFullScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("net.ellazo.config", screen.getPackageName());
        View root = screen.getWindow().getDecorView();
        List<View> grids = new ArrayList<>();
        find(root, GridView.class, grids);
        GridView grid = (GridView) grids.get(0);
        assertEquals(2, grid.getNumColumns());
        assertEquals(2, grid.getChildCount());
        text(grid.getChildAt(0), "Photo Editor");
        text(grid.getChildAt(1), "Music Player");

        text(root, "X").performClick();
        assertWentOn();
    }
}
