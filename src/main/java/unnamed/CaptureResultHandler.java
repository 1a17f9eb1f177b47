/*
 * Takes each completed preview capture result and passes it, with its request, to the camera
 * screen host as DispatchTask kind 5. The task runs at once on the callback's thread.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

/**
 * Handles the preview's capture results for the camera screen host.
 */
public final class CaptureResultHandler extends CameraCaptureSession.CaptureCallback {
    public final CameraActivity host;

    public CaptureResultHandler(CameraActivity host) {
        this.host = host;
    }

    @Override
    public final void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        // run() is called directly, not posted, so the result is fully handled before
        // onCaptureCompleted returns.
        new DispatchTask(this, result, request, 5).run();
    }
}
