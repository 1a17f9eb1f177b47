package unnamed;

import android.os.Handler;
import android.util.Pair;

import java.util.TimerTask;

/**
 * One tick of the zoom ramp (zoom keys, zoom +/- and smooth zoom buttons): moves rangeValue, the
 * zoom position, by the controller's exposureStep and stops the ramp
 * at the end or start bound (-1 means wheelRange and 0, as in startExposureRamp).
 */
public final class ExposureTimerTask extends TimerTask {
    public final CameraSettingsController2 controller;
    public final long end;
    public final long start;
    public final boolean skipCapture;
    public final boolean smoothValue;

    public ExposureTimerTask(CameraSettingsController2 controller, long end, long start, boolean skipCapture, boolean smoothValue) {
        this.controller = controller;
        this.end = end;
        this.start = start;
        this.skipCapture = skipCapture;
        this.smoothValue = smoothValue;
    }

    @Override
    public final void run() {
        CameraSettingsController2 controller = this.controller;
        CameraActivity activity = controller.activity;
        long upper = this.end > -1L ? this.end : CameraActivity.wheelRange;
        long lower = this.start > -1L ? this.start : 0L;
        long value = CameraActivity.rangeValue + controller.exposureStep;
        boolean done = false;
        if (value >= upper) {
            value = upper;
            done = true;
        } else if (value <= lower) {
            value = lower;
            done = true;
        }
        CameraActivity.rangeValue = value;
        if (done) {
            if (this.skipCapture) {
                controller.stopAllTimers();
            } else {
                controller.cancelPendingTask();
            }
            controller.lastMode2 = null;
            controller.busy2 = false;
        }
        // Mode 1 applies the new value to the request before the refresh, mode 0 only refreshes.
        Handler handler = activity.uiHandler;
        if (handler != null) {
            try {
                handler.post(new RefreshTask2(this, this.smoothValue || this.skipCapture ? 1 : 0));
            } catch (Exception e) {
                activity.reportError(e, new Pair[0]);
                e.printStackTrace();
            }
        }
    }
}
