package unnamed;

/**
 * Saves an ISO shift wheel's value once the finger lifts: kind 0 the first wheel, kind 1 the
 * second. A value equal to the one at touch down is not written again.
 */
public final class WheelCommitTask implements Runnable {
    public final ScrollListener owner;
    public final int kind;

    public WheelCommitTask(ScrollListener owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        CameraActivity activity = this.owner.settings;
        switch (this.kind) {
            case 0:
                if (CameraActivity.isoShift != this.owner.pendingValue) {
                    activity.prefs.putIntPref("iso_shift", CameraActivity.isoShift);
                    activity.refreshExposureUi();
                }
                return;
            default:
                if (CameraActivity.isoShift2 != this.owner.pendingValue) {
                    activity.prefs.putIntPref("iso_shift2", CameraActivity.isoShift2);
                    activity.refreshExposureUi();
                }
        }
    }
}
