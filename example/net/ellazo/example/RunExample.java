/*
 * Drives HostActivity through a scripted session under Robolectric and prints each step with an
 * EXAMPLE prefix, alongside the library's log output. It starts the local ad server if none
 * answers, creates the activity and waits for the settings fetch. It then resumes the activity and
 * prints every text shown. It taps Next and prints the started intent, and only when that intent
 * targets MainAdsFullScreen does it build that screen, print its texts and tap X to follow on to
 * the next screen.
 */
package net.ellazo.example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;

import net.ellazo.config.Hosts;
import net.ellazo.config.MainAdsFullScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Runs HostActivity under Robolectric against the ad server stand-in, printing the library's log
 * lines: `mvn -B test -Dtest=RunExample`. Robolectric is the host here, so this does the host's
 * part: Picasso's provider, the app's life cycle and the user's taps.
 */
@RunWith(RobolectricTestRunner.class)
public class RunExample {
    /**
     * Collects, depth first, the text of every TextView under view, each wrapped in brackets. A
     * TextView's own children are not visited, so a Button, which is a TextView, yields just its
     * label, giving e.g. "[Host app][Next]".
     */
    private static String texts(View view) {
        if (view instanceof TextView) return "[" + ((TextView) view).getText() + "]";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private static void print(String line) {
        System.out.println("EXAMPLE " + line);
    }

    @Test
    public void run() throws Exception {
        // Sends android.util.Log output to stdout, so the library's log lines interleave with the
        // printed steps.
        ShadowLog.stream = System.out;
        Hosts.ensureServer();
        // Robolectric does not start content providers by itself, so Picasso's provider is
        // registered here as an app start would.
        Robolectric.setupContentProvider(PicassoProvider.class);

        print("the app starts and fetches its ad settings");
        ActivityController<HostActivity> host = Robolectric.buildActivity(HostActivity.class).create();
        // Must come between create and resume, because onResume reads the settings this fetch
        // stores.
        Hosts.awaitBackground();

        host.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        print("the screen shows " + texts(host.get().getWindow().getDecorView()));

        print("the user taps Next");
        Hosts.text(host.get().getWindow().getDecorView(), "Next").performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        print("started " + started.getComponent().getShortClassName() + " " + started.getExtras());
        // Whether Next opens an ad depends on the fetched settings, so the started intent may
        // already be NextActivity; only the full-screen branch is followed further.
        if (started.getComponent().getClassName().equals(MainAdsFullScreen.class.getName())) {
            MainAdsFullScreen screen = Robolectric.buildActivity(MainAdsFullScreen.class, started).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            print("the full-screen ad shows " + texts(screen.getWindow().getDecorView()));
            print("the user taps X");
            Hosts.text(screen.getWindow().getDecorView(), "X").performClick();
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            print("started " + started.getComponent().getShortClassName() + " " + started.getExtras());
        }
    }
}
