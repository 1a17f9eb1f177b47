/*
 * Reacts to platform thermal-status changes for a camera activity, keeping its state across calls
 * in three host fields. thermalWarning marks that the high-level warning was already given, and
 * thermalStopped marks that applyThermalState was triggered. lastThermalStatus holds the previous
 * status so that a rise can be detected.
 */
package unnamed;

import android.app.Activity;
import android.os.PowerManager.OnThermalStatusChangedListener;

public final class ThermalStatusListener implements OnThermalStatusChangedListener {
    public final CameraActivity host;

    public ThermalStatusListener(CameraActivity host) {
        super();
        this.host = host;
    }

    @Override
    public final void onThermalStatusChanged(int thermalStat) {
        Integer one = 1;
        CameraActivity host = this.host;
        // Status 4 and above acts once per episode; repeats are ignored until a lower status
        // clears thermalWarning.
        if (thermalStat > 3) {
            if (!host.thermalWarning) {
                // With thermal support and the overheat guard on, recording is stopped and applied;
                // otherwise only a message is shown.
                if (host.supportsThermal && CameraActivity.overheatControlAllowed.equals(one)) {
                    host.showMessage(2131624568);
                    host.thermalStopped = true;
                    host.applyThermalState();
                } else {
                    host.thermalStopped = false;
                    host.showMessage(2131624567);
                }
                host.thermalWarning = true;
            }
        } else if (thermalStat > 2) {
            // The message is skipped only when already stopped and the status has not risen, for
            // example when falling from 4 to 3 after a stop.
            if (!host.thermalStopped || host.lastThermalStatus < thermalStat) {
                if (host.supportsThermal && CameraActivity.overheatControlAllowed.equals(one)) {
                    host.showMessage(2131624519);
                } else {
                    host.showMessage(2131624518);
                }
            }
            host.thermalWarning = false;
        } else {
            host.thermalWarning = false;
            if (!host.thermalStopped || host.lastThermalStatus < thermalStat) {
                Activity activity = host.activity;
                // The update is posted to the UI thread only while the activity exists and is not
                // finishing.
                if (activity != null && !activity.isFinishing()) {
                    host.activity.runOnUiThread(new UiUpdateRunnable(host, 18));
                }
            }
            host.thermalStopped = false;
        }
        // Recorded last so the next call compares against this status.
        host.lastThermalStatus = thermalStat;
    }
}
