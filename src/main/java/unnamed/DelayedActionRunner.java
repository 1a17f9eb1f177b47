/*
 * Runs one of three deferred actions on the activity that an ActivityHolder refers to, chosen by
 * the action code passed to the constructor. Each action reads the activity again from the holder
 * when it runs.
 */
package unnamed;

public final class DelayedActionRunner implements Runnable {
    /**
     * Code 0 refreshes the panel and starts sync, code 1 requests a restart, and any other value
     * resets all modes and restarts capture.
     */
    public final int action;
    public final ActivityHolder owner;

    @Override
    public final void run() {
        int action = this.action;
        ActivityHolder owner = this.owner;

        switch (action) {
            case 0:
                CameraActivity activity = owner.activity;
                if (!activity.paused) {
                    activity.controlPanel.refresh();
                }

                // Sync starts when syncMode equals 1, or when it equals 2 and the activity is not
                // paused. Mode 2 therefore follows the same pause check as the panel refresh
                // above.
                if (CameraActivity.syncMode.equals(1) || !activity.paused && CameraActivity.syncMode.equals(2)) {
                    CameraActivity.startSync();
                }
                return;
            case 1:
                activity = owner.activity;
                activity.prepareRestart();
                // The restart flag is set before ScreenUpdateTask code 20 is posted to the UI
                // thread.
                activity.captureEngine.restartRequested = true;
                activity.hostActivity.runOnUiThread(new ScreenUpdateTask(activity, 20));
                return;
            default:
                activity = owner.activity;
                activity.captureEngine.resetAllModes(false, false, false, false);
                activity.captureEngine.restartCapture();

                // The same sync condition as action 0 applies, but here sync is restarted rather
                // than started.
                if (CameraActivity.syncMode.equals(1) || !activity.paused && CameraActivity.syncMode.equals(2)) {
                    CameraActivity.restartSync();
                }
        }
    }

    public DelayedActionRunner(ActivityHolder owner, int action) {
        this.action = action;
        this.owner = owner;
    }
}
