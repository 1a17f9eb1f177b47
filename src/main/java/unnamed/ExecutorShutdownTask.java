package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * Started on its own thread by UiUpdateRunnable 25/28 once the camera and preview handler threads
 * are gone; kind 1 shuts down the executor the capture session delivered its callbacks on.
 */
public final class ExecutorShutdownTask implements Runnable {
    public final int kind;

    public ExecutorShutdownTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        ExecutorService service = CameraActivity.cameraExecutor;
        if (this.kind == 1 && service != null) {
            service.shutdown();
        }
    }
}
