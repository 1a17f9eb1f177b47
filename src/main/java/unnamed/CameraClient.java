package unnamed;

/**
 * One session start on the camera screen; hdrEnabled is handed to configurePreview once the
 * session is configured.
 */
public final class CameraClient {
    public final CameraActivity activity;
    public final boolean hdrEnabled;

    // The caller's name and the last flag only trace the start; nothing reads them.
    public CameraClient(CameraActivity activity, boolean hdrEnabled, String caller, boolean restart) {
        this.activity = activity;
        this.hdrEnabled = hdrEnabled;
    }
}
