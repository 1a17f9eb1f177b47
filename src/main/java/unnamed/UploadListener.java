package unnamed;

/**
 * The upload controller's listener component.
 */
public final class UploadListener {
    public final UploadController controller;

    public UploadListener(UploadController controller) {
        this.controller = controller;
    }
}
