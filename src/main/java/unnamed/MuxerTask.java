package unnamed;

/**
 * Starts the recording's sound on the worker once the video encoder runs (UiTaskRunner 6). The
 * two rates are getAudioRates()'s, the second first.
 */
public final class MuxerTask implements Runnable {
    public final CameraActivity activity;
    public final boolean rawCapture;
    public final int secondRate;
    public final int firstRate;

    public MuxerTask(CameraActivity activity, boolean rawCapture, int secondRate, int firstRate) {
        this.activity = activity;
        this.rawCapture = rawCapture;
        this.secondRate = secondRate;
        this.firstRate = firstRate;
    }

    @Override
    public final void run() {
        this.activity.startAudioRecording(this.rawCapture, this.secondRate, this.firstRate);
    }
}
