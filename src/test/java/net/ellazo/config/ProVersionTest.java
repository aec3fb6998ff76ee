package net.ellazo.config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProVersionTest {
    @Test
    public void noAdsFlagRoundTrips() {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(ProVersion.isNoAds(app));
        ProVersion.setNoAds(app, true);
        assertTrue(ProVersion.isNoAds(app));
        assertTrue(ProVersion.isActivePro(app));
        ProVersion.setNoAds(app, false);
        assertFalse(ProVersion.isActivePro(app));
    }
}
