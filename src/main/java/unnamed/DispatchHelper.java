package unnamed;

import android.app.Activity;

/**
 * Reports an activity as fully drawn, once (DispatchRunnable2 kind 5 is the posted report).
 */
public final class DispatchHelper {
    public Activity activity;
    public boolean reported;

    public static void dispatch(DispatchHelper helper) {
        synchronized (helper) {
            if (helper.reported) {
                return;
            }
            helper.reported = true;
        }
        helper.activity.reportFullyDrawn();
    }
}
