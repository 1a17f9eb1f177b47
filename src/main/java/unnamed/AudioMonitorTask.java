package unnamed;

/**
 * Starts the audio level monitor (ScreenUpdateTask 13) on the audio thread. Posted behind a
 * monitor that was told to stop, it starts once that one's read loop has ended.
 */
public final class AudioMonitorTask implements Runnable {
    public final CameraActivity owner;

    public AudioMonitorTask(CameraActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        CameraActivity.audioRunning = true;
        new ScreenUpdateTask(this.owner, 13).run();
    }
}
