package unnamed;

/**
 * Follow-up of a camera state change, run on the camera executor. Kind 0: the device is open, so
 * the preview outputs are built and the session started. Kind 1: the device failed and was
 * closed, so the camera is opened again.
 */
public final class CallbackTask implements Runnable {
    public final CameraStateCallback callback;
    public final int kind;

    public CallbackTask(CameraStateCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        CameraActivity camera = this.callback.controller;
        if (this.kind == 0) {
            new PreviewRestartTask(camera, false, "onOpened", false).run();
        } else {
            camera.openCamera();
        }
    }
}
