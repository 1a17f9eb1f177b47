/*
 * Runnable that switches which of four preview layouts is visible. Modes 0 and 1 hide the other
 * layouts, bring A or B to the front and compute a scaled target size from previewView and
 * previewSize. They apply that size to the primary or secondary GPU view and post a rotation task
 * to the focus overlay. Mode 2 and every other mode show C or D and hand off to the overlay's CPU
 * preview methods. Zoom, capture and mirror state are read from static fields of CameraActivity.
 */
package unnamed;

import android.os.Handler;
import android.util.Size;

public final class VisibilityUpdateRunnable implements Runnable {
    public final int mode;
    public final CameraActivity host;
    public final boolean fromUser;

    public VisibilityUpdateRunnable(CameraActivity host, String tag, boolean fromUser, int mode) {
        super();
        this.mode = mode;
        this.host = host;
        this.fromUser = fromUser;
    }

    @Override
    public final void run() {
        final int mode = this.mode;
        int mirrorTurns = 2;
        final boolean z3 = this.fromUser;
        final CameraActivity hostActivity = this.host;
        switch (mode) {
            case 0:
                {
                    // 8 and 0 are View.GONE and View.VISIBLE. The shown layout is also brought to
                    // the front so it draws above the others.
                    hostActivity.previewLayoutB.setVisibility(8);
                    hostActivity.previewLayoutD.setVisibility(8);
                    hostActivity.previewLayoutC.setVisibility(8);
                    hostActivity.previewLayoutA.setVisibility(0);
                    hostActivity.previewLayoutA.bringToFront();
                    Size previewSize = hostActivity.previewSize;
                    float baseScale = CameraActivity.baseScale;
                    // The zoom factor overrides baseScale only when zoomMode is 1 and the factor
                    // exceeds 1.
                    float scale = CameraActivity.zoomMode.equals(Integer.valueOf(1)) && CameraActivity.zoomFactor.floatValue() > 1.0F
                            ? CameraActivity.zoomFactor.floatValue()
                            : baseScale;
                    // Width is scaled and then rounded to a multiple of 4, while height is kept:
                    // width 1079 at scale 1.0 gives round(269.75) = 270, times 4 = 1080.
                    Size size = new Size(Math.round(CameraActivity.previewView.getWidth() * scale / 4.0F) * 4, CameraActivity.previewView.getHeight());
                    Size size4;
                    // For a portrait previewSize, the target's width and height are swapped before
                    // fitting.
                    if (previewSize.getWidth() > previewSize.getHeight()) {
                        size4 = CameraMathUtils.fitAspectSize(previewSize, size);
                    } else {
                        size4 = CameraMathUtils.fitAspectSize(previewSize, new Size(size.getHeight(), size.getWidth()));
                    }
                    // The fitted size and the offset from centerOffset together feed applyLayout.
                    Size size3 = CameraMathUtils.centerOffset(previewSize, size4);
                    hostActivity.gpuPrimaryView.applyLayout(size4, size3);
                    // Overlay work runs only when an overlay exists, captureState is 0 and
                    // captureCount is positive.
                    if (hostActivity.focusOverlay != null && CameraActivity.captureState == 0 && CameraActivity.captureCount > 0) {
                        // Mirroring adds two quarter turns, wrapped to 0..3: rotation 3 mirrored
                        // gives (3 + 2) % 4 = 1.
                        int rotation = (hostActivity.display.getRotation() + (!CameraActivity.mirrored ? 0 : mirrorTurns)) % 4;
                        boolean supported = CameraMathUtils.isOrientationSupported(CameraMathUtils.getScreenOrientation(hostActivity.activity, hostActivity.display), rotation);
                        FocusOverlay overlay = hostActivity.focusOverlay;
                        // Only a change triggered by the user records the surface tag on the
                        // overlay.
                        if (z3) {
                            overlay.surfaceMode = "gpup";
                        }
                        if (overlay.visible) {
                            Handler handler = overlay.handler;
                            if (handler != null) {
                                // Posted to the overlay's handler rather than called inline. It is
                                // skipped if the overlay is not shown or has no handler. The last
                                // argument matches this layout's mode.
                                handler.post(new OverlayRotationTask(overlay, supported, rotation, 0));
                            }
                        }
                    }
                    return;
                }
            case 1:
                {
                    Boolean recordingFlag = hostActivity.isRecording;
                    hostActivity.previewLayoutA.setVisibility(8);
                    hostActivity.previewLayoutC.setVisibility(8);
                    hostActivity.previewLayoutD.setVisibility(8);
                    hostActivity.previewLayoutB.setVisibility(0);
                    hostActivity.previewLayoutB.bringToFront();
                    Size previewSize = hostActivity.previewSize;
                    float baseScale = CameraActivity.baseScale;
                    float scale = CameraActivity.zoomMode.equals(Integer.valueOf(1)) && CameraActivity.zoomFactor.floatValue() > 1.0F
                            ? CameraActivity.zoomFactor.floatValue()
                            : baseScale;
                    Size size = new Size(Math.round(CameraActivity.previewView.getWidth() * scale / 4.0F) * 4, CameraActivity.previewView.getHeight());
                    Size size4;
                    if (previewSize.getWidth() > previewSize.getHeight()) {
                        size4 = CameraMathUtils.fitAspectSize(previewSize, size);
                    } else {
                        size4 = CameraMathUtils.fitAspectSize(previewSize, new Size(size.getHeight(), size.getWidth()));
                    }
                    Size size3 = CameraMathUtils.centerOffset(previewSize, size4);
                    // Same steps as mode 0, applied to the secondary GPU view with its own surface
                    // tag and task mode 1.
                    hostActivity.gpuSecondaryView.applyLayout(size4, size3);
                    if (hostActivity.focusOverlay != null && CameraActivity.captureState == 0 && CameraActivity.captureCount > 0) {
                        int rotation = (hostActivity.display.getRotation() + (!CameraActivity.mirrored ? 0 : mirrorTurns)) % 4;
                        boolean supported = CameraMathUtils.isOrientationSupported(CameraMathUtils.getScreenOrientation(hostActivity.activity, hostActivity.display), rotation);
                        FocusOverlay overlay = hostActivity.focusOverlay;
                        if (z3) {
                            overlay.surfaceMode = "gpur";
                        }
                        if (overlay.visible) {
                            Handler handler = overlay.handler;
                            if (handler != null) {
                                handler.post(new OverlayRotationTask(overlay, supported, rotation, 1));
                            }
                        }
                    }
                    return;
                }
            case 2:
                {
                    Boolean recordingFlag3 = hostActivity.isRecording;
                    hostActivity.previewLayoutA.setVisibility(8);
                    hostActivity.previewLayoutB.setVisibility(8);
                    hostActivity.previewLayoutD.setVisibility(8);
                    hostActivity.previewLayoutC.setVisibility(0);
                    hostActivity.previewLayoutC.bringToFront();
                    // Layouts C and D have no transform; they only switch the overlay to its CPU
                    // preview surface, and only while it is shown.
                    if (CameraActivity.captureState == 0 && CameraActivity.captureCount > 0) {
                        FocusOverlay overlay = hostActivity.focusOverlay;
                        if (overlay != null && overlay.visible) {
                            overlay.showCpuPreview(z3);
                        }
                    }
                    return;
                }
            // Every mode other than 0, 1 and 2 ends here and shows layout D.
            default:
                {
                    Boolean recordingFlag2 = hostActivity.isRecording;
                    hostActivity.previewLayoutA.setVisibility(8);
                    hostActivity.previewLayoutB.setVisibility(8);
                    hostActivity.previewLayoutC.setVisibility(8);
                    hostActivity.previewLayoutD.setVisibility(0);
                    hostActivity.previewLayoutD.bringToFront();
                    if (CameraActivity.captureState == 0 && CameraActivity.captureCount > 0) {
                        FocusOverlay overlay = hostActivity.focusOverlay;
                        if (overlay != null && overlay.visible) {
                            overlay.showCpuPreviewRight(z3);
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Sets the same three fields as the other constructor.
     */
    public VisibilityUpdateRunnable(CameraActivity host, boolean fromUser, int mode) {
        super();
        this.mode = mode;
        this.host = host;
        this.fromUser = fromUser;
    }
}
