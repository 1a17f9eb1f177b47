package unnamed;

import android.util.Pair;
import android.view.View;

/**
 * Listener for one preset scale value. Action 0 applies it as the focal length. Any other action
 * (a zoom button) turns the zoom ratio into the focus/zoom wheel's zoom position, which must pass
 * the range checks.
 */
public final class ScaleClickListener implements View.OnClickListener {
    public final int action;
    public final CameraActivity owner;
    public final float scale;

    public ScaleClickListener(CameraActivity a, float sy, int i) {
        this.action = i;
        this.owner = a;
        this.scale = sy;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Running timers are stopped before the new focal length is stored and saved.
                this.owner.settingsController.stopAllTimers();
                CameraActivity.focalLength = this.scale;
                this.owner.cameraPrefs.saveFocalLength();
                if (this.owner.uiHandler != null) {
                    try {
                        this.owner.uiHandler.post(new UiUpdateRunnable(this.owner, 26));
                    }
                    catch (Exception ex) {
                        this.owner.logError(ex, new Pair[0]);
                        ex.printStackTrace();
                    }
                }
                // The background task is skipped once the executor is shut down. The return and
                // the break both end the method.
                if (!CameraActivity.executor.isShutdown()) {
                    CameraActivity.executor.execute(new UiUpdateRunnable(this.owner, 27));
                    return;
                }
                break;
            default:
                Integer one = 1;
                Long maxExposure = CameraActivity.wheelRange;
                long maxExposureValue = maxExposure;
                // The zoom step is rounded before it feeds the wheel position.
                float stop = CameraMathUtils.roundStop(CameraActivity.zoomStep);

                long frameCount = CameraMathUtils.computeFrameCount(CameraActivity.maxZoom, CameraActivity.minZoom, CameraActivity.zoomRatio, maxExposureValue, stop, this.scale, CameraActivity.selectedPictureSize, CameraActivity.aspectMode);

                // a non-negative limit overrides the default maximum
                long limit = CameraActivity.zoomUpperLimit > -1L ? CameraActivity.zoomUpperLimit : maxExposure;
                // The range check compares ten times the scale, so 1.5 is checked as 15 against
                // minScale and maxScale.
                float zoomVal = 10.0f * this.scale;
                // A value outside the scale range or the wheel's zoom limits changes nothing and
                // only shows a toast.
                if (zoomVal >= CameraActivity.minScale && zoomVal <= CameraActivity.maxScale && frameCount <= limit && frameCount >= CameraActivity.zoomLowerLimit) {
                    // With smooth zoom buttons the change is ramped. The larger value is always
                    // passed first, and the last argument gives the direction: 1 when increasing,
                    // -1 when decreasing.
                    if (CameraSettingsController2.smoothZoomButtons.equals(one)) {
                        long j = CameraActivity.rangeValue;
                        CameraSettingsController2 co = this.owner.settingsController;
                        if (frameCount > j) {
                            co.startExposureRamp(0, true, false, frameCount, CameraActivity.rangeValue, 2, 1);
                        }
                        else {
                            co.startExposureRamp(0, true, false, CameraActivity.rangeValue, frameCount, 2, -1);
                        }
                    }
                    else {
                        // Otherwise the new zoom is applied at once, synced when syncMode is
                        // 1, refreshed, and saved unless the activity is finishing.
                        CameraActivity.rangeValue = frameCount;
                        this.owner.settingsController.stopAllTimers();
                        if (CameraActivity.syncMode.equals(one)) {
                            this.owner.syncController.sync();
                        }
                        if (this.owner.uiHandler != null) {
                            try {
                                this.owner.uiHandler.post(new UiUpdateRunnable(this.owner, 19));
                            }
                            catch (Exception ex2) {
                                this.owner.logError(ex2, new Pair[0]);
                                ex2.printStackTrace();
                            }
                        }
                        if (!this.owner.finishing) {
                            this.owner.cameraPrefs.saveExposure();
                        }
                        // Either raw flag shows the scale unchanged. Otherwise it is converted
                        // with toDisplayScale.
                        if (CameraActivity.rawScaleMode || CameraActivity.rawScaleOverride) {
                            this.owner.updateZoomText(this.scale);
                        }
                        else {
                            this.owner.updateZoomText(CameraActivity.toDisplayScale(this.scale));
                        }
                    }
                }
                else {
                    this.owner.showToast(2131624360);
                }
                break;
        }
    }
}
