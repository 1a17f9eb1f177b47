package androidx.activity;

import android.app.Activity;

/**
 * Stand-in for androidx.activity's ComponentActivity under the short name the bundled code calls
 * it by (androidx.activity.a); ComponentActivity extends this, so both names reach one activity.
 */
public class a extends Activity {
    // The back dispatcher's fallback: the platform's own back handling.
    public static void f(a activity) {
        activity.onBackPressed();
    }
}
