package unnamed;

/**
 * The upload controller's pipeline component; timer holds when uploads were first set up (0
 * until then).
 */
public final class UploadPipeline {
    public final UploadController controller;
    public final CounterTimer timer = new CounterTimer();

    public UploadPipeline(UploadController controller) {
        this.controller = controller;
        controller.expectedComponents++;
    }

    public final void open() {
        this.controller.initializedComponents++;
    }
}
