package unnamed;

import android.view.View;

/**
 * UI side of the metadata save broadcast (MCJobService): kind 0 shows the progress indicator when a
 * job starts, kind 1 hides it when the awaited job ends.
 */
public final class OverlayTask implements Runnable {
    public final DeviceEventReceiver receiver;
    public final int kind;

    public OverlayTask(DeviceEventReceiver receiver, int kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public final void run() {
        CameraActivity activity = this.receiver.owner;
        switch (this.kind) {
            case 0:
                activity.progressView.setVisibility(View.VISIBLE);
                return;
            default:
                activity.progressView.setVisibility(View.GONE);
                return;
        }
    }
}
