package unnamed;

/**
 * Background work started by a gesture: kind 0 steps the preview redraw through the double-tap
 * zoom (animStep frames over animDuration ms), kind 1 is a vertical wheel's touch down, which
 * turns the preview capture off until WheelScrollTask turns it back on at release.
 */
public final class ExecutorTask implements Runnable {
    public final Object target;
    public final int kind;

    public ExecutorTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                CameraActivity camera = ((PreviewTouchListener) ((DoubleTapHandler) this.target).listener).camera;
                for (int step = 0; step < camera.animStep; step++) {
                    try {
                        Thread.sleep((long) (CameraActivity.animDuration / camera.animStep));
                    } catch (InterruptedException e) {
                        return;
                    }
                    SurfaceRenderer renderer = camera.renderer;
                    if (renderer != null) {
                        renderer.refresh();
                    }
                }
                return;
            }
            default:
                ((WheelClickListener) this.target).camera.modeController.stopPreviewCapture();
        }
    }
}
