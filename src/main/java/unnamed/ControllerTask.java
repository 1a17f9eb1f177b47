package unnamed;

import android.widget.RelativeLayout;

/**
 * Runs one controller job chosen by kind, most of them view refreshes that must run on the UI
 * thread; kinds 2, 10 and 16 are posted to the camera handler or an executor and touch the
 * request or the device.
 */
public final class ControllerTask implements Runnable {
    public final CameraSettingsController2 controller;
    public final int kind;

    public ControllerTask(CameraSettingsController2 controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        CameraSettingsController2 controller = this.controller;
        CameraActivity activity = controller.activity;
        switch (this.kind) {
            case 0:
                controller.refreshMeter();
                return;
            case 1:
                controller.updateVideoModeLabel();
                return;
            case 2:
                // Infinity off (toggleInfinityMode): manual focus goes back to the focus wheel's.
                new WheelTask(activity.zoomView, 3).run();
                return;
            case 10:
                // The aperture changed off the UI thread: resend the request.
                controller.applyAperture();
                activity.applyRequest(activity.requestBuilder, false);
                return;
            case 3:
                controller.updateOverlayVisibility();
                return;
            case 5:
                controller.updateRecordLabels();
                return;
            case 6:
            case 7:
            case 11:
            case 26:
                // The Bluetooth device list changed: connected, released or rescanned.
                controller.populateBluetoothDevices();
                return;
            case 8:
                // The real fps readout shows while its row has it on (toggleShowRealFps).
                activity.realFpsView.setVisibility(CameraActivity.showRealFpsMode == 1 ? android.view.View.VISIBLE : android.view.View.GONE);
                return;
            case 9:
                controller.refreshOptionLabels();
                return;
            case 12:
                controller.updateSecondaryModeLabel();
                return;
            case 15:
                controller.updateLabels();
                return;
            case 16:
                // switchProfile's reopen: the camera it chose, not the saved one.
                controller.openCamera(CameraActivity.cameraId);
                return;
            case 17: {
                // The REC button's style left 3: the side panel is back at its edge (the
                // opposite of UiUpdateRunnable2 1).
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.sidePanel.getLayoutParams();
                layoutParams.rightMargin = CameraMathUtils.dpToPx(0.0f);
                activity.sidePanel.setLayoutParams(layoutParams);
                return;
            }
            case 18:
                controller.resetControls();
                return;
            case 19:
                // The EV ramp stopped: both ramp buttons leave their active state.
                activity.minusEvButton.setActivated(false);
                activity.plusEvButton.setActivated(false);
                return;
            case 22:
                controller.refreshAllControls();
                return;
            case 23:
                controller.updateOverlayVisibility();
                return;
            case 24:
                controller.updateValueLabels();
                return;
            case 25:
                // updateMenuState posts this while a panel is open; calling it back would post
                // itself again for ever, so the panel's side state is what follows.
                controller.updateMenuState2();
                return;
            case 27:
                controller.updateNavigationButtons();
                return;
            case 28:
                controller.updatePreviewLayout();
                return;
            default:
                controller.updateFilterButtons();
        }
    }
}
