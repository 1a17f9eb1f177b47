package unnamed;

import android.graphics.Rect;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.MeteringRectangle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Touches on the preview: a double tap zooms the preview 4x around the tapped point, or closes the
 * panels while zoomed (DoubleTapHandler kind 1). In touch focus a tap is the touch point
 * (touchX, touchY): its region of the sensor is where the camera focuses and meters. As the
 * screen's PreviewOverlay it keeps that region with the preview when the point moves.
 */
public final class PreviewTouchListener implements View.OnTouchListener, PreviewOverlay {
    public final CameraActivity camera;
    public final GestureDetector detector;

    public PreviewTouchListener(CameraActivity camera) {
        this.camera = camera;
        this.detector = new GestureDetector(camera.hostActivity, new DoubleTapHandler(this, 1));
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && CameraActivity.focusMode.equals("touch")
                && event.getEventTime() - event.getDownTime() < ViewConfiguration.getLongPressTimeout()) {
            CameraActivity.touchX = Math.round(event.getX());
            CameraActivity.touchY = Math.round(event.getY());
            camera.showTouchMarker();
            refreshTouchPoint();
        }
        return this.detector.onTouchEvent(event);
    }

    // The touch point, from the preview turned upright back into the sensor's orientation, as a
    // tenth of the zoom's crop around it: the AF and AE regions, then a focus scan there
    // (UiTaskRunner 15) whose end DispatchTask shows on the focus frame.
    @Override
    public final void refreshTouchPoint() {
        View preview = CameraActivity.previewView;
        // An empty crop (resetPreviewState) is no crop.
        Rect crop = CameraActivity.cropRegion != null && !CameraActivity.cropRegion.isEmpty() ? CameraActivity.cropRegion : CameraActivity.activeArraySize;
        if (camera.requestBuilder == null || crop == null || preview.getWidth() == 0 || preview.getHeight() == 0) {
            return;
        }
        float u = CameraMathUtils.clamp((float) CameraActivity.touchX / preview.getWidth(), 0.0f, 1.0f);
        float v = CameraMathUtils.clamp((float) CameraActivity.touchY / preview.getHeight(), 0.0f, 1.0f);
        if (camera.isFrontFacing) {
            u = 1.0f - u;
        }
        float x;
        float y;
        switch (camera.getRotationDegrees(false)) {
            case 90:
                x = v;
                y = 1.0f - u;
                break;
            case 180:
                x = 1.0f - u;
                y = 1.0f - v;
                break;
            case 270:
                x = 1.0f - v;
                y = u;
                break;
            default:
                x = u;
                y = v;
        }
        int half = Math.max(1, crop.width() / 20);
        int left = Math.max(crop.left, Math.min(crop.right - 2 * half, crop.left + Math.round(x * crop.width()) - half));
        int top = Math.max(crop.top, Math.min(crop.bottom - 2 * half, crop.top + Math.round(y * crop.height()) - half));
        MeteringRectangle[] region = {new MeteringRectangle(left, top, 2 * half, 2 * half, MeteringRectangle.METERING_WEIGHT_MAX)};
        camera.requestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, region);
        if (camera.maxAeRegions != null && camera.maxAeRegions > 0) {
            camera.requestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, region);
        }
        camera.touchFocusPending = true;
        camera.focusScanning = false;
        if (camera.cameraHandler != null) {
            camera.cameraHandler.post(new UiTaskRunner(camera, 15));
        }
    }

    // The preview was laid out again: a shown touch point keeps its region.
    @Override
    public final void refresh() {
        if (CameraActivity.focusMode.equals("touch") && camera.touchMarkerView.getVisibility() == View.VISIBLE) {
            refreshTouchPoint();
        }
    }

    // The pending start is over (RotationLayoutListener leaves the touch point alone while it
    // lasts): a shown touch point takes its region.
    @Override
    public final void onRecordingStart() {
        refresh();
    }
}
