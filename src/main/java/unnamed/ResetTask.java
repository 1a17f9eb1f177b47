package unnamed;

/**
 * Re-applies the camera session on the UI thread once the frame count was reset (ScreenUpdateTask 6);
 * the two flags go to reapplySettings as they come.
 */
public final class ResetTask implements Runnable {
    public final CameraActivity owner;
    public final boolean flag;
    public final boolean flag2;

    public ResetTask(CameraActivity owner, boolean flag, boolean flag2) {
        this.owner = owner;
        this.flag = flag;
        this.flag2 = flag2;
    }

    @Override
    public final void run() {
        owner.reapplySettings(flag, flag2);
    }
}
