/*
 * One click listener whose fixed type, chosen at construction, selects what a click does on the
 * owning CameraActivity. Most types forward to a single activity or settingsController method,
 * several of them in true/false pairs. A few build their work inline: cycling the aperture,
 * opening a client session, showing a confirmation dialog, and launching JSON export and import
 * documents. Any type without a case of its own, including negative ones and any above 28, takes
 * the default branch.
 */
package unnamed;

import android.content.Intent;
import android.util.Pair;
import android.view.View;

import lv.brivirio.mcpro24fps.MainActivity;

public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Set once at construction, so each instance performs exactly one button's action.
     */
    public final int type;
    public final CameraActivity owner;

    public ActionClickListener3(CameraActivity sb, int i) {
        this.type = i;
        this.owner = sb;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CameraSettingsController2 controller = this.owner.settingsController;
                float[] aperture = controller.activity.apertureValues;
                // With one aperture or none, nothing happens. With more, a current value not found
                // in the array (matched by exact float equality) changes nothing, yet the tasks
                // below still run and the value is saved again.
                if (aperture != null && aperture.length > 1) {
                    // advance to the next aperture value, wrapping around at the end
                    for (int i = 0; i < aperture.length; i++) {
                        if (aperture[i] == CameraActivity.currentAperture.floatValue()) {
                            CameraActivity.aperture = CameraActivity.currentAperture = aperture.length - 1 == i ? aperture[0] : aperture[i + 1];
                            break;
                        }
                    }
                    // UI work is posted to uiHandler when there is one, and background work goes
                    // to the shared executor unless it is shut down. A failed post is logged and
                    // printed without stopping the executor step or the save.
                    if (controller.activity.uiHandler != null) {
                        try {
                            controller.activity.uiHandler.post(new ControllerTask(controller, 9));
                        } catch (Exception ex) {
                            controller.activity.logError(ex, new Pair[0]);
                            ex.printStackTrace();
                        }
                    }
                    if (!CameraActivity.executor.isShutdown()) {
                        CameraActivity.executor.execute(new ControllerTask(controller, 10));
                    }
                    if (!controller.activity.finishing) {
                        // Saved under a key ending in apertureKeySuffix, and skipped once the
                        // activity is finishing.
                        controller.activity.cameraPrefs.putFloatPref("aperture_" + CameraActivity.apertureKeySuffix, CameraActivity.currentAperture);
                    }
                }
                return;
            case 1:
                this.owner.setFlag(true);
                return;
            case 2:
                this.owner.setFlag(false);
                return;
            // Types 3 and 4 do the same thing, as do 17 and 18, 23 and 24, and 26 and 27.
            case 3:
                this.owner.toggleSetting();
                return;
            case 4:
                this.owner.toggleSetting();
                return;
            case 5:
                this.owner.applySetting(true);
                return;
            case 6:
                this.owner.applySetting(false);
                return;
            case 7:
                this.owner.settingsController.adjustIsoRange(Boolean.TRUE);
                return;
            case 8:
                this.owner.settingsController.adjustIsoRange(Boolean.FALSE);
                return;
            case 9:
                CameraActivity hostActivity = this.owner.settingsController.activity;
                CameraPrefs helper = hostActivity.storeHelper;
                MainActivity mainActivity = hostActivity.mainActivity;
                // getClass() throws NullPointerException when storeHelper is null, before any
                // builder is made.
                helper.getClass();
                // The builder gets its listener and options before build(), and the session is
                // then connected with a holder carrying the helper, the session and the activity.
                ClientBuilder builder = new ClientBuilder(mainActivity);
                builder.listener = new CameraPrefs(helper, 24, mainActivity);
                builder.options = new AppConfigHolder(1);
                ConnectionSession session = builder.build();
                session.connect(new TaggedHolder(helper, session, mainActivity, 15, false));
                return;
            case 10:
                // Types 10 and 12 to 14 share this call; the view's id tells the buttons apart.
                this.owner.handleButton(view.getId());
                return;
            case 11:
                CameraSettingsController2 controller2 = this.owner.settingsController;
                // Acts only while not finishing, not busy2 and not paused, and only with the
                // options panel visible (0 is View.VISIBLE).
                if (!controller2.activity.finishing && !controller2.busy2 && !controller2.paused && controller2.activity.optionsPanel.getVisibility() == 0) {
                    // A source other than the three strings runs none of these, but the panels
                    // below are still swapped.
                    switch (CameraSettingsController2.activeAudioSource) {
                        case "more":
                            controller2.toggleInfoPanel();
                            break;
                        case "audio":
                            controller2.toggleAudioPanel();
                            break;
                        case "video":
                            controller2.switchMode();
                            break;
                    }
                    controller2.activity.mainPanel.setVisibility(View.VISIBLE);
                    controller2.activity.optionsPanel.setVisibility(View.INVISIBLE);
                }
                return;
            case 12:
                this.owner.handleButton(view.getId());
                return;
            case 13:
                this.owner.handleButton(view.getId());
                return;
            case 14:
                this.owner.handleButton(view.getId());
                return;
            case 15:
                this.owner.switchState(true);
                return;
            case 16:
                this.owner.switchState(false);
                return;
            case 17:
                this.owner.handleToggle();
                return;
            case 18:
                this.owner.handleToggle();
                return;
            case 19:
                CameraSettingsController2 csc = this.owner.settingsController;
                // Confirmation dialog with a warning icon; the dismiss listener is set directly on
                // the builder's params.
                DialogBuilder dialog = new DialogBuilder(csc.activity.mainActivity);
                dialog.setTitle(2131624189);
                dialog.setMessage(2131624188);
                dialog.setPositiveButton(2131624864, new ConfirmListener(csc, 6));
                dialog.setNegativeButton(2131624612, new CancelListener2(csc, 3));
                DismissListener dismissListener = new DismissListener(csc, 3);
                DialogParams params = dialog.params;
                params.onDismissListener = dismissListener;
                params.iconId = android.R.drawable.ic_dialog_alert;
                dialog.show();
                return;
            case 20:
                // Modes are reset before refreshControls, so the controls redraw with the reset
                // values.
                this.owner.settingsController.resetAllModes(false, false, false, false);
                this.owner.settingsController.refreshControls();
                return;
            case 21:
                CameraSettingsController2 calibration = this.owner.settingsController;
                CameraActivity exportActivity = calibration.activity;
                exportActivity.mainActivity.getIntent();
                Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("application/json");
                // The suggested file name is a fixed prefix, then a timestamp name, then .json.
                intent.putExtra(Intent.EXTRA_TITLE, "mcpro24fps" + CameraMathUtils.getTimestampName() + ".json");
                try {
                    exportActivity.launchIntent(1035, intent);
                    // Set only when launching did not throw; on failure the error is logged and a
                    // message is shown instead.
                    calibration.isWhiteBalanceLocked = true;
                } catch (Exception e) {
                    exportActivity.logError(e, new Pair[0]);
                    e.printStackTrace();
                    exportActivity.showMessage(2131624626, 0);
                }
                return;
            case 22:
                CameraSettingsController2 csc2 = this.owner.settingsController;
                CameraActivity importActivity = csc2.activity;
                importActivity.mainActivity.getIntent();
                Intent intent2 = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent2.addCategory(Intent.CATEGORY_OPENABLE);
                intent2.setType("application/json");
                try {
                    importActivity.launchIntent(1036, intent2);
                    // As with export, busyFlag is set only after a launch that did not throw.
                    csc2.busyFlag = true;
                } catch (Exception e) {
                    importActivity.logError(e, new Pair[0]);
                    e.printStackTrace();
                    importActivity.showMessage(2131624626, 0);
                }
                return;
            case 23:
                this.owner.settingsController.dismissPanel();
                return;
            case 24:
                this.owner.settingsController.dismissPanel();
                return;
            case 25:
                // Preview clicks act only in auto exposure (exposureMode 1, the preview mode).
                if (CameraActivity.exposureMode.equals(1)) {
                    this.owner.handlePreviewClick();
                }
                return;
            case 26:
                this.owner.handleOptions();
                return;
            case 27:
                this.owner.handleOptions();
                return;
            case 28:
                // Case 28 and the default pass different vendor strings, so every unmatched type
                // selects the second one.
                this.owner.selectVendor("google");
                return;
            default:
                this.owner.selectVendor("huawei");
                return;
        }
    }
}
