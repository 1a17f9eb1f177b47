/*
 * Routes clicks on camera controls to the owning CameraActivity, with the action code given at
 * construction choosing the call. Most codes come in pairs that pass true and false to the same
 * settings method: torch, noise reduction, stabilization, HDR, raw type, grid, mirror, location,
 * sound and timer. Code 1 switches the pending mode and refreshes capture, and code 13 triggers a
 * capture. Any code outside 0..28 enables focus assist.
 */
package unnamed;

import android.view.View;

public final class SettingClickListener implements View.OnClickListener {
   public final int action;
   public final CameraActivity owner;
   /**
    * One listener instance serves one control; its code is fixed for the listener's lifetime.
    */
   public SettingClickListener(CameraActivity activity, int type) {
      this.action = type;
      this.owner = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (action) {
         case 0:
            this.owner.settings.setTorch(true);
            break;
         case 1:
            // The static pendingMode is set to 3 before the capture controller is refreshed.
            Boolean debugEnabled = CameraActivity.debugEnabled;
            CameraActivity.pendingMode = 3;
            this.owner.settings.getClass();
            this.owner.captureController.refresh();
            break;
         case 2:
            this.owner.settings.setDualPreview(true);
            break;
         case 3:
            this.owner.settings.setTorch(false);
            break;
         case 4:
            this.owner.settings.cycleNoiseReduction(true);
            break;
         case 5:
            this.owner.settings.cycleNoiseReduction(false);
            break;
         case 6:
            this.owner.settings.cycleStabilization(true);
            break;
         case 7:
            this.owner.settings.cycleStabilization(false);
            break;
         // Codes 8 and 9 both call reset() and codes 19 and 20 both call toggleAudioPanel(). Codes
         // 10 and 12 both enable HDR, and codes 11 and 14 both disable it.
         case 8:
            this.owner.settings.reset();
            break;
         case 9:
            this.owner.settings.reset();
            break;
         case 10:
            this.owner.settings.setHdrMode(true);
            break;
         case 11:
            this.owner.settings.setHdrMode(false);
            break;
         case 12:
            this.owner.settings.setHdrMode(true);
            break;
         case 13:
            // When the activity is not ready the click is only logged. When it is ready, a capture
            // is triggered only if the static capture mode equals 0; otherwise the click does
            // nothing.
            if (!owner.ready) {
               owner.logWarning("setOnClickListener onClick");
            } else if (owner.ready) {
               Integer captureMode = CameraActivity.captureMode;
               if (captureMode.equals(0)) {
                  owner.triggerCapture();
               }
            }
            break;
         case 14:
            this.owner.settings.setHdrMode(false);
            break;
         case 15:
            this.owner.settings.cycleRawType(true);
            break;
         case 16:
            this.owner.settings.cycleRawType(false);
            break;
         case 17:
            this.owner.settings.cycleGridType(true);
            break;
         case 18:
            this.owner.settings.cycleGridType(false);
            break;
         case 19:
            this.owner.settings.toggleAudioPanel();
            break;
         case 20:
            this.owner.settings.toggleAudioPanel();
            break;
         case 21:
            this.owner.settings.setMirror(true);
            break;
         case 22:
            this.owner.settings.setMirror(false);
            break;
         case 23:
            this.owner.settings.setLocation(true);
            break;
         case 24:
            this.owner.settings.setLocation(false);
            break;
         case 25:
            this.owner.settings.setSound(true);
            break;
         case 26:
            this.owner.settings.setSound(false);
            break;
         case 27:
            this.owner.settings.setTimer(true);
            break;
         case 28:
            this.owner.settings.setTimer(false);
            break;
         // Covers every code above 28 and any negative code.
         default:
            this.owner.settings.setFocusAssist(true);
      }

   }
}
