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
        // Queued before a REC, it would hold this thread from the recording's sound callbacks.
        if (this.owner.isRecording) {
            return;
        }
        CameraActivity.audioRunning = true;
        new ScreenUpdateTask(this.owner, 13).run();
    }
}
