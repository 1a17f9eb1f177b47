/*
 * Keeps a stored touch point and the owner's rotationAngle in step with display rotation after
 * each layout change of the watched view, but only when
 * CommonUtils.matchesMode(CameraActivity.cameraMode, 4) holds. It recomputes rotationAngle from
 * the display rotation and sensorOrientation. It then turns the static
 * CameraActivity.touchX/touchY point by the change in angle, within the content view's width and
 * height. Finally it refreshes the overlay and touch marker as needed and posts new
 * DispatchRunnable2(18, this) to the UI thread.
 */
package unnamed;

import android.view.Surface;
import android.view.View;

public final class RotationLayoutListener implements View.OnLayoutChangeListener {
    /**
     * The activity whose rotation, views and touch state this listener reads and rewrites.
     */
    public final CameraActivity owner;

    public RotationLayoutListener(final CameraActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onLayoutChange(final View v, final int l, final int t,
                               final int r, final int b, // new bounds
                               final int oldl, final int oldt, // old bounds
                               final int oldr, final int oldb) {
        if (CommonUtils.matchesMode(CameraActivity.cameraMode, 4)) {
            // The old angle is kept so that the difference old − new can pick the turn to apply to
            // the touch point.
            int delta_angle = owner.rotationAngle;
            final int rotation = owner.display.getRotation();
            // The base angle falls by 90 for each quarter turn of the display, modulo 360: 90, 0,
            // 270 and 180 for ROTATION_0 through ROTATION_270, each combined with
            // sensorOrientation by MathUtil.addRotation.
            if (rotation == Surface.ROTATION_90) {
                owner.rotationAngle = MathUtil.addRotation(0, owner.sensorOrientation);
            } else if (rotation == Surface.ROTATION_180) {
                owner.rotationAngle = MathUtil.addRotation(270, owner.sensorOrientation);
            } else if (rotation == Surface.ROTATION_270) {
                owner.rotationAngle = MathUtil.addRotation(180, owner.sensorOrientation);
            } else { // Surface.ROTATION_0 & defaults
                owner.rotationAngle = MathUtil.addRotation(90, owner.sensorOrientation);
            }
            delta_angle -= owner.rotationAngle;
            if (owner.contentView != null) {
                final int appWidth = owner.contentView.getWidth();
                final int appHeight = owner.contentView.getHeight();
                // No remap happens until both coordinates have been stored. A difference that
                // matches no case, such as 0, leaves the point as it is.
                if (CameraActivity.touchX != null && CameraActivity.touchY != null) {
                    switch (delta_angle) {
                        // A difference of 90, or −270, which is the same turn modulo 360, maps (x,
                        // y) to (y, height − x); with a 1000-pixel-high view, (100, 300) becomes
                        // (300, 900).
                        case -270: // 90 deg
                        case 90: {
                            int tmp = CameraActivity.touchX;
                            CameraActivity.touchX = CameraActivity.touchY;
                            CameraActivity.touchY = appHeight - tmp;
                            // While a recording start is still pending the overlay is not
                            // refreshed; UiUpdateRunnable case 7 is where startPending is cleared.
                            if (!owner.startPending) {
                                owner.previewOverlay.refreshTouchPoint();
                            }
                            // The marker is redrawn at the new point only in touch focus mode, and
                            // only if it is already visible.
                            if (CameraActivity.focusMode.equals("touch") && owner.touchMarkerView.getVisibility() == View.VISIBLE)
                                owner.showTouchMarker();
                        }
                        break;
                        // A 180-degree difference mirrors both axes: with a 1080 × 1920 view,
                        // (100, 300) becomes (980, 1620).
                        case -180: // 180 deg
                        case 180: {
                            CameraActivity.touchX = appWidth - CameraActivity.touchX;
                            CameraActivity.touchY = appHeight - CameraActivity.touchY;
                            if (!owner.startPending) {
                                owner.previewOverlay.refreshTouchPoint();
                            }
                            if (CameraActivity.focusMode.equals("touch") && owner.touchMarkerView.getVisibility() == View.VISIBLE)
                                owner.showTouchMarker();
                        }
                        break;
                        // A difference of 270, or −90, maps (x, y) to (width − y, x): with a
                        // 1080-pixel-wide view, (100, 300) becomes (780, 100).
                        case -90: // -90 deg
                        case 270: {
                            int tmp = CameraActivity.touchY;
                            CameraActivity.touchY = CameraActivity.touchX;
                            CameraActivity.touchX = appWidth - tmp;
                            if (!owner.startPending) {
                                owner.previewOverlay.refreshTouchPoint();
                            }
                            if (CameraActivity.focusMode.equals("touch") && owner.touchMarkerView.getVisibility() == View.VISIBLE)
                                owner.showTouchMarker();
                        }
                        break;
                    }
                }
                // Posted whenever the content view exists, even if the touch point was unset or
                // unchanged.
                owner.activity.runOnUiThread(new DispatchRunnable2(18, this));
            }
        }
    }
}
