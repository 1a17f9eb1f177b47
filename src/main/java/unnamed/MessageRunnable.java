package unnamed;

/**
 * Shows a message on the camera screen from the UI thread; kind is the caller's message kind.
 */
public final class MessageRunnable implements Runnable {
    public final CameraActivity camera;
    public final String message;
    public final int kind;

    public MessageRunnable(CameraActivity camera, String message, int kind) {
        this.camera = camera;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.camera.showMessage(this.kind, this.message);
    }
}
