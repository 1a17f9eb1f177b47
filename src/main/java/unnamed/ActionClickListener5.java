/*
 * Routes each click on a camera screen control to one of 28 handlers, chosen by an integer action
 * code fixed at construction. The listener holds only the owning CameraActivity and reaches
 * through it to its settings, preset or capture controller, or to the activity itself. Some
 * branches only forward to one controller method. Others change static CameraActivity state,
 * persist it and queue work on the UI handler and the shared executor. Others build and show a
 * DialogBuilder whose buttons call back into the same controller with their own codes.
 */
package unnamed;

import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import java.util.concurrent.ExecutorService;

import lv.brivirio.mcpro24fps.R;

public final class ActionClickListener5 implements View.OnClickListener {
    /**
     * Branch selector for onClick: codes 0 to 27 have their own case, and any other value,
     * negatives included, falls to the default branch.
     */
    public final int action;

    /**
     * Owning activity; every branch starts from it and reads one of its controllers or its static
     * fields.
     */
    public final CameraActivity screen;

    public ActionClickListener5(final CameraActivity screen, final int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns right after its work, so exactly one branch runs per click.
        switch (action) {
            case 0: {
                final CameraSettingsController2 screen = this.screen.settingsController;
                // Toggles between two values: 1 becomes 0, and any other value, including an
                // unexpected one such as 5, becomes 1.
                if (CameraActivity.saturationType == 1) {
                    CameraActivity.saturationType = 0;
                } else {
                    CameraActivity.saturationType = 1;
                }

                // The UI refresh is posted only when the activity has a handler. A failure while
                // posting is reported and printed, so the click handler does not throw.
                Handler handler = screen.activity.handler;
                if (handler != null) {
                    try {
                        handler.post(new UiActionTask(screen, 1));
                    } catch (Exception e) {
                        screen.activity.reportError(e, new Pair[0]);
                        e.printStackTrace();
                    }
                }

                // Unlike case 1, the executor is not checked for null here before isShutdown is
                // called.
                if (!CameraActivity.executor.isShutdown()) {
                    CameraActivity.executor.execute(new UiActionTask(screen, 2));
                }

                // Saved after both tasks are queued; the value read is the new saturationType, not
                // the old one.
                screen.activity.prefs.putIntPref("saturation_type", CameraActivity.saturationType);
                return;
            }
            case 1: {
                final PresetController screen = this.screen.presetController;
                Object object = screen.host;
                // While a dialog is open the click does nothing: no mode reset, no overlay, and
                // overlayVisible keeps its old value.
                if (!((CameraActivity) object).dialogOpen) {
                    ((CameraActivity) object).settingsController.resetAllModes(true, false, false, false);
                    ((CameraActivity) object).settingsController.openLastMenu();
                    ((CameraActivity) object).overlayView.setVisibility(View.VISIBLE);

                    // The background task is skipped if the executor is null or shut down. The
                    // overlay flag is still set below, so the view and flag stay in step either
                    // way.
                    ExecutorService service = CameraActivity.executor;
                    if (service != null && !service.isShutdown()) {
                        CameraActivity.executor.execute(new HolderTask(screen, 6));
                    }
                    ((CameraActivity) object).overlayVisible = true;
                }
                return;
            }
            case 2: {
                final PresetController screen = this.screen.presetController;
                // Closing is left wholly to the preset controller, which also holds the state that
                // case 1 sets.
                screen.closeOverlay();
                return;
            }
            case 3: {
                final PresetController screen = this.screen.presetController;
                // Builds a name prompt. The 20 dp left and right padding keeps the field off the
                // dialog edges, and the FrameLayout wrapper is what carries that padding.
                FrameLayout layout = new FrameLayout(((CameraActivity)screen.host).mainActivity);
                layout.setPadding(CameraMathUtils.dpToPx(20), 0, CameraMathUtils.dpToPx(20), 0);

                final EditText input = new EditText(((CameraActivity)screen.host).mainActivity);
                input.setInputType(InputType.TYPE_CLASS_TEXT);
                // The filter caps typed or pasted text at 100 characters before
                // InputConfirmListener reads it.
                input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                layout.addView(input);

                DialogBuilder dialog = new DialogBuilder(((CameraActivity)screen.host).mainActivity);
                dialog.setTitle(R.string.enter_preset_name);
                dialog.setView(layout);
                dialog.setPositiveButton(R.string.confirm, new InputConfirmListener(screen, 1, input));
                // Cancel and dismiss share code 2, so backing out by either route runs the same
                // preset controller path.
                dialog.setNegativeButton(R.string.cancel, new DialogCancelListener(screen, 2));
                dialog.params.onDismissListener = new DialogDismissListener(screen, 2);
                dialog.show();
                return;
            }
            case 4: {
                final CameraSettingsController2 screen = this.screen.settingsController;
                // The cast binds to shutterA before the division, so this is float division. For
                // example, shutterA 3,000,000 and sensorScale 1,000,000 give 3.0 rather than a
                // truncated long quotient.
                float elapsed = (float) CameraActivity.shutterA.longValue() / CameraActivity.sensorScale.longValue();
                // The limit uses shutterB in place of shutterA when useAltShutter is set; the rest
                // of the inputs come from static fields and the rounded modeIndex.
                float limit = CameraMathUtils.computeNormalizedLevel(CameraActivity.minLevel, CameraActivity.useAltShutter ? CameraActivity.shutterB : CameraActivity.shutterA, CameraActivity.limitRef, CameraActivity.sensorScale, CameraMathUtils.roundStop(CameraActivity.modeIndex));
                // Above the limit the user may confirm (code 3) or cancel (code 0), and dismissing
                // counts as cancel. At or below it, only an acknowledgement button is offered
                // (code 4), and no dismiss listener is set.
                if (elapsed > limit) {
                    DialogBuilder dialog = new DialogBuilder(screen.activity.mainActivity);
                    dialog.setTitle(R.string.warning);
                    dialog.setMessage(R.string.slow_shutter_warning);
                    dialog.setPositiveButton(R.string.confirm, new ConfirmListener(screen, 3));
                    dialog.setNegativeButton(R.string.cancel, new CancelListener2(screen, 0));
                    dialog.params.onDismissListener = new DismissListener(screen, 0);
                    dialog.show();
                } else {
                    DialogBuilder dialog = new DialogBuilder(screen.activity.mainActivity);
                    dialog.setTitle(R.string.warning);
                    dialog.setMessage(R.string.slow_shutter_warning_iso);
                    dialog.setPositiveButton(R.string.dismiss, new ConfirmListener(screen, 4));
                    dialog.show();
                }
                return;
            }
            case 5: {
                final CameraActivity screen = this.screen;
                // sampleCount below 100 shows a single-button notice. From 100 up, the user
                // chooses between save (6) and continuing to zoom (5), and dismissal goes to code
                // 3. Both dialogs use the system alert icon.
                if (CameraActivity.sampleCount < 100) {
                    final DialogBuilder dialog = new DialogBuilder(screen.mainActivity);
                    dialog.setTitle(R.string.info_string);
                    dialog.setMessage(R.string.save_unmodified_msg);
                    dialog.setPositiveButton(R.string.dismiss, new ScreenDialogClickListener(screen, 4));
                    dialog.params.iconId = android.R.drawable.ic_dialog_alert;
                    dialog.show();
                } else {
                    final DialogBuilder dialog = new DialogBuilder(screen.mainActivity);
                    dialog.setTitle(R.string.crop_center);
                    dialog.setMessage(R.string.save_cropped_msg);
                    dialog.setPositiveButton(R.string.save, new ScreenDialogClickListener(screen, 6));
                    dialog.setNegativeButton(R.string.continue_to_zoom, new ScreenDialogClickListener(screen, 5));
                    final DialogParams params = dialog.params;
                    params.onDismissListener = new ScreenDialogListener(screen, 3);
                    params.iconId = android.R.drawable.ic_dialog_alert;
                    dialog.show();
                }
                return;
            }
            case 6: {
                final CameraSettingsController2 screen = this.screen.settingsController;
                // Codes 6 and 17 both reach cycleRawDropFramesMode and differ only in the boolean
                // passed.
                screen.cycleRawDropFramesMode(true);
                return;
            }
            case 7: {
                final CameraActivity screen = this.screen;
                // The same sampleCount threshold as case 5: below 100 the toggle applies at once
                // with no dialog, otherwise a restart confirmation is shown first.
                if (CameraActivity.sampleCount < 100) {
                    screen.toggleDateTimeDir();
                    return;
                }
                final DialogBuilder dialog = new DialogBuilder(screen.mainActivity);
                dialog.setTitle(R.string.confirmation);
                dialog.setMessage(R.string.app_restart);
                dialog.setPositiveButton(R.string.restart, new ScreenDialogClickListener(screen, 2));
                dialog.setNegativeButton(R.string.cancel2, new ScreenDialogClickListener(screen, 1));
                // Cancel (code 1) and dismiss (code 1) are handled alike; only the restart button
                // uses code 2.
                dialog.params.onDismissListener = new ScreenDialogListener(screen, 1);
                dialog.show();
                return;
            }
            case 8: {
                // This branch uses captureController, not settingsController, and calls its four
                // steps in a fixed order: reset, prepare, apply, finish.
                final CameraSettingsController2 screen = this.screen.captureController;
                screen.reset();
                screen.prepare();
                screen.apply();
                screen.finish();
                return;
            }
            case 9: {
                final CameraSettingsController2 screen = this.screen.settingsController;
                // Codes 9 to 23 come in pairs that call one controller method, with true for the
                // first code of the pair and false for the second.
                screen.stepTopMenuHide(true);
                return;
            }
            case 10: {
                final CameraSettingsController2 screen = this.screen.settingsController;
                screen.stepTopMenuHide(false);
                return;
            }
            case 11: {
                final CameraSettingsController2 screen = this.screen.settingsController;
                screen.cycleBottomMenuButtonsHide(true);
                return;
            }
            case 12: {
                final CameraSettingsController2 screen = this.screen.settingsController;
                screen.cycleBottomMenuButtonsHide(false);
                return;
            }
            case 13: {
                final CameraSettingsController2 screen = this.screen.settingsController;
                screen.cycleLeftMenu(true);
                return;
            }
            case 14: {
                final CameraSettingsController2 screen = this.screen.settingsController;
                screen.cycleLeftMenu(false);
                return;
            }
            case 15: {
                final CameraSettingsController2 screen = this.screen.settingsController;
                screen.cycleRightMenuButtons(true);
                return;
            }
            case 16: {
                final CameraSettingsController2 screen = this.screen.settingsController;
                screen.cycleRightMenuButtons(false);
                return;
            }
            case 17: {
                final CameraSettingsController2 screen = this.screen.settingsController;
                screen.cycleRawDropFramesMode(false);
                return;
            }
            case 18: {
                final CameraSettingsController2 screen = this.screen.settingsController;
                screen.cycleRecordingButton(true);
                return;
            }
            case 19: {
                final CameraSettingsController2 screen = this.screen.settingsController;
                screen.cycleRecordingButton(false);
                return;
            }
            case 20: {
                final CameraSettingsController2 screen = this.screen.settingsController;
                screen.cycleBottomColorButtonsHide(true);
                return;
            }
            case 21: {
                final CameraSettingsController2 screen = this.screen.settingsController;
                screen.cycleBottomColorButtonsHide(false);
                return;
            }
            case 22: {
                final CameraSettingsController2 screen = this.screen.settingsController;
                screen.cycleIndicatorsMode(true);
                return;
            }
            case 23: {
                final CameraSettingsController2 screen = this.screen.settingsController;
                screen.cycleIndicatorsMode(false);
                return;
            }
            case 24: {
                final CameraSettingsController2 screen = this.screen.settingsController;
                // Codes 24 and 25 call the same method with no argument, so both act alike.
                screen.toggleZoomButtons();
                return;
            }
            case 25: {
                final CameraSettingsController2 screen = this.screen.settingsController;
                screen.toggleZoomButtons();
                return;
            }
            case 26: {
                final CameraSettingsController2 screen = this.screen.settingsController;
                // Codes 26 and 27 likewise both call the same toggle.
                screen.toggleSmoothZoomButtons();
                return;
            }
            case 27: {
                final CameraSettingsController2 screen = this.screen.settingsController;
                screen.toggleSmoothZoomButtons();
                return;
            }
            default: {
                // Reached for any code outside 0 to 27, so a listener built with an unplanned code
                // still adjusts the raw buffer size rather than doing nothing.
                final CameraSettingsController2 screen = this.screen.settingsController;
                screen.adjustRawBufferSize(true);
            }
        }
    }
}
