package unnamed;

/**
 * Posted when the audio encoder has put out its end-of-stream buffer: the encoder and the
 * AudioRecord are released.
 */
public final class EncoderFinishTaskA implements Runnable {
    public final AudioEncoderCallback callback;
    public final int kind;

    public EncoderFinishTaskA(AudioEncoderCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.callback.activity.releaseAudio();
                return;
            default:
                return;
        }
    }
}
