/*
 * Runnable that starts a repeating job on a CameraSettingsController2, choosing the timer and task
 * by its action code and using delay as the period after a zero initial delay.
 */
package unnamed;

import android.util.Pair;

public final class ScheduledTask2 implements Runnable {
    public final int action;
    public final CameraSettingsController2 controller;
    public final long delay;

    public ScheduledTask2(CameraSettingsController2 controller, long delay, int action) {
        this.action = action;
        this.controller = controller;
        this.delay = delay;
    }

    @Override
    public final void run() {
        int action = this.action;
        CameraSettingsController2 adjustment = this.controller;
        // Action 0 schedules the auto-focus callback and reports any scheduling exception through
        // the activity instead of throwing; every other code schedules the adjust task with no
        // such handling.
        switch (action) {
            case 0:
                long period = this.delay;
                try {
                    adjustment.autoFocusTimer.schedule(adjustment.callback, 0L, period);
                    return;
                } catch (Exception e) {
                    adjustment.activity.reportError(e, new Pair[0]);
                    e.printStackTrace();
                    return;
                }
            default:
                adjustment.refreshTimer.schedule(adjustment.adjustTask, 0L, this.delay);
                return;
        }
    }
}
