/*
 * Routes button clicks on the camera screen to actions, choosing the action by the integer kind
 * given when the listener was built, so one class serves many buttons. Most branches hand off to
 * the host's settings controller, store launcher or mode switcher. The panel branches share one
 * pattern: skip while busy flags are set, close all modes if the panel's toggle is already
 * selected, and otherwise reset the other modes, reopen the last menu, show the panel and select
 * its toggle. Other branches check and request permissions, accept the privacy policy, flip the
 * flash or exit the process.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public final class ActionClickListener4 implements View.OnClickListener {
   /**
    * Chooses the branch of onClick; any value outside the listed cases falls to the default auto
    * exposure branch.
    */
   public final int type;
   public final CameraActivity host;

   public ActionClickListener4(CameraActivity host, int type) {
      this.type = type;
      this.host = host;
   }

   @Override
   public final void onClick(View view) {
      int type = this.type;
      CameraActivity host = this.host;
      CameraSettingsController2 controller;
      switch(type) {
         // Kinds 0, 2 and 3 each launch a store page, differing only in the key string passed to
         // launchStore.
         case 0:
            host.launchStore("amazon");
            break;
         case 1:
            controller = host.cameraSettings;
            // The lens list opens only when neither the activity nor the controller is busy and
            // the controller is not paused; otherwise the click is ignored.
            if (!controller.activity.busy && !controller.busy2 && !controller.paused) {
               CameraActivity activity = controller.activity;
               if (activity.lensToggle.isSelected()) {
                  controller.resetAllModes(false, false, false, false);
               } else {
                  controller.resetAllModes(true, false, false, false);
                  controller.openLastMenu();
                  // The list is rebuilt on every open, so old buttons are removed first; without
                  // this each open would append a second copy of every entry.
                  activity.lensContainer.removeAllViews();
                  // The kind variable is reused from here on as the 2dp bottom margin between
                  // buttons.
                  type = CameraMathUtils.dpToPx(2.0F);
                  int vPad = CameraMathUtils.dpToPx(3.0F);
                  int hPad = CameraMathUtils.dpToPx(6.0F);
                  int itemH = CameraMathUtils.dpToPx(32.0F);
                  // Entries come from the controller's camera options followed by its base items,
                  // and the list keeps that order.
                  ArrayList<String[]> options = new ArrayList<>(controller.cameraOptions);
                  options.addAll(controller.baseItems);
                  int len = ((ArrayList) options).size();
                  for (int i = 0; i < len; i++) {
                     String[] data = (String[]) ((ArrayList) options).get(i);
                     Button button = new Button(activity.lensContainer.getContext());
                     String itemStr;
                     // Each row holds the id in slot 0, focal length in slot 1, name in slot 2 and
                     // a numeric kind in slot 3; Integer.valueOf throws NumberFormatException if
                     // slot 3 is not an integer.
                     int kind = Integer.valueOf(data[3]);
                     if (kind == 2) {
                        StringBuilder sb = new StringBuilder();
                        SizeConfigurator.buildWithString(activity.resources, 2131624504, sb, "(");
                        itemStr = MathUtils2.appendAll(sb, data[0], ")");
                     } else {
                        // "<id>. <focal>mm, <name>"
                        String label = MathUtils2.appendAll(
                                SizeConfigurator.concat(MathUtils2.appendAll(new StringBuilder(), data[0], "."), " ")
                                        .append(data[1]).append("mm, "), data[2], "");
                        // Kinds 0 and 1 add a resource text in parentheses after the label, and
                        // any other kind uses the bare label.
                        switch (kind) {
                           case 0:
                              itemStr = SizeConfigurator.buildWithString(activity.resources, 2131624512,
                                      SizeConfigurator.concat(label, " ("), ")");
                              break;
                           case 1:
                              itemStr = SizeConfigurator.buildWithString(activity.resources, 2131624463,
                                      SizeConfigurator.concat(label, " ("), ")");
                              break;
                           default:
                              itemStr = label.concat("");
                              break;
                        }
                     }
                     button.setBackgroundResource(2131165306);
                     button.setTextSize(1, 14.0f);
                     button.setTextColor(ThemeColors.textColor);
                     button.setAllCaps(false);
                     button.setTextAlignment(2);
                     button.setMinimumHeight(1);
                     button.setMinimumWidth(1);
                     // Marks the entry for the active camera: with cameraId 0 the row whose slot 0
                     // is "0" is selected and all others are cleared, which matters because
                     // recycled state is not assumed.
                     if (String.valueOf(CameraActivity.cameraId).equals(data[0])) {
                        button.setSelected(true);
                     } else {
                        button.setSelected(false);
                     }
                     button.setText(itemStr);
                     // Each button carries its own data row, so the lens listener knows which
                     // entry was tapped.
                     button.setOnClickListener(new LensClickListener(controller, data, 2));
                     activity.lensContainer.addView(button);
                     // Layout params are read only after addView, because a new view has none
                     // until it joins a parent; the cast assumes lensContainer lays children out
                     // as a LinearLayout.
                     LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)button.getLayoutParams();
                     params.setMargins(0, 0, 0, type);
                     params.height = itemH;
                     button.setLayoutParams(params);
                     button.setPadding(hPad, vPad, hPad, vPad);
                  }
                  // Showing the panel and selecting the toggle last makes the next click on this
                  // toggle take the close branch.
                  activity.lensPanel.setVisibility(View.VISIBLE);
                  activity.lensToggle.setSelected(true);
                  controller.isGridShown = true;
               }
            }
            break;
         case 2:
            host.launchStore("rustore");
            break;
         case 3:
            host.launchStore("samsumg");
            break;
         case 4:
            host.performClickAction();
            break;
         // Gathers every missing permission group into one request; storage is included only below
         // API 30.
         case 5: {
            controller = host.cameraSettings;
            String[] missing = new String[0];
            String[] perms = CameraActivity.videoPermissions;
            // set when a missing permission can only be granted from the app settings
            boolean openSettings = false;
            if (!controller.hasPermissions(perms)) {
               // A request count above 1 for a missing group means asking again is replaced by
               // opening the app settings screen.
               if (CameraActivity.videoRequestCount > 1) {
                  openSettings = true;
               }

               missing = CameraMathUtils.concatArrays(missing, perms);
            }

            perms = CameraActivity.audioPermissions;
            if (!controller.hasPermissions(perms)) {
               if (CameraActivity.audioRequestCount > 1) {
                  openSettings = true;
               }

               missing = CameraMathUtils.concatArrays(missing, perms);
            }

            // Storage permissions are checked only below API 30.
            if (Build.VERSION.SDK_INT < 30) {
               perms = CameraActivity.storagePermissions;
               if (!controller.hasPermissions(perms)) {
                  if (CameraActivity.storageRequestCount > 1) {
                     openSettings = true;
                  }

                  missing = CameraMathUtils.concatArrays(missing, perms);
               }
            }

            // Example: video missing with videoRequestCount 2 opens settings; with count 1 a
            // request is launched for the video permissions plus any other missing groups; if
            // nothing is missing, nothing happens.
            if (openSettings) {
               CameraSettingsController2.openAppSettings(controller.activity.appContext);
            } else if (missing.length > 0) {
               controller.cameraHelper.launch(missing);
            }
            break;
         }
         // Kinds 6 and 8 both remove the task and then end the process with System.exit.
         case 6:
            host.hostActivity.finishAndRemoveTask();
            System.exit(0);
            break;
         // The policy is accepted only while its check box is checked; acceptance hides the
         // container, stores the flag in prefs and tries to start the preview.
         case 7: {
            controller = host.cameraSettings;
            CameraActivity activity = controller.activity;
            if (activity.policyCheck.isChecked()) {
               activity.policyContainer.setVisibility(View.GONE);
               activity.policyAccepted = true;
               activity.prefs.putBooleanPref("privacy_policy_accepted", true);
               controller.tryStartPreview(true);
            } else {
               // An unchecked box gets an error text and focus, so the user sees why nothing
               // happened.
               activity.policyCheck.setError(activity.getTextRes(2131624681));
               activity.policyCheck.setFocusableInTouchMode(true);
               activity.policyCheck.requestFocus();
            }
            break;
         }
         case 8:
            host.hostActivity.finishAndRemoveTask();
            System.exit(0);
            break;
         // Kinds 9 to 11 and 13 to 16 all pass the clicked view's id to onOptionClicked, which
         // decides by that id.
         case 9:
            host.cameraSettings.onOptionClicked(view.getId());
            break;
         case 10:
            host.cameraSettings.onOptionClicked(view.getId());
            break;
         case 11:
            host.cameraSettings.onOptionClicked(view.getId());
            break;
         // Flash toggles only when the device reports flash support; the state is a static shared
         // by all instances of the activity.
         case 12: {
            controller = host.cameraSettings;
            CameraActivity activity = controller.activity;
            if (activity.flashSupported) {
               if (CameraActivity.flashState) {
                  CameraActivity.flashState = false;
                  activity.flashToggle.setSelected(false);
               } else {
                  CameraActivity.flashState = true;
                  activity.flashToggle.setSelected(true);
               }

               // A missing UI handler just skips the refresh; a failure to post is reported and
               // printed, but the new state is still saved below.
               Handler handler = activity.uiHandler;
               if (handler != null) {
                  try {
                     handler.post(new UiUpdateRunnable2(controller, 7));
                  } catch (Exception e) {
                     activity.reportError(e, new Pair[0]);
                     e.printStackTrace();
                  }
               }

               // The saved key includes the current camera id, so each camera keeps its own flash
               // setting.
               CameraPrefs prefs = activity.prefs;
               prefs.putBooleanPref(MathUtils2.keyBuilder(prefs,
               "flash_").append(CameraActivity.cameraId).toString(), CameraActivity.flashState);
            }
            break;
         }
         case 13:
            host.cameraSettings.onOptionClicked(view.getId());
            break;
         case 14:
            host.cameraSettings.onOptionClicked(view.getId());
            break;
         case 15:
            host.cameraSettings.onOptionClicked(view.getId());
            break;
         case 16:
            host.cameraSettings.onOptionClicked(view.getId());
            break;
         case 17:
            host.cameraSettings.cycleAbMode(true);
            break;
         case 18:
            host.modeSwitcher.refreshModeLabel();
            break;
         case 19:
            host.modeSwitcher.refreshModeLabel();
            break;
         // Posts a UI update to the UI thread before opening the camera with the selected id.
         case 20:
            controller = host.cameraSettings;
            controller.activity.hostActivity.runOnUiThread(new UiUpdateRunnable2(controller, 16));
            controller.openCamera(CameraActivity.selectedId);
            break;
         // Toggles the bluetooth panel under the same busy guard as the lens list; closing also
         // stops the BLE scan and refreshes the preview UI.
         case 21: {
            controller = host.cameraSettings;
            CameraActivity activity = controller.activity;
            if (!activity.busy && !controller.busy2 && !controller.paused) {
               if (activity.bluetoothToggle.isSelected()) {
                  controller.resetAllModes(false, false, false, false);
                  controller.stopBleScan();
                  controller.refreshPreviewUi();
               } else {
                  controller.resetAllModes(true, false, false, false);
                  controller.openLastMenu();
                  // Posts the controller task only when the device manager reports at least one
                  // connected device.
                  if (activity.deviceManager.getConnectedDevices(7).size() > 0) {
                     controller.activity.hostActivity.runOnUiThread(new ControllerTask(controller, 11));
                  }

                  // The scan restarts only when the view with that id is present in the root view.
                  if ((RelativeLayout) activity.rootView.findViewById(2131230896) != null) {
                     controller.restartBleScan();
                  }

                  activity.bluetoothPanel.setVisibility(View.VISIBLE);
                  activity.bluetoothToggle.setSelected(true);
                  controller.hasAudioTrack = true;
               }
            }
            break;
         }
         case 22:
            host.cameraSettings.updateExposureButton();
            break;
         case 23:
            host.cameraSettings.startRepeat(view.getId());
            break;
         case 24:
            host.cameraSettings.startRepeat(view.getId());
            break;
         // The manual panel opens only when focus mode is "manual", compared case-insensitively,
         // and the activity is not busy.
         case 25: {
            controller = host.cameraSettings;
            CameraActivity activity = controller.activity;
            if (!activity.busy && CameraActivity.focusMode.equalsIgnoreCase("manual")) {
               if (activity.manualToggle.isSelected()) {
                  controller.resetAllModes(false, false, false, false);
               } else {
                  controller.resetAllModes(true, false, false, false);
                  controller.openLastMenu();
                  activity.manualPanel.setVisibility(View.VISIBLE);
                  activity.modeSwitcher.updateFocusLabel();
                  activity.manualToggle.setSelected(true);
                  controller.updateProgressText();
                  // The histogram follows the static histogramEnabled flag each time the panel
                  // opens.
                  if (CameraActivity.histogramEnabled) {
                     activity.histogramView.setVisibility(View.VISIBLE);
                  } else {
                     activity.histogramView.setVisibility(View.GONE);
                  }
                  controller.isFocusing = true;
                  controller.refreshUi2();
               }
            }
            break;
         }
         case 26:
            host.cameraSettings.reloadItem(view.getId());
            break;
         case 27:
            host.cameraSettings.reloadItem(view.getId());
            break;
         case 28:
            host.cameraSettings.toggleInfoPanel();
            break;
         // Every type not listed above lands here, including out-of-range values. The AE panel
         // opens only in auto exposure (exposureMode 1).
         default: {
            controller = host.cameraSettings;
            CameraActivity activity = controller.activity;
            if (!activity.busy && CameraActivity.exposureMode.equals(1)) {
               if (activity.aeToggle.isSelected()) {
                  controller.resetAllModes(false, false, false, false);
               } else {
                  controller.resetAllModes(true, false, false, false);
                  controller.openLastMenu();
                  activity.aePanel.setVisibility(View.VISIBLE);
                  activity.modeSwitcher.updateMeteringLabel();
                  activity.aeToggle.setSelected(true);
                  // Sets the controller flag and refreshes the UI after the AE panel and its
                  // toggle are shown.
                  controller.isEisEnabled = true;
                  controller.refreshUi2();
               }
            }
         }
      }

   }
}
