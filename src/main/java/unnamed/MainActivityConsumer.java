/*
 * Consumer that reacts to either a configuration change (kind 0) or an Intent (any other kind) by
 * flushing the main activity's fragment controller timer.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;

import lv.brivirio.mcpro24fps.MainActivity;

public final class MainActivityConsumer implements Consumer {
    public final int kind;
    public final MainActivity activity;

    public MainActivityConsumer(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        MainActivity activity = this.activity;
        // Each branch casts the argument to the type for its kind, so a wrong type fails with
        // ClassCastException. Both branches then make the same flushTimer call.
        switch (kind) {
            case 0:
                Configuration configuration = (Configuration) obj;
                activity.fragmentController.flushTimer();
                return;
            default:
                Intent intent = (Intent) obj;
                activity.fragmentController.flushTimer();
                return;
        }
    }
}
