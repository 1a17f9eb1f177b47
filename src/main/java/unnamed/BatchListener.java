package unnamed;

/**
 * Shared by every animator of a batch: when the last one ends, the batch stops running and its
 * listener hears the end once.
 */
public final class BatchListener extends PreferenceUtils {
    public final ViewAnimationBatch batch;
    public int ended;

    public BatchListener(ViewAnimationBatch batch) {
        this.batch = batch;
    }

    @Override
    public final void onAnimationEnd() {
        ViewAnimationBatch batch = this.batch;
        if (++this.ended == batch.animators.size()) {
            this.ended = 0;
            batch.running = false;
            if (batch.listener != null) {
                batch.listener.onAnimationEnd();
            }
        }
    }
}
