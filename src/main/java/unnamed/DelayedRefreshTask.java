package unnamed;

/**
 * Kind 0: the delayed half of postDelayedRefresh; restarts the preview for the named change on
 * the background handler.
 */
public final class DelayedRefreshTask implements Runnable {
    public final CameraSettingsController2 controller;
    public final String reason;
    public final boolean flag;
    public final int kind;

    public DelayedRefreshTask(CameraSettingsController2 controller, String reason, boolean flag, int kind) {
        this.controller = controller;
        this.reason = reason;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.controller.activity.restartPreview(this.reason, this.flag, 0, false);
    }
}
