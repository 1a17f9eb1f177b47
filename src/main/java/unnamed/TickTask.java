/*
 * Timer task that moves the shared static focus value by one step per run, then notifies the
 * activity's timer listener and may post a refresh to the UI handler. Two constructor flags decide
 * how timing stops at a bound and which refresh variant, if any, is posted.
 */
package unnamed;

import android.os.Handler;
import android.util.Pair;

import java.util.TimerTask;

/**
 * One tick of the manual focus ramp (startAdjust): adds lastTimestamp to the focus wheel's
 * position, clamps it at the first bound reached, and stops timing there.
 */
public final class TickTask extends TimerTask {
    /**
     * True calls stopAllTimers at a bound. False stops only this timer, purges refreshTimer and
     * clears pendingButtonId. When notifyListener is false, this flag also decides whether
     * RefreshTask variant 1 is posted.
     */
    public final boolean keepRunning;
    /**
     * True posts RefreshTask variant 0 and returns, so it takes precedence over the keepRunning
     * post.
     */
    public final boolean notifyListener;
    public final CameraSettingsController2 owner;

    public TickTask(CameraSettingsController2 cameraSettingsController2, boolean z, boolean z2) {
        this.owner = cameraSettingsController2;
        this.keepRunning = z;
        this.notifyListener = z2;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        CameraSettingsController2 cameraSettingsController2 = this.owner;
        CameraActivity cameraActivity = cameraSettingsController2.activity;
        long j = CameraActivity.focusValue;
        // The step is added as is, so a negative lastTimestamp moves the value down toward the
        // lower bounds.
        CameraActivity.focusValue = j + cameraSettingsController2.lastTimestamp;
        boolean z = this.keepRunning;
        // The bounds are the focus wheel's (MCFocusWheelView), checked in order: its upper limit
        // (-1 disables it), then wheelRange as the upper cap, then its lower limit (-1 disables
        // it), then 0. The first match wins. Example: value 900, step 200, upper limit 1000 give
        // 1000 and timing stops.
        if (CameraActivity.focusUpperLimit > -1 && CameraActivity.focusValue >= CameraActivity.focusUpperLimit) {
            CameraActivity.focusValue = CameraActivity.focusUpperLimit;
            if (z) {
                cameraSettingsController2.stopAllTimers();
            } else {
                cameraSettingsController2.stopTimer();
                cameraSettingsController2.refreshTimer.purge();
                cameraSettingsController2.pendingButtonId = null;
            }
        } else {
            long j2 = CameraActivity.focusValue;
            Long l = CameraActivity.wheelRange;
            if (j2 >= l.longValue()) {
                CameraActivity.focusValue = l.longValue();
                if (z) {
                    cameraSettingsController2.stopAllTimers();
                } else {
                    cameraSettingsController2.stopTimer();
                    cameraSettingsController2.refreshTimer.purge();
                    cameraSettingsController2.pendingButtonId = null;
                }
            } else if (CameraActivity.focusLowerLimit > -1 && CameraActivity.focusValue <= CameraActivity.focusLowerLimit) {
                CameraActivity.focusValue = CameraActivity.focusLowerLimit;
                if (z) {
                    cameraSettingsController2.stopAllTimers();
                } else {
                    cameraSettingsController2.stopTimer();
                    cameraSettingsController2.refreshTimer.purge();
                    cameraSettingsController2.pendingButtonId = null;
                }
            } else if (CameraActivity.focusValue <= 0) {
                CameraActivity.focusValue = 0L;
                if (z) {
                    cameraSettingsController2.stopAllTimers();
                } else {
                    cameraSettingsController2.stopTimer();
                    cameraSettingsController2.refreshTimer.purge();
                    cameraSettingsController2.pendingButtonId = null;
                }
            }
        }
        // Runs on every tick, whether or not a bound was hit, and before any UI post.
        cameraActivity.timerListener.notifyUpdate();
        int i = 0;
        if (this.notifyListener) {
            Handler handler = cameraActivity.uiHandler;
            // With no UI handler, nothing is posted and the tick only updates the values.
            if (handler != null) {
                try {
                    handler.post(new RefreshTask(this, i));
                    return;
                } catch (Exception e) {
                    // A failed post is reported and printed, and the tick still ends without
                    // throwing.
                    cameraActivity.reportError(e, new Pair[0]);
                    e.printStackTrace();
                    return;
                }
            }
            return;
        }
        int i2 = 1;
        // When both flags are false, no refresh is posted.
        if (z) {
            Handler handler2 = cameraActivity.uiHandler;
            if (handler2 != null) {
                try {
                    handler2.post(new RefreshTask(this, i2));
                } catch (Exception e2) {
                    cameraActivity.reportError(e2, new Pair[0]);
                    e2.printStackTrace();
                }
            }
        }
    }
}
