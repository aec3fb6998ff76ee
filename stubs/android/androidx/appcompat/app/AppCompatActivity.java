// Stand-in for AndroidX AppCompat's AppCompatActivity, which is served only as an AAR that needs
// Android's Gradle build. MainAdsFullScreen uses only what Activity has, so this is that Activity.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
