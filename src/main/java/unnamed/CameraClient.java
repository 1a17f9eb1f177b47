package unnamed;

/**
 * One session start on the camera screen; hdrEnabled is handed to configurePreview once the
 * session is configured.
 */
public final class CameraClient {
    public final CameraActivity activity;
    public final boolean hdrEnabled;
    // The restart's last flag: the session callback then changes HDR the LG way.
    public final boolean lgHdrActive;

    // The caller's name only traces the start; nothing reads it.
    public CameraClient(CameraActivity activity, boolean hdrEnabled, String caller, boolean restart) {
        this.activity = activity;
        this.hdrEnabled = hdrEnabled;
        this.lgHdrActive = restart;
    }
}
