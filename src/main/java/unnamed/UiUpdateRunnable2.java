/*
 * Runnable that performs one UI or capture-request action on the host camera activity, chosen by
 * the mode fixed at construction. The actions include setting panel margins, showing and hiding
 * views, resetting toggle icons, selecting text, starting a timer, and resending the capture
 * request after the host updates its settings. Because it touches views, it has to run on the UI
 * thread; some modes hand further runnables to runOnUiThread.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.util.Pair;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Timer;

public final class UiUpdateRunnable2 implements Runnable {
    public final int mode;
    public final CameraSettingsController2 host;

    public UiUpdateRunnable2(CameraSettingsController2 hostController, int mode) {
        this.mode = mode;
        this.host = hostController;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        CameraSettingsController2 hostController = this.host;
        switch (mode) {
            // Any mode not listed below has the host rebuild its capture request and then resends
            // the activity's request builder.
            default:
                hostController.applyCaptureRequest();
                CameraActivity activity = hostController.activity;
                activity.applyRequest(activity.requestBuilder, false);
                return;
            case 0:
                // Mode 0 only hands the activity's own UiUpdateRunnable, with mode 0, to
                // runOnUiThread.
                hostController.activity.hostActivity.runOnUiThread(new UiUpdateRunnable(hostController.activity, 0));
                return;
            case 1:
                CameraActivity activity2 = hostController.activity;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity2.sidePanel.getLayoutParams();
                // Mode 1 sets the side panel's right margin to -146 dp, which moves the panel
                // outward past its right edge.
                layoutParams.rightMargin = CameraMathUtils.dpToPx(-146.0f);
                activity2.sidePanel.setLayoutParams(layoutParams);
                return;
            case 2:
                CameraActivity activity3 = hostController.activity;
                // Mode 2 gives both toggles their inactive drawables and clears their activated
                // state.
                activity3.firstToggle.setCompoundDrawablesWithIntrinsicBounds(2131165481, 0, 0, 0);
                activity3.firstToggle.setActivated(false);
                activity3.secondToggle.setCompoundDrawablesWithIntrinsicBounds(2131165482, 0, 0, 0);
                activity3.secondToggle.setActivated(false);
                return;
            case 3:
                // Mode 3 applies the host's capture settings before resending, so the updated
                // builder is the one that gets sent.
                hostController.applyCaptureSettings();
                CameraActivity activity4 = hostController.activity;
                activity4.applyRequest(activity4.requestBuilder, false);
                return;
            case 4:
                // The side panels keep the offsets applyOffsets gives them (6 dp a step).
                CameraActivity activity5 = hostController.activity;
                RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) activity5.leftPanel.getLayoutParams();
                // The margin is firstOffset steps of 6 dp each, so 3 steps give an 18 dp left
                // margin.
                layoutParams2.leftMargin = CameraMathUtils.dpToPx(6 * CameraActivity.firstOffset);
                activity5.leftPanel.setLayoutParams(layoutParams2);
                return;
            case 5:
                // Mode 5 hides the hint view; 8 is View.GONE.
                hostController.activity.hintView.setVisibility(8);
                return;
            case 6:
                Integer zero = 0;
                CameraActivity activity6 = hostController.activity;
                // Mode 6 shows the indicator only when the primary or secondary mode is active and
                // indicatorMode equals 0; otherwise the indicator is gone. The boxed Integers are
                // compared with equals, which checks their values.
                if (!activity6.primaryModeActive && !activity6.secondaryModeActive || !CameraActivity.indicatorMode.equals(zero)) {
                    activity6.indicatorView.setVisibility(8);
                } else {
                    activity6.indicatorView.setVisibility(0);
                    // An indicatorStyle of 0 selects the first top drawable, and any other value
                    // selects the second.
                    if (CameraActivity.indicatorStyle.equals(zero)) {
                        TextView textView = activity6.indicatorView;
                        textView.setCompoundDrawablesWithIntrinsicBounds(0, 2131165527, 0, 0);
                    } else {
                        TextView textView2 = activity6.indicatorView;
                        textView2.setCompoundDrawablesWithIntrinsicBounds(0, 2131165528, 0, 0);
                    }
                }
                return;
            case 7:
                // Mode 7 updates the flash mode in the builder and then resends it.
                hostController.updateFlashMode();
                CameraActivity activity7 = hostController.activity;
                activity7.applyRequest(activity7.requestBuilder, false);
                return;
            case 8:
                CameraActivity activity8 = hostController.activity;
                RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) activity8.rightPanel.getLayoutParams();
                // Mode 8 does for the right panel what mode 4 does for the left, using
                // secondOffset; for example, 2 steps give 12 dp.
                layoutParams3.rightMargin = CameraMathUtils.dpToPx(6 * CameraActivity.secondOffset);
                activity8.rightPanel.setLayoutParams(layoutParams3);
                return;
            case 9:
                CameraActivity activity9 = hostController.activity;
                RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) activity9.rightPanel.getLayoutParams();
                // Mode 9 resets the right panel's margin to 0.
                layoutParams4.rightMargin = CameraMathUtils.dpToPx(0.0f);
                activity9.rightPanel.setLayoutParams(layoutParams4);
                return;
            case 10:
                CameraActivity activity10 = hostController.activity;
                // Mode 10 hides the overlay icon and label, then has ViewUtils refresh the label's
                // parent.
                activity10.overlayIcon.setVisibility(8);
                activity10.overlayLabel.setVisibility(8);
                ViewUtils.refreshLayout((View) activity10.overlayLabel.getParent());
                return;
            case 11:
                // Modes 11 and 12 show and hide the busy indicator.
                hostController.activity.busyIndicator.setVisibility(0);
                return;
            case 12:
                hostController.activity.busyIndicator.setVisibility(8);
                return;
            case 13:
                CameraActivity activity11 = hostController.activity;
                // Mode 13 only resends the current request builder.
                activity11.applyRequest(activity11.requestBuilder, false);
                return;
            case 14:
                hostController.activity.blinkTimer = new Timer();
                // Mode 14 starts a new Timer that runs a CountdownTask at once and then every 500
                // / blinkRate ms, rounded; a blinkRate of 4 gives 125 ms. A blinkRate of 0 gives
                // an infinite period, which rounds to Long.MAX_VALUE, and a negative rate gives a
                // negative period, which Timer rejects.
                hostController.activity.blinkTimer.schedule(new CountdownTask(1, hostController), 0L, Math.round(500.0d / CameraActivity.blinkRate.intValue()));
                return;
            case 15:
                CameraActivity activity12 = hostController.activity;
                // Mode 15 shows the status panel and has ViewUtils refresh its parent.
                activity12.statusPanel.setVisibility(0);
                ViewUtils.refreshLayout((View) activity12.statusPanel.getParent());
                return;
            case 16:
                // Mode 16 refreshes the meter before hiding the meter panel.
                hostController.refreshMeter();
                hostController.activity.meterPanel.setVisibility(8);
                return;
            case 17:
                CameraActivity activity13 = hostController.activity;
                // Mode 17 shows the overlay icon and label again and refreshes their parent,
                // reversing mode 10.
                activity13.overlayIcon.setVisibility(0);
                activity13.overlayLabel.setVisibility(0);
                ViewUtils.refreshLayout((View) activity13.overlayLabel.getParent());
                return;
            case 18:
                CameraActivity activity14 = hostController.activity;
                // Mode 18 does nothing until a request builder exists.
                if (activity14.requestBuilder == null) {
                    return;
                }
                try {
                    // Stabilization is cleared only while it is active and the setting string is 0
                    // or 2. The optical, video and vendor stabilization keys are all set to null
                    // before the request is resent.
                    if (activity14.stabilizationActive && (CameraActivity.stabilizationSetting.equals("0") || CameraActivity.stabilizationSetting.equals("2"))) {
                        activity14.requestBuilder.set(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE, null);
                        activity14.requestBuilder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, null);
                        activity14.requestBuilder.set(FlashKeys.vendorStabilizationMode, null);
                        activity14.applyRequest(activity14.requestBuilder, false);
                    }
                    return;
                } catch (Exception e) {
                    activity14.reportError(e, new Pair[0]);
                    e.printStackTrace();
                    return;
                }
            case 19:
                CameraActivity activity15 = hostController.activity;
                // Mode 19 updates the preview state. With autoExposure on, it activates the
                // exposure overlay, and below API 29 it also turns autoExposure off.
                activity15.updatePreviewState();
                if (hostController.autoExposure) {
                    activity15.exposureOverlay.active = true;
                    if (Build.VERSION.SDK_INT < 29) {
                        hostController.autoExposure = Boolean.FALSE;
                    }
                }
                return;
            case 20:
                CameraActivity activity16 = hostController.activity;
                // Mode 20 updates the capture state the same way, but resends the request instead
                // of activating the overlay.
                activity16.updateCaptureState();
                if (hostController.autoExposure) {
                    activity16.applyRequest(activity16.requestBuilder, false);
                    if (Build.VERSION.SDK_INT < 29) {
                        hostController.autoExposure = Boolean.FALSE;
                    }
                }
                return;
            case 21:
                // Mode 21 shows the shortcut view.
                hostController.activity.shortcutView.setVisibility(0);
                return;
            case 22:
                CameraActivity activity17 = hostController.activity;
                RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) activity17.bottomPanel.getLayoutParams();
                // Modes 22 and 25 reset the bottom margins of the bottom panel and the bottom bar
                // to 0.
                layoutParams5.bottomMargin = CameraMathUtils.dpToPx(0.0f);
                activity17.bottomPanel.setLayoutParams(layoutParams5);
                return;
            case 23:
                CameraActivity activity18 = hostController.activity;
                // Mode 23 hides the secondary control and shows the primary one.
                activity18.secondaryControl.setVisibility(8);
                activity18.primaryControl.setVisibility(0);
                return;
            case 24:
                CameraActivity activity19 = hostController.activity;
                // Mode 24 hands mode 4 to runOnUiThread to restore the left panel's offset. It
                // also sets the left drawer's margin to 0, makes the menu button enabled,
                // clickable and focusable, and refreshes the host UI.
                activity19.hostActivity.runOnUiThread(new UiUpdateRunnable2(hostController, 4));
                RelativeLayout.LayoutParams layoutParams6 = (RelativeLayout.LayoutParams) activity19.leftDrawer.getLayoutParams();
                layoutParams6.leftMargin = CameraMathUtils.dpToPx(0.0f);
                activity19.leftDrawer.setLayoutParams(layoutParams6);
                activity19.menuButton.setEnabled(true);
                activity19.menuButton.setClickable(true);
                activity19.menuButton.setFocusable(true);
                hostController.refreshUi();
                return;
            case 25:
                CameraActivity activity20 = hostController.activity;
                RelativeLayout.LayoutParams layoutParams7 = (RelativeLayout.LayoutParams) activity20.bottomBar.getLayoutParams();
                layoutParams7.bottomMargin = CameraMathUtils.dpToPx(0.0f);
                activity20.bottomBar.setLayoutParams(layoutParams7);
                return;
            case 26:
                CameraActivity activity21 = hostController.activity;
                // Modes 26 and 27 select and deselect both the title and subtitle text.
                activity21.titleText.setSelected(true);
                activity21.subtitleText.setSelected(true);
                return;
            case 27:
                CameraActivity activity22 = hostController.activity;
                activity22.titleText.setSelected(false);
                activity22.subtitleText.setSelected(false);
                return;
            case 28:
                CameraActivity activity23 = hostController.activity;
                // Mode 28 hides the status panel and refreshes its parent, reversing mode 15.
                activity23.statusPanel.setVisibility(8);
                ViewUtils.refreshLayout((View) activity23.statusPanel.getParent());
                return;
        }
    }
}
