package unnamed;

/**
 * Made last during the upload controller's setup; DispatchRunnable 22 finishes the setup through
 * it.
 */
public final class UploadComponentFactory {
    public final UploadController controller;

    public UploadComponentFactory(UploadController controller) {
        this.controller = controller;
    }
}
