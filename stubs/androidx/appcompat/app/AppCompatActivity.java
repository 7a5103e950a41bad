// Stand-in for AndroidX AppCompat's AppCompatActivity, whose AAR Debian's aapt cannot build here:
// a plain framework Activity, which is all the app's screens use of it.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
