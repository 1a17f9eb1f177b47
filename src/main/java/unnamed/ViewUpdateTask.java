/*
 * A Runnable that does one of several UI refreshes, chosen by caseId, on the camera screen reached
 * through a CameraSettingsController2, or else just invalidates a SaveTemporaryDataView. Each
 * constructor sets exactly one of host and view, and run checks view first. Most cases read static
 * CameraActivity state such as activeModeCount, presetMode, videoCodec, wbTemperature and
 * statusCode, and then change the visibility or look of views held by the controller's activity.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import lv.brivirio.mcpro24fps.SaveTemporaryDataView;

public final class ViewUpdateTask implements Runnable {
   public final int caseId;
   public final CameraSettingsController2 host;
   public final SaveTemporaryDataView view;

   public ViewUpdateTask(CameraSettingsController2 controller, int caseId) {
      this.caseId = caseId;
      this.host = controller;
      this.view = null;
   }

   // The save progress bar's redraw: 0 is the throttled one, 1 the immediate one.
   public ViewUpdateTask(SaveTemporaryDataView view, int caseId) {
      this.caseId = caseId;
      this.host = null;
      this.view = view;
   }

   @Override
   public final void run() {
      // When built with a view, only invalidate runs and caseId plays no part.
      if (this.view != null) {
         this.view.invalidate();
         return;
      }
      // Only case 4 reads dimInactive; it stays true only when modes are active, a positive mode
      // is recommended and presetMode is 1, 2 or 3.
      boolean dimInactive = true;
      int value = this.caseId;
      CameraSettingsController2 controller = this.host;
      switch(value) {
      case 0:
         value = CameraActivity.activeModeCount;
         CameraActivity activity = controller.activity;
         // The type view shows only when resolveCaptureMode gives a positive value for
         // activeModeCount and the codec is not raw.
         if (controller.resolveCaptureMode(value, false, false) > 0 && !CameraActivity.videoCodec.equals("raw")) {
            activity.typeView.setVisibility(View.VISIBLE);
         } else {
            activity.typeView.setVisibility(View.GONE);
         }
         break;
      case 1:
         controller.activity.typeView.setType(CameraActivity.presetMode);
         break;
      case 2:
         controller.activity.shutterController.setCurves(null, null, null, null, false);
         break;
      case 3:
         boolean matches = controller.matchesWbPreset();
         activity = controller.activity;
         if (matches) {
            activity.hintView.setVisibility(View.GONE);
         } else {
            activity.hintView.setVisibility(View.VISIBLE);
         }
         break;
      case 4:
         CameraActivity screen = controller.activity;
         value = CameraActivity.activeModeCount;
         float paddingDp = 9.4F;
         boolean activated;
         int iconRes = 2131165515;
         // Both labels get selected and activated states only when modes are active and
         // getRecommendedMode is positive; for example presetMode 5 gives activated but not
         // selected, 10 dp padding and the same icon as presetMode 2.
         if (value > 0 && controller.getRecommendedMode() > 0) {
            switch(CameraActivity.presetMode) {
            case 1:
               activated = false;
               break;
            case 2:
               activated = false;
               paddingDp = 10.0F;
               iconRes = 2131165516;
               break;
            case 3:
               activated = false;
               paddingDp = 13.0F;
               iconRes = 2131165517;
               break;
            case 4:
               activated = true;
               dimInactive = false;
               break;
            case 5:
               activated = true;
               dimInactive = false;
               paddingDp = 10.0F;
               iconRes = 2131165516;
               break;
            case 6:
               activated = true;
               dimInactive = false;
               paddingDp = 13.0F;
               iconRes = 2131165517;
               break;
            // Any other presetMode keeps the 9.4 dp padding and starting icon, with both states
            // off.
            default:
               dimInactive = false;
               activated = false;
            }
         } else {
            dimInactive = false;
            activated = false;
         }

         // Both labels receive the same icon, states and padding: paddingDp on the left and 2 dp
         // at top and bottom, each converted by dpToPx.
         screen.leftLabel.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
         screen.leftLabel.setSelected(dimInactive);
         screen.leftLabel.setActivated(activated);
         screen.leftLabel.setPadding(CameraMathUtils.dpToPx(paddingDp), CameraMathUtils.dpToPx(2.0F), 0, CameraMathUtils.dpToPx(2.0F));
         screen.rightLabel.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
         screen.rightLabel.setSelected(dimInactive);
         screen.rightLabel.setActivated(activated);
         screen.rightLabel.setPadding(CameraMathUtils.dpToPx(paddingDp), CameraMathUtils.dpToPx(2.0F), 0, CameraMathUtils.dpToPx(2.0F));
         break;
      case 5:
         activity = controller.activity;
         activity.updateFocusTarget(CameraActivity.selectedWhiteBalance, false);
         break;
      case 6:
         // getClass throws NullPointerException when host is null, before any field is read.
         controller.getClass();
         // The temperature and bounds the Kelvin picker (SettingsPickerListener) just set.
         value = Math.round(CameraActivity.wbTemperature);
         activity = controller.activity;
         // The bounds are inclusive: with minValue 2000 and maxValue 8000, a rounded temperature
         // of 8000 still applies while 8001 changes nothing.
         if (value >= activity.minValue && value <= activity.maxValue) {
            controller.applyColorCorrection(true);
            activity.updateFocusTarget(CameraActivity.selectedWhiteBalance, false);
         }
         break;
      case 7:
         activity = controller.activity;
         activity.refreshState();
         // This check runs after refreshState and compares the raw float, not the rounded value of
         // case 6, so 8000.4 fails a maximum of 8000 here but passes in case 6.
         if (CameraActivity.wbTemperature >= activity.minValue && CameraActivity.wbTemperature <= activity.maxValue) {
            controller.syncWbSeeksFromTemp();
            controller.updateWbPointer();
         }
         break;
      case 8:
         screen = controller.activity;
         // With the feature off the status text is hidden whatever statusCode holds.
         if (!CameraActivity.isFeatureEnabled()) {
            screen.statusText.setVisibility(View.GONE);
         } else {
            // statusCode is compared by equals with the autoboxed ints 1, 2 and 99; codes 1 and 2
            // also need their screen mode to be supported.
            if (CameraActivity.statusCode.equals(1) && controller.supportsScreenOnMode()) {
               screen.statusText.setText(screen.resolveString(2131624517));
            } else if (CameraActivity.statusCode.equals(2) && controller.supportsScreenOffMode()) {
               String text = screen.resolveString(2131624520);
               StringBuilder builder = new StringBuilder().append(text);
               // Below API level 34 the screen-off message gets a trailing asterisk; from 34 on
               // nothing is appended.
               if (Build.VERSION.SDK_INT < 34) {
                  text = "*";
               } else {
                  text = "";
               }

               builder.append(text);
               screen.statusText.setText(builder.toString());
            } else if (CameraActivity.statusCode.equals(99)) {
               screen.statusText.setText(screen.resolveString(2131624532));
            } else {
               // With no matching code the text is hidden and break skips the codec check below.
               screen.statusText.setVisibility(View.GONE);
               break;
            }

            // A matched message is shown only when the codec is not raw.
            if (!CameraActivity.videoCodec.equals("raw")) {
               screen.statusText.setVisibility(View.VISIBLE);
            } else {
               screen.statusText.setVisibility(View.GONE);
            }
         }
         break;
      default:
         // Any other caseId, negative ones included, sets the curves as case 2 does but with the
         // final flag true.
         controller.activity.shutterController.setCurves(null, null, null, null, true);
      }

   }
}
