package unnamed;

/**
 * Gives DelayedActionRunner the camera screen it acts on.
 */
public final class ActivityHolder {
    public final CameraActivity activity;

    public ActivityHolder(CameraActivity activity) {
        this.activity = activity;
    }
}
