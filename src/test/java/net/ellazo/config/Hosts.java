package net.ellazo.config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** What the tests share: the ad server stand-in, stored settings and promoted apps. */
public class Hosts {
    /** A next screen for the moves. */
    public static class NextScreen extends Activity {
    }

    private static boolean serverUp() {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", 443), 500);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Starts stubs/AdServer.java when no server answers on port 443, and waits until one does. Its
     * lines go to target/ad-server.log.
     */
    public static synchronized void ensureServer() throws Exception {
        if (serverUp()) return;
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process server = new ProcessBuilder(java, "stubs/AdServer.java")
                .redirectErrorStream(true).redirectOutput(new File("target/ad-server.log")).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        for (int i = 0; i < 300 && !serverUp(); i++) Thread.sleep(100);
    }

    /** Waits until the background tasks started so far are done, then runs what they posted. */
    public static void awaitBackground() throws Exception {
        FutureTask<Void> after = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(after);
        after.get(30, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the server has recorded a report holding the given text. */
    public static void assertReported(String text) throws Exception {
        for (int i = 0; i < 100; i++) {
            try (InputStream in = new URL("https://ads-api.example/api_ads.php").openStream()) {
                if (new String(in.readAllBytes(), StandardCharsets.UTF_8).contains(text)) return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("not reported: " + text);
    }

    public static void find(View view, Class<?> type, List<View> found) {
        if (type.isInstance(view)) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), type, found);
        }
    }

    public static View text(View root, String text) {
        List<View> views = new ArrayList<>();
        find(root, TextView.class, views);
        for (View view : views) if (text.contentEquals(((TextView) view).getText())) return view;
        throw new AssertionError("no view shows " + text);
    }

    /** Stores settings as startRequest does: keys and values in pairs. */
    public static void settings(Context context, Object... pairs) {
        SharedPreferences.Editor editor = context.getSharedPreferences("AdsNetworkAPI", Context.MODE_PRIVATE).edit();
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            if (value instanceof Boolean) editor.putBoolean((String) pairs[i], (Boolean) value);
            else if (value instanceof Integer) editor.putInt((String) pairs[i], (Integer) value);
            else editor.putString((String) pairs[i], (String) value);
        }
        editor.commit();
    }

    /** Puts promoted apps into CodeData, one for each title. */
    public static void apps(String... titles) {
        ArrayList<ObjectAdsSever> apps = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            ObjectAdsSever app = new ObjectAdsSever();
            app.setId(String.valueOf(i + 1));
            app.setTitle(titles[i]);
            app.setDesapp(titles[i] + " description");
            app.setLogoapp("https://ads-config.example/logo/" + i + ".png");
            app.setPacketapp("com.example.app" + i);
            apps.add(app);
        }
        CodeData.setArrAdsData(apps);
    }

    /** The extras the moves carry: from=ads. */
    public static ArrayList<ObjectIntent> extras() {
        ObjectIntent extra = new ObjectIntent();
        extra.setKey("from");
        extra.setValue("ads");
        ArrayList<ObjectIntent> extras = new ArrayList<>();
        extras.add(extra);
        return extras;
    }

    /** Asserts that the intent opens the screen with the extras. */
    public static void assertNext(Intent next, Class<?> screen) {
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals("ads", next.getStringExtra("from"));
    }
}
