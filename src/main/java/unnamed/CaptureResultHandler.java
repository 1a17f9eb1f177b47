package unnamed;

/**
 * Handles the preview's capture results for the camera screen host.
 */
public final class CaptureResultHandler {
    public final CameraActivity host;

    public CaptureResultHandler(CameraActivity host) {
        this.host = host;
    }
}
