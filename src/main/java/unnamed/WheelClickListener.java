package unnamed;

import lv.brivirio.mcpro24fps.WheelView;

/**
 * Listener of the vertical wheels. The wheel itself runs ExecutorTask kind 1 on touch down; on
 * release the wheel springs back to its centre through WheelScrollTask.
 */
public final class WheelClickListener implements OnWheelChangeListener {
    public final CameraActivity camera;

    public WheelClickListener(CameraActivity camera) {
        this.camera = camera;
    }

    @Override
    public final void onProgressChanged(WheelView view, int progress, boolean fromUser) {
    }

    @Override
    public final void onStopTrackingTouch(WheelView view) {
        if (!CameraActivity.backgroundExecutor.isShutdown()) {
            CameraActivity.backgroundExecutor.execute(new WheelScrollTask(this, view, 0));
        }
    }
}
