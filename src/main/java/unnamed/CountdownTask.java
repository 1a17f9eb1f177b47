/*
 * Runs one of two periodic jobs, chosen by `kind`. Kind 0 drives an auto-stop countdown on a
 * `CameraActivity`. Once the delay has passed, it posts a UI update and finishes the activity. In
 * the last 30 seconds before that, it may push the deadline back once and posts a reminder that
 * shows the seconds left. Any other kind clears the host controller's pending-refresh flag and
 * posts a `ViewRunnable` to the host's background handler.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.util.Pair;

import java.util.TimerTask;

public final class CountdownTask extends TimerTask {
    /**
     * Selects the branch in `run`: 0 is the countdown, and every other value is the settings
     * refresh.
     */
    public final int kind;
    /**
     * Cast in `run` to `CameraActivity` for kind 0 and to `CameraSettingsController2` otherwise,
     * so a target that does not match its kind throws `ClassCastException`.
     */
    public final Object target;

    public CountdownTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch(kind) {
        case 0:
            CameraActivity camera = (CameraActivity)target;
            // While the countdown is paused, each tick does nothing, but the start time is not
            // moved.
            if (!camera.autoStopPaused) {
                long elapsed = System.currentTimeMillis() - camera.autoStopStartTime;
                long delay = camera.autoStopDelay;
                if (elapsed >= delay) {
                    Activity activity = camera.activity;
                    if (activity != null && !activity.isFinishing()) {
                        camera.activity.runOnUiThread(new UiUpdateRunnable(camera, 3));
                    }

                    try {
                        if (!camera.activity.isFinishing() && !camera.activity.isDestroyed()) {
                            camera.activity.finish();
                        }
                    } catch (Exception e) {
                        camera.reportError(e, new Pair[0]);
                        e.printStackTrace();
                    }
                } else if (elapsed >= delay - 30000L) {
                    if (camera.autoStopExtendable) {
                        camera.autoStopDelay = 30000L + elapsed;
                    }

                    camera.autoStopExtendable = false;
                    // whole seconds left, rounded up to a multiple of ten
                    int seconds = (int)Math.ceil((camera.autoStopDelay - elapsed) / 1000L / 10.0) * 10;
                    // Long division drops part seconds before rounding. 14500 ms left gives 14,
                    // then 1.4, rounded up to 2, so 20. 800 ms left gives 0, and no message is
                    // shown.
                    if (seconds > 0) {
                        try {
                            Object[] formatArgs = {seconds};
                            String message = camera.getContext().getResources().getString(2131624586, formatArgs);
                            Activity activity = camera.activity;
                            if (activity != null && !activity.isFinishing()) {
                                camera.activity.runOnUiThread(new MessageRunnable(camera, message, 4));
                            }
                        } catch (Exception e) {
                            // the reminder is skipped when it cannot be shown
                        }
                    }
                }
            }

            return;
        default:
            CameraSettingsController2 controller = (CameraSettingsController2)target;
            CameraActivity host = controller.activity;
            // The refresh is done at most once per request, because the host controller's flag is
            // cleared before posting.
            if (controller.refreshPending) {
                host.controller.refreshPending = false;
                Handler handler = host.backgroundHandler;
                // With no background handler, the flag is still cleared and the refresh is
                // dropped.
                if (handler != null) {
                    try {
                        handler.post(new ViewRunnable(3, this));
                    } catch (Exception e) {
                        host.reportError(e, new Pair[0]);
                        e.printStackTrace();
                    }
                }
            }

            return;
        }
    }
}
