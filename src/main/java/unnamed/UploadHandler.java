package unnamed;

/**
 * One of the upload controller's components; counted as expected when made and as initialized
 * when opened (DispatchRunnable 26 compares the two).
 */
public final class UploadHandler {
    public final UploadController controller;

    public UploadHandler(UploadController controller) {
        this.controller = controller;
        controller.expectedComponents++;
    }

    public final void open() {
        this.controller.initializedComponents++;
    }
}
